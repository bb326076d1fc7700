package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The history screen over the favourites (FavoriteTable): a tap returns the entry as "history",
 * and the clear button empties FavoriteTable and the list.
 */
public final class FavoriteTranslationActivity extends TranslationHistoryActivity {

    @Override
    protected int getTitleRes() {
        return R.string.favorite_translations_title;
    }

    @Override
    protected void load(Function1<? super List<? extends TranslationEntry>, Unit> onResult) {
        // Reads the favourites through the same view model, instead of the base class's history
        // list.
        getViewModel().loadTranslationList(onResult);
    }

    @Override
    protected void clear(Function0<Unit> onCleared) {
        // Uses clearAll rather than clearHistory, so only the favourites are emptied.
        getViewModel().clearAll(onCleared);
    }
}
