/*
 * Hands a screen one Boolean LiveData flag held by the repository; the returned object is the
 * repository's own, so every observer shares its value.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;

public final class FlagViewModel extends ViewModel {

    private DataRepository repository;

    public FlagViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    public final MutableLiveData<Boolean> getFlag() {
        return repository.getEnableKeyboardNativeLive();
    }
}
