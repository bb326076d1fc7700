package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.Model.LanguageList;
import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.VoiceTypingDb;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.BookmarkDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.ConversationDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.FavoriteDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.TranslationDao;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.ChatViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.FlagViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.HistoryViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.AdsViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.ItemsViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.LanguageViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.OnboardingViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.PremiumViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.ProfileViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.SettingsViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.StatusViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.TranslationListViewModel;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.TranslationsViewModel;

import g.c0.b.l;
import g.c0.c.i_2;
import kotlin.Unit;

import j.b.c.e.d_2;
import j.b.c.e.e_2;
import j.b.c.e.f_2;
import j.b.c.m.c_2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Lambda applied to the module at build time; each block below makes one definition keyed by a
 * class and adds it to the module's scope.
 */
final class AppModuleDefinition extends i_2 implements l {
    public static final AppModuleDefinition instance2 = new AppModuleDefinition();

    AppModuleDefinition() {
        // The argument 1 is the arity of the lambda: it takes one argument, the module.
        super(1);
    }

    // Registers the database, DAO and service singletons, then the view model factories.
    public final void configure(j.b.c.i.a module) {
        // Fails fast when the module passed in is null.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        c_2 mscope = module.b();
        d_2 kind = d_2.a;
        f_2 options = module.d(false, false);
        List list = CollectionsKt.emptyList();
        // The database is a single, so all four DAO singles below share one database instance.
        c_2.g(mscope, new j.b.c.e.a<>(mscope, Reflection.getOrCreateKotlinClass(VoiceTypingDb.class), null, DatabaseFactory.instance, e_2.Single, list, options, null, null, 384, null), false, 2, null);
        c_2 mscope2 = module.b();
        d_2 kind2 = d_2.a;
        f_2 options2 = module.d(false, false);
        List list2 = CollectionsKt.emptyList();
        // Bookmark DAO single, produced from the shared database by CoreDaoFactory.
        c_2.g(mscope2, new j.b.c.e.a<>(mscope2, Reflection.getOrCreateKotlinClass(BookmarkDao.class), null, CoreDaoFactory.instance, e_2.Single, list2, options2, null, null, 384, null), false, 2, null);
        c_2 mscope3 = module.b();
        d_2 kind3 = d_2.a;
        f_2 options3 = module.d(false, false);
        List list3 = CollectionsKt.emptyList();
        c_2.g(mscope3, new j.b.c.e.a<>(mscope3, Reflection.getOrCreateKotlinClass(TranslationDao.class), null, TranslationDaoFactory.instance, e_2.Single, list3, options3, null, null, 384, null), false, 2, null);
        c_2 mscope4 = module.b();
        d_2 kind4 = d_2.a;
        f_2 options4 = module.d(false, false);
        List list4 = CollectionsKt.emptyList();
        // ConversationDao is produced by CategoryDaoFactory; the factory name and the key type
        // differ, so search by key type when tracing.
        c_2.g(mscope4, new j.b.c.e.a<>(mscope4, Reflection.getOrCreateKotlinClass(ConversationDao.class), null, CategoryDaoFactory.instance, e_2.Single, list4, options4, null, null, 384, null), false, 2, null);
        c_2 mscope5 = module.b();
        d_2 kind5 = d_2.a;
        f_2 options5 = module.d(false, false);
        List list5 = CollectionsKt.emptyList();
        c_2.g(mscope5, new j.b.c.e.a<>(mscope5, Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, FavoriteDaoFactory.instance, e_2.Single, list5, options5, null, null, 384, null), false, 2, null);
        c_2 mscope6 = module.b();
        d_2 kind6 = d_2.a;
        f_2 options6 = module.d(false, false);
        List list6 = CollectionsKt.emptyList();
        // The key is the remote config type, so anything that asks for that type gets this one
        // fetched instance.
        c_2.g(mscope6, new j.b.c.e.a<>(mscope6, Reflection.getOrCreateKotlinClass(com.google.firebase.remoteconfig.k_2.class), null, RemoteConfigFactory.instance, e_2.Single, list6, options6, null, null, 384, null), false, 2, null);
        c_2 mscope7 = module.b();
        d_2 kind7 = d_2.a;
        f_2 options7 = module.d(false, false);
        List list7 = CollectionsKt.emptyList();
        c_2.g(mscope7, new j.b.c.e.a<>(mscope7, Reflection.getOrCreateKotlinClass(e.c.a.d.a.class), null, AnalyticsFactory.instance, e_2.Single, list7, options7, null, null, 384, null), false, 2, null);
        c_2 mscope8 = module.b();
        d_2 kind8 = d_2.a;
        f_2 options8 = module.d(false, false);
        List list8 = CollectionsKt.emptyList();
        // LanguageList is keyed here and built by SettingsModelFactory; the repository reads it by
        // this key.
        c_2.g(mscope8, new j.b.c.e.a<>(mscope8, Reflection.getOrCreateKotlinClass(LanguageList.class), null, SettingsModelFactory.instance, e_2.Single, list8, options8, null, null, 384, null), false, 2, null);
        c_2 mscope9 = module.b();
        d_2 kind9 = d_2.a;
        f_2 options9 = module.d(false, false);
        List list9 = CollectionsKt.emptyList();
        c_2.g(mscope9, new j.b.c.e.a<>(mscope9, Reflection.getOrCreateKotlinClass(TextToSpeachHelper.class), null, TextToSpeechFactory.instance, e_2.Single, list9, options9, null, null, 384, null), false, 2, null);
        c_2 mscope10 = module.b();
        d_2 kind10 = d_2.a;
        f_2 options10 = module.d(false, false);
        List list10 = CollectionsKt.emptyList();
        // The repository single pulls eight of the definitions above, so removing any of them
        // breaks its creation on first use.
        c_2.g(mscope10, new j.b.c.e.a<>(mscope10, Reflection.getOrCreateKotlinClass(DataRepository.class), null, RepositoryFactory.instance, e_2.Single, list10, options10, null, null, 384, null), false, 2, null);
        c_2 mscope11 = module.b();
        d_2 kind11 = d_2.a;
        // View model definitions build their options with the default second flag, unlike the
        // singles above, which pass both flags explicitly.
        f_2 options11 = j.b.c.i.a.e(module, false, false, 2, null);
        List list11 = CollectionsKt.emptyList();
        // Kind Factory gives a new OnboardingViewModel on each request instead of a shared one.
        j.b.c.e.a definition11 = new j.b.c.e.a<>(mscope11, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), null, MainViewModelFactory.instance, e_2.Factory, list11, options11, null, null, 384, null);
        c_2.g(mscope11, definition11, false, 2, null);
        // Marks the definition as a view model after it is added; each of the view model blocks
        // below repeats this step.
        j.b.b.a.d.a.a(definition11);
        c_2 mscope12 = module.b();
        d_2 kind12 = d_2.a;
        f_2 options12 = j.b.c.i.a.e(module, false, false, 2, null);
        List list12 = CollectionsKt.emptyList();
        // New SettingsViewModel per request; it shares the single repository with the other view
        // models.
        j.b.c.e.a definition12 = new j.b.c.e.a<>(mscope12, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, SettingsViewModelFactory.instance, e_2.Factory, list12, options12, null, null, 384, null);
        c_2.g(mscope12, definition12, false, 2, null);
        j.b.b.a.d.a.a(definition12);
        c_2 mscope13 = module.b();
        d_2 kind13 = d_2.a;
        f_2 options13 = j.b.c.i.a.e(module, false, false, 2, null);
        List list13 = CollectionsKt.emptyList();
        // New HistoryViewModel per request, built on the shared repository.
        j.b.c.e.a definition13 = new j.b.c.e.a<>(mscope13, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, HistoryViewModelFactory.instance, e_2.Factory, list13, options13, null, null, 384, null);
        c_2.g(mscope13, definition13, false, 2, null);
        j.b.b.a.d.a.a(definition13);
        c_2 mscope14 = module.b();
        d_2 kind14 = d_2.a;
        f_2 options14 = j.b.c.i.a.e(module, false, false, 2, null);
        List list14 = CollectionsKt.emptyList();
        // New FlagViewModel per request, built on the shared repository.
        j.b.c.e.a definition14 = new j.b.c.e.a<>(mscope14, Reflection.getOrCreateKotlinClass(FlagViewModel.class), null, FlagViewModelFactory.instance, e_2.Factory, list14, options14, null, null, 384, null);
        c_2.g(mscope14, definition14, false, 2, null);
        j.b.b.a.d.a.a(definition14);
        c_2 mscope15 = module.b();
        d_2 kind15 = d_2.a;
        f_2 options15 = j.b.c.i.a.e(module, false, false, 2, null);
        List list15 = CollectionsKt.emptyList();
        // New StatusViewModel per request, built on the shared repository.
        j.b.c.e.a definition15 = new j.b.c.e.a<>(mscope15, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, StatusViewModelFactory.instance, e_2.Factory, list15, options15, null, null, 384, null);
        c_2.g(mscope15, definition15, false, 2, null);
        j.b.b.a.d.a.a(definition15);
        c_2 mscope16 = module.b();
        d_2 kind16 = d_2.a;
        f_2 options16 = j.b.c.i.a.e(module, false, false, 2, null);
        List list16 = CollectionsKt.emptyList();
        // New AdsViewModel per request, built on the shared repository.
        j.b.c.e.a definition16 = new j.b.c.e.a<>(mscope16, Reflection.getOrCreateKotlinClass(AdsViewModel.class), null, AdsViewModelFactory.instance, e_2.Factory, list16, options16, null, null, 384, null);
        c_2.g(mscope16, definition16, false, 2, null);
        j.b.b.a.d.a.a(definition16);
        c_2 mscope17 = module.b();
        d_2 kind17 = d_2.a;
        f_2 options17 = j.b.c.i.a.e(module, false, false, 2, null);
        List list17 = CollectionsKt.emptyList();
        // New PremiumViewModel per request, built on the shared repository.
        j.b.c.e.a definition17 = new j.b.c.e.a<>(mscope17, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, PremiumViewModelFactory.instance, e_2.Factory, list17, options17, null, null, 384, null);
        c_2.g(mscope17, definition17, false, 2, null);
        j.b.b.a.d.a.a(definition17);
        c_2 mscope18 = module.b();
        d_2 kind18 = d_2.a;
        f_2 options18 = j.b.c.i.a.e(module, false, false, 2, null);
        List list18 = CollectionsKt.emptyList();
        // New ItemsViewModel per request, built on the shared repository.
        j.b.c.e.a definition18 = new j.b.c.e.a<>(mscope18, Reflection.getOrCreateKotlinClass(ItemsViewModel.class), null, ItemsViewModelFactory.instance, e_2.Factory, list18, options18, null, null, 384, null);
        c_2.g(mscope18, definition18, false, 2, null);
        j.b.b.a.d.a.a(definition18);
        c_2 mscope19 = module.b();
        d_2 kind19 = d_2.a;
        f_2 options19 = j.b.c.i.a.e(module, false, false, 2, null);
        List list19 = CollectionsKt.emptyList();
        // New LanguageViewModel per request, built on the shared repository.
        j.b.c.e.a definition19 = new j.b.c.e.a<>(mscope19, Reflection.getOrCreateKotlinClass(LanguageViewModel.class), null, LanguageViewModelFactory.instance, e_2.Factory, list19, options19, null, null, 384, null);
        c_2.g(mscope19, definition19, false, 2, null);
        j.b.b.a.d.a.a(definition19);
        c_2 mscope20 = module.b();
        d_2 kind20 = d_2.a;
        f_2 options20 = j.b.c.i.a.e(module, false, false, 2, null);
        List list20 = CollectionsKt.emptyList();
        // New TranslationListViewModel per request, built on the shared repository.
        j.b.c.e.a definition20 = new j.b.c.e.a<>(mscope20, Reflection.getOrCreateKotlinClass(TranslationListViewModel.class), null, TranslationListViewModelFactory.instance, e_2.Factory, list20, options20, null, null, 384, null);
        c_2.g(mscope20, definition20, false, 2, null);
        j.b.b.a.d.a.a(definition20);
        c_2 mscope21 = module.b();
        d_2 kind21 = d_2.a;
        f_2 options21 = j.b.c.i.a.e(module, false, false, 2, null);
        List list21 = CollectionsKt.emptyList();
        // New ProfileViewModel per request, built on the shared repository.
        j.b.c.e.a definition21 = new j.b.c.e.a<>(mscope21, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, ProfileViewModelFactory.instance, e_2.Factory, list21, options21, null, null, 384, null);
        c_2.g(mscope21, definition21, false, 2, null);
        j.b.b.a.d.a.a(definition21);
        c_2 mscope22 = module.b();
        d_2 kind22 = d_2.a;
        f_2 options22 = j.b.c.i.a.e(module, false, false, 2, null);
        List list22 = CollectionsKt.emptyList();
        // New TranslationsViewModel per request, built on the shared repository.
        j.b.c.e.a definition22 = new j.b.c.e.a<>(mscope22, Reflection.getOrCreateKotlinClass(TranslationsViewModel.class), null, TranslationsViewModelFactory.instance, e_2.Factory, list22, options22, null, null, 384, null);
        c_2.g(mscope22, definition22, false, 2, null);
        j.b.b.a.d.a.a(definition22);
        c_2 mscope23 = module.b();
        d_2 kind23 = d_2.a;
        f_2 options23 = j.b.c.i.a.e(module, false, false, 2, null);
        List list23 = CollectionsKt.emptyList();
        // New ChatViewModel per request, built on the shared repository.
        j.b.c.e.a definition23 = new j.b.c.e.a<>(mscope23, Reflection.getOrCreateKotlinClass(ChatViewModel.class), null, ChatViewModelFactory.instance, e_2.Factory, list23, options23, null, null, 384, null);
        c_2.g(mscope23, definition23, false, 2, null);
        j.b.b.a.d.a.a(definition23);
    }

    @Override
    public Object g(Object module) {
        configure((j.b.c.i.a) module);
        return Unit.INSTANCE;
    }
}
