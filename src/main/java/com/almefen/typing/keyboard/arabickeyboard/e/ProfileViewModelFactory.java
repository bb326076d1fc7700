package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.ProfileViewModel;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a ProfileViewModel around the shared repository, one new instance per request.
 */
final class ProfileViewModelFactory extends i_2<ProfileViewModel> implements p<j.b.c.m.a, j.b.c.j.a, ProfileViewModel> {
    public static final ProfileViewModelFactory instance = new ProfileViewModelFactory();

    ProfileViewModelFactory() {
        super(2);
    }

    @Override
    public final ProfileViewModel i(j.b.c.m.a $this$viewModel, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails if no DataRepository definition exists in the module.
        return new ProfileViewModel((DataRepository) $this$viewModel.g(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
