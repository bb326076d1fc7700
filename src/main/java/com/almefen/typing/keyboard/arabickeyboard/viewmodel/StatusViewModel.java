/*
 * Exposes two of the repository's Boolean LiveData flags to a screen, returning the repository's
 * own objects, so values set through either are seen by all observers.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;

public final class StatusViewModel extends ViewModel {

    private DataRepository repository;

    public StatusViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    public final MutableLiveData<Boolean> getAdStatus() {
        return repository.getBtnAboutInterstitialLive();
    }

    public final MutableLiveData<Boolean> getSecondFlag() {
        return repository.getDrawerNativeLive();
    }
}
