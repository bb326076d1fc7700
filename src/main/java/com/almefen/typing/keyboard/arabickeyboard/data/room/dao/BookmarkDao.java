/*
 * Declares bookmark storage operations: insert one bookmark, read them all, delete one by id.
 */
package com.almefen.typing.keyboard.arabickeyboard.data.room.dao;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Bookmark;

import java.util.List;

public interface BookmarkDao {
    void insert(Bookmark bookmark);

    List<Bookmark> getAllBookmarks();

    void deleteById(int id);
}
