package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.FlagViewModel;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a FlagViewModel around the shared repository, one new instance per request.
 */
final class FlagViewModelFactory extends i_2<FlagViewModel> implements p<j.b.c.m.a, j.b.c.j.a, FlagViewModel> {
    public static final FlagViewModelFactory instance = new FlagViewModelFactory();

    FlagViewModelFactory() {
        super(2);
    }

    @Override
    public final FlagViewModel i(j.b.c.m.a $this$viewModel, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails if no DataRepository definition exists in the module.
        return new FlagViewModel((DataRepository) $this$viewModel.g(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
