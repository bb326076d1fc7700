package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.PremiumViewModel;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a PremiumViewModel around the shared repository, one new instance per request.
 */
final class PremiumViewModelFactory extends i_2<PremiumViewModel> implements p<j.b.c.m.a, j.b.c.j.a, PremiumViewModel> {
    public static final PremiumViewModelFactory instance = new PremiumViewModelFactory();

    PremiumViewModelFactory() {
        super(2);
    }

    @Override
    public final PremiumViewModel i(j.b.c.m.a $this$viewModel, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails if no DataRepository definition exists in the module.
        return new PremiumViewModel((DataRepository) $this$viewModel.g(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
