package com.almefen.typing.keyboard.arabickeyboard.Model;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

/**
 * Callback for a language picker with a search box.
 */
public interface LanguageSelectionListener {
    void onLanguageSelected(TranslationEntry translationEntry);

    /**
     * Receives the current search text on each change.
     */
    void onSearchQueryChanged(String str);
}
