package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.HistoryViewModel;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a HistoryViewModel around the shared repository, one new instance per request.
 */
final class HistoryViewModelFactory extends i_2<HistoryViewModel> implements p<j.b.c.m.a, j.b.c.j.a, HistoryViewModel> {
    public static final HistoryViewModelFactory instance = new HistoryViewModelFactory();

    HistoryViewModelFactory() {
        super(2);
    }

    @Override
    public final HistoryViewModel i(j.b.c.m.a $this$viewModel, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails if no DataRepository definition exists in the module.
        return new HistoryViewModel((DataRepository) $this$viewModel.g(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
