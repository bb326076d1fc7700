/*
 * Supplies ChatActivity's lazy field with a Koin-created ChatViewModel. invoke resolves it from
 * the owner's ViewModelStore, so later calls for the same owner receive the stored instance. An
 * optional qualifier and parameter supplier are passed through to Koin.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.almefen.typing.keyboard.arabickeyboard.viewmodel.ChatViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ChatViewModelLazy extends Lambda implements Function0 {
    final ViewModelStoreOwner owner;

    final Qualifier qualifier;

    final Function0 parameters;

    public ChatViewModelLazy(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // Zero is the function's arity, matching Function0.
        super(0);

        this.owner = owner;

        this.qualifier = qualifier;

        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // ChatActivity passes null for both the qualifier and the parameters.
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(ChatViewModel.class), this.parameters);
    }
}
