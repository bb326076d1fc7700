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

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;
import shared.preference.helper.store.PreferenceHelper;

/**
 * Lambda applied to the module at build time; each block below makes one definition keyed by a
 * class and adds it to the module's scope.
 */
final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition instance2 = new AppModuleDefinition();

    AppModuleDefinition() {
        // The argument 1 is the arity of the lambda: it takes one argument, the module.
        super(1);
    }

    // Registers the database, DAO and service singletons, then the view model factories.
    public final void configure(Module module) {
        // Fails fast when the module passed in is null.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Qualifier mscope = module.getRootScope();
        Options options = module.makeOptions(false, false);
        List list = CollectionsKt.emptyList();
        // The database is a single, so all four DAO singles below share one database instance.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(mscope, Reflection.getOrCreateKotlinClass(VoiceTypingDb.class), null, DatabaseFactory.instance, Kind.Single, list, options, new Properties()));
        Qualifier mscope2 = module.getRootScope();
        Options options2 = module.makeOptions(false, false);
        List list2 = CollectionsKt.emptyList();
        // Bookmark DAO single, produced from the shared database by CoreDaoFactory.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(mscope2, Reflection.getOrCreateKotlinClass(BookmarkDao.class), null, CoreDaoFactory.instance, Kind.Single, list2, options2, new Properties()));
        Qualifier mscope3 = module.getRootScope();
        Options options3 = module.makeOptions(false, false);
        List list3 = CollectionsKt.emptyList();
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(mscope3, Reflection.getOrCreateKotlinClass(TranslationDao.class), null, TranslationDaoFactory.instance, Kind.Single, list3, options3, new Properties()));
        Qualifier mscope4 = module.getRootScope();
        Options options4 = module.makeOptions(false, false);
        List list4 = CollectionsKt.emptyList();
        // ConversationDao is produced by CategoryDaoFactory; the factory name and the key type
        // differ, so search by key type when tracing.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(mscope4, Reflection.getOrCreateKotlinClass(ConversationDao.class), null, CategoryDaoFactory.instance, Kind.Single, list4, options4, new Properties()));
        Qualifier mscope5 = module.getRootScope();
        Options options5 = module.makeOptions(false, false);
        List list5 = CollectionsKt.emptyList();
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(mscope5, Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, FavoriteDaoFactory.instance, Kind.Single, list5, options5, new Properties()));
        Qualifier mscope6 = module.getRootScope();
        Options options6 = module.makeOptions(false, false);
        List list6 = CollectionsKt.emptyList();
        // The key is the remote config type, so anything that asks for that type gets this one
        // fetched instance.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(mscope6, Reflection.getOrCreateKotlinClass(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class), null, RemoteConfigFactory.instance, Kind.Single, list6, options6, new Properties()));
        Qualifier mscope7 = module.getRootScope();
        Options options7 = module.makeOptions(false, false);
        List list7 = CollectionsKt.emptyList();
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(mscope7, Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, AnalyticsFactory.instance, Kind.Single, list7, options7, new Properties()));
        Qualifier mscope8 = module.getRootScope();
        Options options8 = module.makeOptions(false, false);
        List list8 = CollectionsKt.emptyList();
        // LanguageList is keyed here and built by SettingsModelFactory; the repository reads it by
        // this key.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(mscope8, Reflection.getOrCreateKotlinClass(LanguageList.class), null, SettingsModelFactory.instance, Kind.Single, list8, options8, new Properties()));
        Qualifier mscope9 = module.getRootScope();
        Options options9 = module.makeOptions(false, false);
        List list9 = CollectionsKt.emptyList();
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(mscope9, Reflection.getOrCreateKotlinClass(TextToSpeachHelper.class), null, TextToSpeechFactory.instance, Kind.Single, list9, options9, new Properties()));
        Qualifier mscope10 = module.getRootScope();
        Options options10 = module.makeOptions(false, false);
        List list10 = CollectionsKt.emptyList();
        // The repository single pulls eight of the definitions above, so removing any of them
        // breaks its creation on first use.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(mscope10, Reflection.getOrCreateKotlinClass(DataRepository.class), null, RepositoryFactory.instance, Kind.Single, list10, options10, new Properties()));
        Qualifier mscope11 = module.getRootScope();
        // View model definitions take the same options as the singles above.
        Options options11 = module.makeOptions(false, false);
        List list11 = CollectionsKt.emptyList();
        // Kind Factory gives a new OnboardingViewModel on each request instead of a shared one.
        BeanDefinition definition11 = new BeanDefinition<>(mscope11, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), null, MainViewModelFactory.instance, Kind.Factory, list11, options11, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition11);
        // Marks the definition as a view model after it is added; each of the view model blocks
        // below repeats this step.
        ModuleExtKt.setIsViewModel(definition11);
        Qualifier mscope12 = module.getRootScope();
        Options options12 = module.makeOptions(false, false);
        List list12 = CollectionsKt.emptyList();
        // New SettingsViewModel per request; it shares the single repository with the other view
        // models.
        BeanDefinition definition12 = new BeanDefinition<>(mscope12, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, SettingsViewModelFactory.instance, Kind.Factory, list12, options12, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition12);
        ModuleExtKt.setIsViewModel(definition12);
        Qualifier mscope13 = module.getRootScope();
        Options options13 = module.makeOptions(false, false);
        List list13 = CollectionsKt.emptyList();
        // New HistoryViewModel per request, built on the shared repository.
        BeanDefinition definition13 = new BeanDefinition<>(mscope13, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, HistoryViewModelFactory.instance, Kind.Factory, list13, options13, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition13);
        ModuleExtKt.setIsViewModel(definition13);
        Qualifier mscope14 = module.getRootScope();
        Options options14 = module.makeOptions(false, false);
        List list14 = CollectionsKt.emptyList();
        // New FlagViewModel per request, built on the shared repository.
        BeanDefinition definition14 = new BeanDefinition<>(mscope14, Reflection.getOrCreateKotlinClass(FlagViewModel.class), null, FlagViewModelFactory.instance, Kind.Factory, list14, options14, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition14);
        ModuleExtKt.setIsViewModel(definition14);
        Qualifier mscope15 = module.getRootScope();
        Options options15 = module.makeOptions(false, false);
        List list15 = CollectionsKt.emptyList();
        // New StatusViewModel per request, built on the shared repository.
        BeanDefinition definition15 = new BeanDefinition<>(mscope15, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, StatusViewModelFactory.instance, Kind.Factory, list15, options15, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition15);
        ModuleExtKt.setIsViewModel(definition15);
        Qualifier mscope16 = module.getRootScope();
        Options options16 = module.makeOptions(false, false);
        List list16 = CollectionsKt.emptyList();
        // New AdsViewModel per request, built on the shared repository.
        BeanDefinition definition16 = new BeanDefinition<>(mscope16, Reflection.getOrCreateKotlinClass(AdsViewModel.class), null, AdsViewModelFactory.instance, Kind.Factory, list16, options16, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition16);
        ModuleExtKt.setIsViewModel(definition16);
        Qualifier mscope17 = module.getRootScope();
        Options options17 = module.makeOptions(false, false);
        List list17 = CollectionsKt.emptyList();
        // New PremiumViewModel per request, built on the shared repository.
        BeanDefinition definition17 = new BeanDefinition<>(mscope17, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, PremiumViewModelFactory.instance, Kind.Factory, list17, options17, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition17);
        ModuleExtKt.setIsViewModel(definition17);
        Qualifier mscope18 = module.getRootScope();
        Options options18 = module.makeOptions(false, false);
        List list18 = CollectionsKt.emptyList();
        // New ItemsViewModel per request, built on the shared repository.
        BeanDefinition definition18 = new BeanDefinition<>(mscope18, Reflection.getOrCreateKotlinClass(ItemsViewModel.class), null, ItemsViewModelFactory.instance, Kind.Factory, list18, options18, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition18);
        ModuleExtKt.setIsViewModel(definition18);
        Qualifier mscope19 = module.getRootScope();
        Options options19 = module.makeOptions(false, false);
        List list19 = CollectionsKt.emptyList();
        // New LanguageViewModel per request, built on the shared repository.
        BeanDefinition definition19 = new BeanDefinition<>(mscope19, Reflection.getOrCreateKotlinClass(LanguageViewModel.class), null, LanguageViewModelFactory.instance, Kind.Factory, list19, options19, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition19);
        ModuleExtKt.setIsViewModel(definition19);
        Qualifier mscope20 = module.getRootScope();
        Options options20 = module.makeOptions(false, false);
        List list20 = CollectionsKt.emptyList();
        // New TranslationListViewModel per request, built on the shared repository.
        BeanDefinition definition20 = new BeanDefinition<>(mscope20, Reflection.getOrCreateKotlinClass(TranslationListViewModel.class), null, TranslationListViewModelFactory.instance, Kind.Factory, list20, options20, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition20);
        ModuleExtKt.setIsViewModel(definition20);
        Qualifier mscope21 = module.getRootScope();
        Options options21 = module.makeOptions(false, false);
        List list21 = CollectionsKt.emptyList();
        // New ProfileViewModel per request, built on the shared repository.
        BeanDefinition definition21 = new BeanDefinition<>(mscope21, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, ProfileViewModelFactory.instance, Kind.Factory, list21, options21, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition21);
        ModuleExtKt.setIsViewModel(definition21);
        Qualifier mscope22 = module.getRootScope();
        Options options22 = module.makeOptions(false, false);
        List list22 = CollectionsKt.emptyList();
        // New TranslationsViewModel per request, built on the shared repository.
        BeanDefinition definition22 = new BeanDefinition<>(mscope22, Reflection.getOrCreateKotlinClass(TranslationsViewModel.class), null, TranslationsViewModelFactory.instance, Kind.Factory, list22, options22, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition22);
        ModuleExtKt.setIsViewModel(definition22);
        Qualifier mscope23 = module.getRootScope();
        Options options23 = module.makeOptions(false, false);
        List list23 = CollectionsKt.emptyList();
        // New ChatViewModel per request, built on the shared repository.
        BeanDefinition definition23 = new BeanDefinition<>(mscope23, Reflection.getOrCreateKotlinClass(ChatViewModel.class), null, ChatViewModelFactory.instance, Kind.Factory, list23, options23, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), definition23);
        ModuleExtKt.setIsViewModel(definition23);
    }

    @Override
    public Object invoke(Object module) {
        configure((Module) module);
        return Unit.INSTANCE;
    }
}
