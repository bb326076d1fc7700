package com.almefen.typing.keyboard.arabickeyboard.e;

import android.content.Context;

import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.k_2;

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
        h_2.e($this$single, "$this$single");
        h_2.e(it, "it");
        // Needs a Context definition in the scope; lookup fails without it.
        return new TextToSpeachHelper((Context) $this$single.g(k_2.a(Context.class), null, null));
    }
}
