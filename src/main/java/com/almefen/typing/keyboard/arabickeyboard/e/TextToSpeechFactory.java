package com.almefen.typing.keyboard.arabickeyboard.e;

import android.content.Context;

import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the text-to-speech helper once, from the Context that the scope provides.
 */
final class TextToSpeechFactory extends i_2<TextToSpeachHelper> implements p<j.b.c.m.a, j.b.c.j.a, TextToSpeachHelper> {
    public static final TextToSpeechFactory instance = new TextToSpeechFactory();

    TextToSpeechFactory() {
        super(2);
    }

    @Override
    public final TextToSpeachHelper i(j.b.c.m.a $this$single, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs a Context definition in the scope; lookup fails without it.
        return new TextToSpeachHelper((Context) $this$single.g(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
