package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.TranslationsViewModel;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a TranslationsViewModel around the shared repository, one new instance per request of
 * this type.
 */
final class TranslationsViewModelFactory extends i_2<TranslationsViewModel> implements p<j.b.c.m.a, j.b.c.j.a, TranslationsViewModel> {
    public static final TranslationsViewModelFactory instance = new TranslationsViewModelFactory();

    TranslationsViewModelFactory() {
        super(2);
    }

    @Override
    public final TranslationsViewModel i(j.b.c.m.a $this$viewModel, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails if no DataRepository definition exists in the module.
        return new TranslationsViewModel((DataRepository) $this$viewModel.g(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
