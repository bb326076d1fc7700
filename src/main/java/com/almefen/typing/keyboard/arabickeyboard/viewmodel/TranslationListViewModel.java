/*
 * Lists and deletes bookmarks by passing Kotlin callbacks to the repository; results arrive
 * through those callbacks rather than as return values, so callers act on them inside the
 * callback.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TranslationListViewModel extends ViewModel {

    private DataRepository repository;

    public TranslationListViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    /**
     * onResult takes no value; it is handed to deleteBookmark as the completion callback for the
     * given id.
     */
    public final void deleteTranslation(int id, Function0<Unit> onResult) {
        repository.deleteBookmark(id, onResult);
    }

    public final void loadTranslations(Function1<? super List<Bookmark>, Unit> onResult) {
        repository.getBookmarks(onResult);
    }
}
