package com.almefen.typing.keyboard.arabickeyboard.e;

import androidx.room.r0;
import androidx.room.s0;

import com.almefen.typing.keyboard.arabickeyboard.data.room.VoiceTypingDb;

import g.c0.b.p;
import g.c0.c.i_2;

import j.b.a.b.b.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the Room database named voiceTypingDb; it is registered as a single, so it is opened once.
 */
final class DatabaseFactory extends i_2<VoiceTypingDb> implements p<j.b.c.m.a, j.b.c.j.a, VoiceTypingDb> {
    public static final DatabaseFactory instance = new DatabaseFactory();

    DatabaseFactory() {
        super(2);
    }

    @Override
    public final VoiceTypingDb i(j.b.c.m.a $this$single, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The file name must stay the same, or existing saved data is no longer found.
        s0.a builder = r0.a(b.a($this$single), VoiceTypingDb.class, "voiceTypingDb");
        // Builder option set before build; it must be called before d(), which creates the
        // database.
        builder.e();
        return (VoiceTypingDb) builder.d();
    }
}
