/*
 * Wraps a Kotlin callback that takes a list of TranslationEntry so it can be handed to repository
 * methods as a Function1; invoke forwards the list unchanged to the wrapped callback and returns
 * Unit.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ListResultForwarder extends Lambda<Unit> implements Function1<List<? extends TranslationEntry>, Unit> {

    private final Function1<List<? extends TranslationEntry>, Unit> onResult;

    ListResultForwarder(Function1<? super List<? extends TranslationEntry>, Unit> onResult) {
        // Arity 1 for Kotlin's Lambda base, matching Function1.
        super(1);
        // Unchecked cast narrows the ? super parameter type to the exact type the field stores;
        // calls still pass a list the callback accepts.
        this.onResult = (Function1<List<? extends TranslationEntry>, Unit>) (Function1) onResult;
    }

    @Override
    public Unit invoke(List<? extends TranslationEntry> value) {
        forwardResult(value);
        return Unit.INSTANCE;
    }

    public final void forwardResult(List<? extends TranslationEntry> value) {
        onResult.invoke(value);
    }
}
