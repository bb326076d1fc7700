/*
 * Provides the ConversationDao single by resolving the shared VoiceTypingDb from the scope and
 * taking its conversation DAO.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import com.almefen.typing.keyboard.arabickeyboard.data.room.VoiceTypingDb;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.ConversationDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Holds no state; AppModuleDefinition binds it to the ConversationDao type with Kind.Single, so
 * invoke runs once per container.
 */
final class CategoryDaoFactory extends Lambda<ConversationDao> implements Function2<Scope, DefinitionParameters, ConversationDao> {
    public static final CategoryDaoFactory instance = new CategoryDaoFactory();

    CategoryDaoFactory() {
        super(2);
    }

    @Override
    public final ConversationDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving VoiceTypingDb here may run DatabaseFactory, which builds the database on first
        // use.
        return ((VoiceTypingDb) $this$single.get(Reflection.getOrCreateKotlinClass(VoiceTypingDb.class), null, null)).conversationDao();
    }
}
