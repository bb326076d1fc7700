package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import g.c0.b.l;
import g.c0.c.i_2;
import kotlin.Unit;
import kotlin.Unit;

import java.util.List;

/**
 * Adapts a caller callback with a wider parameter type to the exact type the repository takes.
 * Each result is forwarded unchanged.
 */
final class ListResultForwarderTwo extends i_2<Unit> implements l<List<? extends TranslationEntry>, Unit> {

    private final l<List<? extends TranslationEntry>, Unit> onResult;

    ListResultForwarderTwo(l<? super List<? extends TranslationEntry>, Unit> onResult) {
        super(1);
        // This unchecked cast is sound because only a List<? extends TranslationEntry> is ever
        // passed in, and the wrapped callback accepts that.
        this.onResult = (l<List<? extends TranslationEntry>, Unit>) (l) onResult;
    }

    @Override
    public Unit g(List<? extends TranslationEntry> object) {
        forwardResult(object);
        return Unit.INSTANCE;
    }

    public final void forwardResult(List<? extends TranslationEntry> object) {
        onResult.g(object);
    }
}
