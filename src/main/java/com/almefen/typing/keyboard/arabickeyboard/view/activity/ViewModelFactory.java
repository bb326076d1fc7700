package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.almefen.typing.keyboard.arabickeyboard.viewmodel.StatusViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy provider that resolves StatusViewModel for the given owner when the activity first reads
 * it.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    final ViewModelStoreOwner owner;
    final Function0 parameters;
    final j.b.c.k.a qualifier;

    public ViewModelFactory(ViewModelStoreOwner owner, j.b.c.k.a qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // Qualifier and parameters are passed through unchanged; AboutUsActivity passes null for
        // both.
        return j.b.b.a.e.a.a.b(this.owner, Reflection.getOrCreateKotlinClass(StatusViewModel.class), this.qualifier, this.parameters);
    }
}
