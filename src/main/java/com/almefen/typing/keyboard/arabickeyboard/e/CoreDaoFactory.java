package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.room.VoiceTypingDb;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.BookmarkDao;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Gives the bookmark DAO from the shared database; it depends on the database definition.
 */
final class CoreDaoFactory extends i_2<BookmarkDao> implements p<j.b.c.m.a, j.b.c.j.a, BookmarkDao> {
    public static final CoreDaoFactory instance = new CoreDaoFactory();

    CoreDaoFactory() {
        super(2);
    }

    @Override
    public final BookmarkDao i(j.b.c.m.a $this$single, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Asks the scope for the database, so the DAO is tied to that one instance.
        return ((VoiceTypingDb) $this$single.g(Reflection.getOrCreateKotlinClass(VoiceTypingDb.class), null, null)).bookmarkDao();
    }
}
