/*
 * Supplies Koin's PreferenceHelper single by passing the container's Context to
 * PreferenceHelper.getInstance.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import shared.preference.helper.store.PreferenceHelper;

/**
 * Registered with Kind.Single, so invoke runs only on the first resolve, and DataRepository
 * receives that same helper.
 */
final class AnalyticsFactory extends Lambda<PreferenceHelper> implements Function2<Scope, DefinitionParameters, PreferenceHelper> {
    public static final AnalyticsFactory instance = new AnalyticsFactory();

    AnalyticsFactory() {
        super(2);
    }

    @Override
    public final PreferenceHelper invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs a Context definition in the container; without one, Koin throws here rather than
        // returning null.
        return PreferenceHelper.getInstance((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
