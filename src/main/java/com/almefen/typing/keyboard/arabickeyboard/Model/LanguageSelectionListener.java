package com.almefen.typing.keyboard.arabickeyboard.Model;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

/**
 * Callback of a translation request: the translated entry on success, the error text on failure.
 */
public interface LanguageSelectionListener {
    void onLanguageSelected(TranslationEntry translationEntry);

    /**
     * Receives the error text when the translation failed.
     */
    void onSearchQueryChanged(String str);

    /**
     * The repository reports a finished translation under this name.
     */
    default void onTranslationSuccess(TranslationEntry translationEntry) {
        onLanguageSelected(translationEntry);
    }

    default void onTranslationFailed(String message) {
        onSearchQueryChanged(message);
    }
}
