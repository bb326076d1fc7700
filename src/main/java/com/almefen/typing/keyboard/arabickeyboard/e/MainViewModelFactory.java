package com.almefen.typing.keyboard.arabickeyboard.e;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.OnboardingViewModel;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an OnboardingViewModel, despite the class name, around the shared repository.
 */
final class MainViewModelFactory extends i_2<OnboardingViewModel> implements p<j.b.c.m.a, j.b.c.j.a, OnboardingViewModel> {
    public static final MainViewModelFactory instance = new MainViewModelFactory();

    MainViewModelFactory() {
        super(2);
    }

    @Override
    public final OnboardingViewModel i(j.b.c.m.a $this$viewModel, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call makes a new view model, but the repository it gets is the one shared single.
        return new OnboardingViewModel((DataRepository) $this$viewModel.g(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
