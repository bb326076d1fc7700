package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.almefen.typing.keyboard.arabickeyboard.viewmodel.ChatViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the lazily created ChatViewModel for the given owner. The qualifier and parameters are
 * passed through unchanged and may be null, as they are in ChatActivity.
 */
public final class ChatViewModelLazy extends Lambda implements Function0 {
    final ViewModelStoreOwner $owner;

    final j.b.c.k.a $qualifier;

    final Function0 $parameters;

    public ChatViewModelLazy(ViewModelStoreOwner owner, j.b.c.k.a qualifier, Function0 parameters) {
        super(0);

        this.$owner = owner;

        this.$qualifier = qualifier;

        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // Called only once per Lazy instance; later reads return the cached view model.
        return j.b.b.a.e.a.a.b(this.$owner, Reflection.getOrCreateKotlinClass(ChatViewModel.class), this.$qualifier, this.$parameters);
    }
}
