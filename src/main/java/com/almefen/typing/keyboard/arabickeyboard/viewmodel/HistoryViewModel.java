/*
 * A ViewModel with no members; its constructor accepts a repository but keeps no reference to it.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;

public final class HistoryViewModel extends ViewModel {

    public HistoryViewModel(DataRepository dataRepositry) {
    }
}
