package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.room.VoiceTypingDb;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.FavoriteDao;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Gives the favorite DAO from the shared database; it depends on the database definition.
 */
final class FavoriteDaoFactory extends i_2<FavoriteDao> implements p<j.b.c.m.a, j.b.c.j.a, FavoriteDao> {
    public static final FavoriteDaoFactory instance = new FavoriteDaoFactory();

    FavoriteDaoFactory() {
        super(2);
    }

    @Override
    public final FavoriteDao i(j.b.c.m.a $this$single, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Asks the scope for the database, so the DAO is tied to that one instance.
        return ((VoiceTypingDb) $this$single.g(Reflection.getOrCreateKotlinClass(VoiceTypingDb.class), null, null)).favoriteDao();
    }
}
