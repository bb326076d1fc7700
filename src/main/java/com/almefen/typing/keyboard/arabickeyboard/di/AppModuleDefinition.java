/*
 * Fills the app's Koin module. When Koin applies this one-argument lambda to a Module, configure
 * adds ten single definitions: the database, its four DAOs, remote config, preferences, the
 * language list, the speech helper and DataRepository. It then adds thirteen view model factory
 * definitions. Each definition points at a stateless factory object in this package, whose invoke
 * builds the instance on demand by resolving its own dependencies from the scope, so the order of
 * registration does not decide the order of creation. Singles are shared by every later request,
 * while each view model request builds a new object around the one DataRepository.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

import shared.preference.helper.store.PreferenceHelper;

/**
 * Raw Function1, so KoinModules can hand it to the module builder; it holds no state, so one
 * shared instance serves every call.
 */
final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition instance = new AppModuleDefinition();

    AppModuleDefinition() {
        // Arity 1: the lambda takes only the Module being filled.
        super(1);
    }

    // Registers the database, DAO and service singletons, then the view model factories.
    public final void configure(Module module) {
        // The message names the receiver of the Kotlin module block; a null module fails here
        // before any definition is added.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Every definition is bound to the root scope with no qualifier and no secondary types.
        // makeOptions(false, false) leaves eager creation off and overriding off, so the database
        // is built only when first resolved, and Koin would reject a second definition for
        // VoiceTypingDb.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(VoiceTypingDb.class), null, DatabaseFactory.instance, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties()));
        // Kind.Single caches the first result; because the DAO factory resolves VoiceTypingDb,
        // this DAO and the other three all come from one database instance.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(BookmarkDao.class), null, CoreDaoFactory.instance, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties()));
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TranslationDao.class), null, TranslationDaoFactory.instance, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties()));
        // ConversationDao is paired with CategoryDaoFactory; the type given here, not the
        // factory's name, is the key other factories resolve by.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ConversationDao.class), null, CategoryDaoFactory.instance, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties()));
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, FavoriteDaoFactory.instance, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties()));
        // The remote config object is whatever RemoteConfigManager returns on the first resolve;
        // Kind.Single keeps that object for the life of the container.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class), null, RemoteConfigFactory.instance, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties()));
        // PreferenceHelper is keyed to AnalyticsFactory, which needs a Context definition
        // registered in the container.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, AnalyticsFactory.instance, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties()));
        // LanguageList comes from SettingsModelFactory, which resolves nothing from the scope.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(LanguageList.class), null, SettingsModelFactory.instance, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties()));
        // One TextToSpeachHelper, built on first use, is shared by every consumer of
        // DataRepository.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TextToSpeachHelper.class), null, TextToSpeechFactory.instance, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties()));
        // DataRepository is the last single added, but since creation is lazy its eight
        // dependencies may be declared in any order; all must be registered by the time it is
        // first resolved.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DataRepository.class), null, RepositoryFactory.instance, Kind.Single, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties()));
        // View models use Kind.Factory, so each request runs MainViewModelFactory again and yields
        // a new OnboardingViewModel; all of them hold the same DataRepository.
        BeanDefinition onboardingViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), null, MainViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), onboardingViewModelDefinition);
        // Tags the definition so Koin's AndroidX view model extension treats it as a view model;
        // each view model below repeats this build, add and tag sequence.
        ModuleExtKt.setIsViewModel(onboardingViewModelDefinition);
        BeanDefinition settingsViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, SettingsViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), settingsViewModelDefinition);
        ModuleExtKt.setIsViewModel(settingsViewModelDefinition);
        BeanDefinition historyViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, HistoryViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), historyViewModelDefinition);
        ModuleExtKt.setIsViewModel(historyViewModelDefinition);
        BeanDefinition flagViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(FlagViewModel.class), null, FlagViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), flagViewModelDefinition);
        ModuleExtKt.setIsViewModel(flagViewModelDefinition);
        BeanDefinition statusViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, StatusViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), statusViewModelDefinition);
        ModuleExtKt.setIsViewModel(statusViewModelDefinition);
        // AdsViewModel differs from its neighbours only in its type and factory object.
        BeanDefinition adsViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AdsViewModel.class), null, AdsViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), adsViewModelDefinition);
        ModuleExtKt.setIsViewModel(adsViewModelDefinition);
        BeanDefinition premiumViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, PremiumViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), premiumViewModelDefinition);
        ModuleExtKt.setIsViewModel(premiumViewModelDefinition);
        BeanDefinition itemsViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ItemsViewModel.class), null, ItemsViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), itemsViewModelDefinition);
        ModuleExtKt.setIsViewModel(itemsViewModelDefinition);
        BeanDefinition languageViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(LanguageViewModel.class), null, LanguageViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), languageViewModelDefinition);
        ModuleExtKt.setIsViewModel(languageViewModelDefinition);
        BeanDefinition translationListViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TranslationListViewModel.class), null, TranslationListViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), translationListViewModelDefinition);
        ModuleExtKt.setIsViewModel(translationListViewModelDefinition);
        BeanDefinition profileViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, ProfileViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), profileViewModelDefinition);
        ModuleExtKt.setIsViewModel(profileViewModelDefinition);
        BeanDefinition translationsViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(TranslationsViewModel.class), null, TranslationsViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), translationsViewModelDefinition);
        ModuleExtKt.setIsViewModel(translationsViewModelDefinition);
        // Chat is the last definition; adding a view model means repeating these three steps with
        // its own type and factory object.
        BeanDefinition chatViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ChatViewModel.class), null, ChatViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), chatViewModelDefinition);
        ModuleExtKt.setIsViewModel(chatViewModelDefinition);
    }

    /**
     * Function1 entry point called by the module builder; the cast throws ClassCastException for
     * anything but a Module.
     */
    @Override
    public Object invoke(Object module) {
        configure((Module) module);
        // Returns Unit because the Kotlin module block returns nothing.
        return Unit.INSTANCE;
    }
}
