/*
 * Loads and clears two stored lists through the repository, favorites and translations. Results
 * come back through Kotlin callbacks that the repository invokes, not through return values.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public final class TranslationsViewModel extends ViewModel {

    private DataRepository repository;

    public TranslationsViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    public final void clearAll(Function0<Unit> function) {
        // Delegates to deleteAllFavorites. function is handed to the repository as the completion
        // callback.
        repository.deleteAllFavorites(function);
    }

    public final void clearHistory(Function0<Unit> function) {
        repository.deleteAllTranslations(function);
    }

    public final void loadTranslationList(Function1<? super List<? extends TranslationEntry>, Unit> onResult) {
        // The callback is wrapped in ListResultForwarder, which passes the list through unchanged;
        // this method loads favorites, while loadTranslationListAlt loads translations.
        repository.getFavorites(new ListResultForwarder(onResult));
    }

    public final void loadTranslationListAlt(Function1<? super List<? extends TranslationEntry>, Unit> onResult) {
        repository.getTranslations(new ListResultForwarder(onResult));
    }
}
