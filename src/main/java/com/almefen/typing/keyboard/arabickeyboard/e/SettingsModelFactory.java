package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.Model.LanguageList;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the LanguageList single with no dependencies; the repository and others share it.
 */
final class SettingsModelFactory extends i_2<LanguageList> implements p<j.b.c.m.a, j.b.c.j.a, LanguageList> {
    public static final SettingsModelFactory instance = new SettingsModelFactory();

    SettingsModelFactory() {
        super(2);
    }

    @Override
    public final LanguageList i(j.b.c.m.a $this$single, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LanguageList();
    }
}
