/*
 * Builds a TranslationListViewModel on each Koin view model request and hands it the container's
 * DataRepository single.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.TranslationListViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Paired with TranslationListViewModel in AppModuleDefinition as a Kind.Factory view model,
 * distinct from the TranslationsViewModel definition, so each has its own lookup key.
 */
final class TranslationListViewModelFactory extends Lambda<TranslationListViewModel> implements Function2<Scope, DefinitionParameters, TranslationListViewModel> {
    public static final TranslationListViewModelFactory instance = new TranslationListViewModelFactory();

    TranslationListViewModelFactory() {
        super(2);
    }

    @Override
    public final TranslationListViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // DefinitionParameters is ignored apart from its null check; only the repository is
        // resolved.
        return new TranslationListViewModel((DataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
