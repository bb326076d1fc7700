package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.TranslationListViewModel;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a TranslationListViewModel around the shared repository, one new instance per request of
 * this type.
 */
final class TranslationListViewModelFactory extends i_2<TranslationListViewModel> implements p<j.b.c.m.a, j.b.c.j.a, TranslationListViewModel> {
    public static final TranslationListViewModelFactory instance = new TranslationListViewModelFactory();

    TranslationListViewModelFactory() {
        super(2);
    }

    @Override
    public final TranslationListViewModel i(j.b.c.m.a $this$viewModel, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails if no DataRepository definition exists in the module.
        return new TranslationListViewModel((DataRepository) $this$viewModel.g(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
