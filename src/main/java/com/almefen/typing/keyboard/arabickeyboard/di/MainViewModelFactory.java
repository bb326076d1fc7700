/*
 * Builds an OnboardingViewModel on each Koin view model request and gives it the DataRepository
 * single from the scope.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.OnboardingViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * AppModuleDefinition binds this factory to the OnboardingViewModel type as a Kind.Factory view
 * model, so lookups go by that type and not by this class's name.
 */
final class MainViewModelFactory extends Lambda<OnboardingViewModel> implements Function2<Scope, DefinitionParameters, OnboardingViewModel> {
    public static final MainViewModelFactory instance = new MainViewModelFactory();

    MainViewModelFactory() {
        super(2);
    }

    @Override
    public final OnboardingViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // On the first call in a container, resolving the repository may also create it and its
        // eight dependencies.
        return new OnboardingViewModel((DataRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }
}
