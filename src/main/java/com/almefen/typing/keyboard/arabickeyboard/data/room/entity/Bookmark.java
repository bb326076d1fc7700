/*
 * Holds one bookmark: an integer id that stays 0 until set, and a text that may be null.
 * BookmarkDaoImpl binds both into BookmarkTable and fills them back when reading.
 */
package com.almefen.typing.keyboard.arabickeyboard.data.room.entity;

public final class Bookmark {

    private int bookmarkId;
    private String text;

    public Bookmark() {
    }

    public Bookmark(String str) {
        this.text = str;
    }

    public final int getBookmarkId() {
        return this.bookmarkId;
    }

    public final String getText() {
        return this.text;
    }

    public final void setBookmarkId(int bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public final void setText(String str) {
        this.text = str;
    }
}
