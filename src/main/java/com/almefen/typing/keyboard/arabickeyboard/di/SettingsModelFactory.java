/*
 * Supplies the LanguageList single with a plain constructor call and no dependencies from the
 * scope.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import com.almefen.typing.keyboard.arabickeyboard.Model.LanguageList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Registered with Kind.Single, so the one LanguageList built here is the one DataRepository
 * receives.
 */
final class SettingsModelFactory extends Lambda<LanguageList> implements Function2<Scope, DefinitionParameters, LanguageList> {
    public static final SettingsModelFactory instance = new SettingsModelFactory();

    SettingsModelFactory() {
        super(2);
    }

    @Override
    public final LanguageList invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both arguments are only null-checked; nothing is resolved.
        return new LanguageList();
    }
}
