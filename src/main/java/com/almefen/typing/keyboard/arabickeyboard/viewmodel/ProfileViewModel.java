/*
 * Backs a translation screen: it looks up languages, flags and names by code, keeps the chosen
 * source and destination codes in the repository, sends translation requests, records results in
 * history and favorites, and speaks text. All state lives in the repository; each method passes
 * straight through except speakText, which reads the saved source code and speaks in it.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.almefen.typing.keyboard.arabickeyboard.Model.Language;
import com.almefen.typing.keyboard.arabickeyboard.Model.LanguageSelectionListener;
import com.almefen.typing.keyboard.arabickeyboard.Model.ListItem;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

public final class ProfileViewModel extends ViewModel {

    private DataRepository repository;

    public ProfileViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    /**
     * Returns the repository's own LiveData, so its value is shared with other users of that
     * repository flag.
     */
    public final MutableLiveData<Boolean> getFavoriteState() {
        return repository.getBtnTestInterstitialLive();
    }

    public final Language findLanguage(String code) {
        return repository.findCountryByCode(code);
    }

    public final int getFlagResource(String code) {
        return repository.getCountryId(code);
    }

    public final String getLanguageName(String code) {
        return repository.getLanguageCode(code);
    }

    /**
     * "Source" here reads the repository's destination code. saveOutputLanguage writes that same code,
     * so this getter and setter stay paired.
     */
    public final String getLasSelectedDestLanguageCode() {
        return repository.getDestLanCode();
    }

    /**
     * "Target" reads the repository's source code and is paired with saveInputLanguage.
     */
    public final String getLasSelectedSourceLanguageCode() {
        return repository.getSourceLanCode();
    }

    public final void saveTranslation(String value) {
        repository.saveHistory(value);
    }

    public final void speakTextIn(String lang, String text) {
        // stopSpeaking runs before speakText so the repository is asked to end playback before the
        // new text starts.
        repository.stopSpeaking();
        repository.speakText(lang, text);
    }

    public final void saveOutputLanguage(String value) {
        repository.setDestLanCode(value);
    }

    public final void saveInputLanguage(String value) {
        repository.setSourceLanCode(value);
    }

    // Post a translation
    public final void translate(ListItem postObj, boolean translateConsecutively, LanguageSelectionListener callBack) {
        repository.translateText(postObj, translateConsecutively, callBack);
    }

    /**
     * Overload of saveTranslation(String); an entry goes to toggleFavorite rather than to history.
     */
    public final void saveTranslation(TranslationEntry translationTable) {
        repository.toggleFavorite(translationTable);
    }

    /**
     * Speaks the input text in the last selected source language.
     */
    public final void speakText(String text) {
        // The code is read at call time, so a later saveInputLanguage changes the language used.
        speakTextIn(getLasSelectedSourceLanguageCode(), text);
    }
}
