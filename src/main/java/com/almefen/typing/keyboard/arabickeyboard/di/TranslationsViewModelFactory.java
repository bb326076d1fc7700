/*
 * Creates a TranslationsViewModel for every Koin view model request, wired to the shared
 * DataRepository single.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.TranslationsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Registered as a Kind.Factory view model, separate from TranslationListViewModel; each lookup
 * returns a new instance built here.
 */
final class TranslationsViewModelFactory extends Lambda<TranslationsViewModel> implements Function2<Scope, DefinitionParameters, TranslationsViewModel> {
    public static final TranslationsViewModelFactory instance = new TranslationsViewModelFactory();

    TranslationsViewModelFactory() {
        super(2);
    }

    @Override
    public final TranslationsViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Koin throws here if DataRepository, or anything it depends on, cannot be resolved in
        // this scope.
        return new TranslationsViewModel((DataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
