package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Bookmark;

import g.c0.b.a;
import g.c0.b.l;
import g.v;

import java.util.List;

public final class TranslationListViewModel extends ViewModel {

    private DataRepository repository;

    public TranslationListViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    /**
     * Deletes the bookmark with this id. onResult goes to the repository, which decides when it
     * runs.
     */
    public final void deleteTranslation(int id, a<v> onResult) {
        repository.deleteBookmark(id, onResult);
    }

    /**
     * Bookmarks are delivered through onResult, not returned.
     */
    public final void loadTranslations(l<? super List<Bookmark>, v> onResult) {
        repository.getBookmarks(onResult);
    }
}
