package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import g.c0.b.a;
import g.c0.b.l;
import kotlin.Unit;
import kotlin.Unit;

import java.util.List;

public final class TranslationsViewModel extends ViewModel {

    private DataRepository repository;

    public TranslationsViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    public final void clearAll(a<Unit> function) {
        // Delegates to deleteAllHistory2. function is handed to the repository as the completion
        // callback.
        repository.deleteAllHistory2(function);
    }

    public final void clearHistory(a<Unit> function) {
        // Delegates to deleteAllTranslations, not to a history delete.
        repository.deleteAllTranslations(function);
    }

    public final void loadTranslationList(l<? super List<? extends TranslationEntry>, Unit> onResult) {
        // Favourites are read. onResult is wrapped so the repository receives the exact callback
        // type it takes.
        repository.getFavorites(new ListResultForwarder(onResult));
    }

    public final void loadTranslationListAlt(l<? super List<? extends TranslationEntry>, Unit> onResult) {
        // Same as above, but reads all translations.
        repository.getTranslations(new ListResultForwarderTwo(onResult));
    }
}
