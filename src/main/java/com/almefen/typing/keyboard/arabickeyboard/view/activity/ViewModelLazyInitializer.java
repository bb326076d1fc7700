package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.almefen.typing.keyboard.arabickeyboard.viewmodel.StatusViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Runs once, when getViewModel is first called. From the activity, qualifier and parameters are
 * null.
 */
public final class ViewModelLazyInitializer extends Lambda implements Function0 {
    final ViewModelStoreOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public ViewModelLazyInitializer(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = viewModelStoreOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // The requested class must match the StatusViewModel cast in getViewModel.
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(StatusViewModel.class), this.parameters);
    }
}
