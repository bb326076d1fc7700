/*
 * Gives a screen the repository's shared Boolean LiveData flag through getOnboardingState; the
 * object returned is the repository's own, so its value is shared with every other observer.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;

public final class OnboardingViewModel extends ViewModel {

    private DataRepository repository;

    public OnboardingViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    public final MutableLiveData<Boolean> getOnboardingState() {
        return repository.getSplashCloseInterstitialLive();
    }
}
