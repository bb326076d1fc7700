/*
 * Declares the persistence calls the app makes for favourites. The interface holds no logic, so
 * every behaviour comes from the implementation bound to it.
 */
package com.almefen.typing.keyboard.arabickeyboard.data.room.dao;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Favorite;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import java.util.List;

/**
 * FavoriteTable operations: insert, delete, clear, reads and the favourite flag.
 */
public interface FavoriteDao {
    void delete(Favorite favorite);

    void delete(List<Favorite> list);

    void deleteAllHistory();

    /**
     * The argument selects which value of the favourite flag to read.
     */
    List<Favorite> getAllFavItems(boolean favorite);

    List<TranslationEntry> getAllTranslations();

    /**
     * Looks a record up by a String id, while updateFAv identifies its row by an int id.
     */
    Favorite getFavoriteRecord(String id);

    void insert(Favorite fav);

    void updateFAv(boolean isFavouirte, int id);
}
