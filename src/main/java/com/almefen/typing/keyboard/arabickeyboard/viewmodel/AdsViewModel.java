/*
 * Exposes two of the repository's Boolean LiveData flags to a screen; the ViewModel holds no state
 * of its own beyond the repository reference.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;

public final class AdsViewModel extends ViewModel {

    private DataRepository repository;

    public AdsViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    /**
     * Returns the repository's own LiveData object, so values set through it reach every other
     * observer of it.
     */
    public final MutableLiveData<Boolean> getAdsEnabled() {
        return repository.getThemesBackInterstitialLive();
    }

    public final MutableLiveData<Boolean> getAdsLoaded() {
        return repository.getThemesListNativeLive();
    }
}
