package com.almefen.typing.keyboard.arabickeyboard.data.room.dao;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import java.util.List;

/**
 * TranslationTable operations: insert (returns the row id), delete, favourite flag, clear and reads.
 */
public interface TranslationDao {
    long insert(TranslationEntry translationEntry);

    void delete(List<TranslationEntry> translationEntry);

    /**
     * Takes a boxed Boolean, unlike FavoriteDao.updateFAv's primitive boolean.
     */
    void updateFAv(Boolean value, int id);

    void deleteAllHistory();

    /**
     * id is a String here while TranslationEntry.id is an int.
     */
    TranslationEntry getTranslationRecord(String id);

    List<TranslationEntry> getAllTranslations();

    List<TranslationEntry> getAllFavItems(boolean isFav);
}
