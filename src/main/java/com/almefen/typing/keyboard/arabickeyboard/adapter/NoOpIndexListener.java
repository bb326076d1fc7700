/*
 * Singleton Kotlin Function1 returning Unit.INSTANCE, so Java code can pass it wherever a
 * one-argument Kotlin callback is required.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Shared callback that ignores removed ad positions
final class NoOpIndexListener extends Lambda<Unit> implements Function1<Integer, Unit> {

    /**
     * Lambda takes the arity, 1 to match Function1.
     */
    private NoOpIndexListener() {
        super(1);
    }

    public static final NoOpIndexListener INSTANCE = new NoOpIndexListener();

    @Override
    public Unit invoke(Integer index) {
        // Do nothing
        return Unit.INSTANCE;
    }
}
