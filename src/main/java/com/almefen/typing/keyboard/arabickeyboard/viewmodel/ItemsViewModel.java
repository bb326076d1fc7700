/*
 * Supplies the repository's list of Language entries to a screen, asking the repository afresh on
 * each call and holding no state besides its reference.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;

import com.almefen.typing.keyboard.arabickeyboard.Model.Language;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;

import java.util.ArrayList;

public final class ItemsViewModel extends ViewModel {

    private DataRepository repository;

    public ItemsViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    public final ArrayList<Language> getItems() {
        return repository.getCountryList();
    }
}
