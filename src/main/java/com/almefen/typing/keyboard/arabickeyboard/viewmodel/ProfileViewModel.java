package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y;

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
     * Returns the repository's test-button interstitial holder.
     */
    public final y<Boolean> getSyncFlag() {
        return repository.getBtnTestInterstitialLive();
    }

    public final Language findTranslation(String code) {
        return repository.findCountryByCode(code);
    }

    public final int getTranslationId(String code) {
        return repository.getCountryId(code);
    }

    public final String getTranslationText(String code) {
        return repository.getLanguageCode(code);
    }

    /**
     * "Source" here reads the repository's destination code. setSourceLang writes that same code,
     * so this getter and setter stay paired.
     */
    public final String getSourceLang() {
        return repository.getDestLanCode();
    }

    /**
     * "Target" reads the repository's source code and is paired with setTargetLang.
     */
    public final String getTargetLang() {
        return repository.getSourceLanCode();
    }

    public final void saveTranslation(String value) {
        repository.saveHistory(value);
    }

    public final void saveTranslationPair(String lang, String text) {
        repository.stopSpeaking();
        repository.speakText(lang, text);
    }

    public final void setSourceLang(String value) {
        repository.setDestLanCode(value);
    }

    public final void setTargetLang(String value) {
        repository.setSourceLanCode(value);
    }

    // Post a translation
    public final void postTranslation(ListItem postObj, boolean translateConsecutively, LanguageSelectionListener callBack) {
        // translateConsecutively and callBack are passed on unchanged. Results arrive through
        // callBack.
        repository.translateText(postObj, translateConsecutively, callBack);
    }

    public final void saveTranslationEntity(TranslationEntry translationTable) {
        // Goes through toggleFavorite, so the repository decides whether the entry is added or
        // removed.
        repository.toggleFavorite(translationTable);
    }

    // The names the translate screen calls these by.

    public final y<Boolean> getFavoriteState() {
        return getSyncFlag();
    }

    public final Language findLanguage(String code) {
        return findTranslation(code);
    }

    public final int getFlagResource(String code) {
        return getTranslationId(code);
    }

    public final String getLanguageName(String code) {
        return getTranslationText(code);
    }

    public final String getLasSelectedSourceLanguageCode() {
        return getTargetLang();
    }

    public final String getLasSelectedDestLanguageCode() {
        return getSourceLang();
    }

    public final void saveInputLanguage(String value) {
        setTargetLang(value);
    }

    public final void saveOutputLanguage(String value) {
        setSourceLang(value);
    }

    public final void speakTextIn(String lang, String text) {
        saveTranslationPair(lang, text);
    }

    /**
     * Speaks the input text in the last selected source language.
     */
    public final void speakText(String text) {
        saveTranslationPair(getTargetLang(), text);
    }

    public final void translate(ListItem postObj, boolean translateConsecutively, LanguageSelectionListener callBack) {
        postTranslation(postObj, translateConsecutively, callBack);
    }

    public final void saveTranslation(TranslationEntry translationTable) {
        saveTranslationEntity(translationTable);
    }
}
