/*
 * Builds the app's Room database, named voiceTypingDb, from the Android context Koin was started
 * with; Koin keeps the result as a single that all four DAO factories share.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.almefen.typing.keyboard.arabickeyboard.data.room.VoiceTypingDb;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class DatabaseFactory extends Lambda<VoiceTypingDb> implements Function2<Scope, DefinitionParameters, VoiceTypingDb> {
    public static final DatabaseFactory instance = new DatabaseFactory();

    DatabaseFactory() {
        super(2);
    }

    @Override
    public final VoiceTypingDb invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext reads the context registered at Koin start-up and fails if none was set;
        // the name string chooses the database file, so changing it would leave existing data in
        // the old file.
        RoomDatabase.Builder builder = Room.databaseBuilder(ModuleExtKt.androidContext($this$single), VoiceTypingDb.class, "voiceTypingDb");
        // Builder option set before build; it must be called before build(), which creates the
        // database.
        builder.fallbackToDestructiveMigration();
        // The cast is needed because the raw Builder type drops the VoiceTypingDb type argument.
        return (VoiceTypingDb) builder.build();
    }
}
