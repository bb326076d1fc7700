/*
 * Deferred factory that resolves StatusViewModel through Koin's getViewModel for a given
 * ViewModelStoreOwner, qualifier and parameter supplier; a Kotlin Lazy calls invoke once, on first
 * access.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.almefen.typing.keyboard.arabickeyboard.viewmodel.StatusViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class StatusViewModelLazy extends Lambda implements Function0 {
    final ViewModelStoreOwner owner;
    final Function0 parameters;
    final Qualifier qualifier;

    public StatusViewModelLazy(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // Looks the view model up in the owner's store, so repeated resolution for the same owner
        // yields the same instance. AboutUsActivity passes null for both the qualifier and the
        // parameters.
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(StatusViewModel.class), this.parameters);
    }
}
