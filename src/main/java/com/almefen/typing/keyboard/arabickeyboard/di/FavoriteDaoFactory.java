/*
 * Provides the FavoriteDao single by resolving the shared VoiceTypingDb and returning its favorite
 * DAO.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import com.almefen.typing.keyboard.arabickeyboard.data.room.VoiceTypingDb;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.FavoriteDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Holds no state; AppModuleDefinition binds it to FavoriteDao with Kind.Single, so the DAO is
 * created once and passed to DataRepository.
 */
final class FavoriteDaoFactory extends Lambda<FavoriteDao> implements Function2<Scope, DefinitionParameters, FavoriteDao> {
    public static final FavoriteDaoFactory instance = new FavoriteDaoFactory();

    FavoriteDaoFactory() {
        super(2);
    }

    @Override
    public final FavoriteDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // If the database has not been resolved yet, this call builds it through DatabaseFactory.
        return ((VoiceTypingDb) $this$single.get(Reflection.getOrCreateKotlinClass(VoiceTypingDb.class), null, null)).favoriteDao();
    }
}
