package com.almefen.typing.keyboard.arabickeyboard.Model;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

/**
 * The translation callback under the names the chat screen gives it: onSuccess receives the
 * translated entry and onFailure the error text.
 */
public interface RequestCallback extends LanguageSelectionListener {
    void onSuccess(TranslationEntry result);

    void onFailure(String message);

    @Override
    default void onLanguageSelected(TranslationEntry translationEntry) {
        onSuccess(translationEntry);
    }

    /**
     * The query-change callback is routed to onFailure, so its string arrives as error text.
     */
    @Override
    default void onSearchQueryChanged(String str) {
        onFailure(str);
    }
}
