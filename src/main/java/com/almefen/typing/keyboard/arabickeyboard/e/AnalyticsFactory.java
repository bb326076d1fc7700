package com.almefen.typing.keyboard.arabickeyboard.e;

import android.content.Context;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the analytics single from the Context that the scope provides.
 */
final class AnalyticsFactory extends i_2<e.c.a.d.a> implements p<j.b.c.m.a, j.b.c.j.a, e.c.a.d.a> {
    public static final AnalyticsFactory instance = new AnalyticsFactory();

    AnalyticsFactory() {
        super(2);
    }

    @Override
    public final e.c.a.d.a i(j.b.c.m.a $this$single, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs a Context definition in the scope; lookup fails without it.
        return e.c.a.d.a.d((Context) $this$single.g(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
