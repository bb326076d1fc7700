/*
 * Builds the DataRepository single, which every view model factory in this package resolves. It
 * gets eight other singles from the scope and passes them to the constructor: the language list,
 * remote config, the preference helper, the four DAOs and the speech helper. Each is created on
 * demand if this is its first request, so the first resolve of the repository can build the
 * database and the other singles in one chain.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import com.almefen.typing.keyboard.arabickeyboard.Model.LanguageList;
import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.BookmarkDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.ConversationDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.FavoriteDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.TranslationDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import shared.preference.helper.store.PreferenceHelper;

/**
 * Bound with Kind.Single, so this runs once per container and every view model shares the
 * repository it returns.
 */
final class RepositoryFactory extends Lambda<DataRepository> implements Function2<Scope, DefinitionParameters, DataRepository> {
    public static final RepositoryFactory instance = new RepositoryFactory();

    RepositoryFactory() {
        super(2);
    }

    @Override
    public final DataRepository invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Argument order must match the DataRepository constructor: LanguageList,
        // FirebaseRemoteConfig, PreferenceHelper, BookmarkDao, TranslationDao, FavoriteDao,
        // ConversationDao, TextToSpeachHelper. If any definition is missing, Koin throws before
        // the constructor runs.
        return new DataRepository((LanguageList) $this$single.get(Reflection.getOrCreateKotlinClass(LanguageList.class), null, null), (com.google.firebase.remoteconfig.FirebaseRemoteConfig) $this$single.get(Reflection.getOrCreateKotlinClass(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class), null, null), (PreferenceHelper) $this$single.get(Reflection.getOrCreateKotlinClass(PreferenceHelper.class), null, null), (BookmarkDao) $this$single.get(Reflection.getOrCreateKotlinClass(BookmarkDao.class), null, null), (TranslationDao) $this$single.get(Reflection.getOrCreateKotlinClass(TranslationDao.class), null, null), (FavoriteDao) $this$single.get(Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, null), (ConversationDao) $this$single.get(Reflection.getOrCreateKotlinClass(ConversationDao.class), null, null), (TextToSpeachHelper) $this$single.get(Reflection.getOrCreateKotlinClass(TextToSpeachHelper.class), null, null));
    }
}
