package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.SettingsViewModel;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a SettingsViewModel around the shared repository, one new instance per request.
 */
final class SettingsViewModelFactory extends i_2<SettingsViewModel> implements p<j.b.c.m.a, j.b.c.j.a, SettingsViewModel> {
    public static final SettingsViewModelFactory instance = new SettingsViewModelFactory();

    SettingsViewModelFactory() {
        super(2);
    }

    @Override
    public final SettingsViewModel i(j.b.c.m.a $this$viewModel, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails if no DataRepository definition exists in the module.
        return new SettingsViewModel((DataRepository) $this$viewModel.g(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
