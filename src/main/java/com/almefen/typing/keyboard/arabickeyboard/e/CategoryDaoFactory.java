package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.room.VoiceTypingDb;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.ConversationDao;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Gives the conversation DAO from the shared database; the class name says Category, but the type
 * is ConversationDao.
 */
final class CategoryDaoFactory extends i_2<ConversationDao> implements p<j.b.c.m.a, j.b.c.j.a, ConversationDao> {
    public static final CategoryDaoFactory instance = new CategoryDaoFactory();

    CategoryDaoFactory() {
        super(2);
    }

    @Override
    public final ConversationDao i(j.b.c.m.a $this$single, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Asks the scope for the database, so the DAO is tied to that one instance.
        return ((VoiceTypingDb) $this$single.g(Reflection.getOrCreateKotlinClass(VoiceTypingDb.class), null, null)).conversationDao();
    }
}
