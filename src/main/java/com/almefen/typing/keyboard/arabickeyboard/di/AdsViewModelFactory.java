/*
 * Builds an AdsViewModel each time Koin is asked for one and hands it the DataRepository single
 * resolved from the calling scope.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.AdsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * AppModuleDefinition registers this as a Kind.Factory view model, so Koin runs invoke on every
 * request and never caches the result.
 */
final class AdsViewModelFactory extends Lambda<AdsViewModel> implements Function2<Scope, DefinitionParameters, AdsViewModel> {
    public static final AdsViewModelFactory instance = new AdsViewModelFactory();

    AdsViewModelFactory() {
        // Arity 2 matches the Scope and DefinitionParameters arguments of invoke.
        super(2);
    }

    @Override
    public final AdsViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AdsViewModel((DataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
