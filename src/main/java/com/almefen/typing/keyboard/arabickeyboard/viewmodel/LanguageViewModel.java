/*
 * Serves a language screen: it looks up a Language, its flag resource id and its name by code
 * through the repository, saves a value to history, and speaks text.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;

import com.almefen.typing.keyboard.arabickeyboard.Model.Language;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;

public final class LanguageViewModel extends ViewModel {

    private DataRepository repository;

    public LanguageViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    public final Language getLanguage(String code) {
        return repository.findCountryByCode(code);
    }

    public final int getFlagResource(String code) {
        return repository.getCountryId(code);
    }

    public final String getLanguageName(String code) {
        return repository.getLanguageCode(code);
    }

    public final void addBookmark(String value) {
        repository.saveHistory(value);
    }

    public final void speak(String lang, String text) {
        // Each speech request calls stopSpeaking first and then speakText, so the repository is
        // asked to end current playback before the new text.
        repository.stopSpeaking();
        repository.speakText(lang, text);
    }
}
