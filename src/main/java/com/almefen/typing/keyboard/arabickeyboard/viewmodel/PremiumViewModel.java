/*
 * Exposes one of the repository's Boolean LiveData flags as getStatus, returning the repository's
 * own object so all observers see the same value.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;

public final class PremiumViewModel extends ViewModel {

    private DataRepository repository;

    public PremiumViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    public final MutableLiveData<Boolean> getStatus() {
        return repository.getBtnSettingInterstitialLive();
    }
}
