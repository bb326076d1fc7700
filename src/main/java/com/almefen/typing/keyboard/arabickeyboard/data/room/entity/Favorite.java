package com.almefen.typing.keyboard.arabickeyboard.data.room.entity;

/**
 * Row of FavoriteTable: a copy of a translation that was marked favourite, under the same id.
 */
public class Favorite extends TranslationEntry {
    /**
     * Adds no fields or parceling of its own; all columns come from TranslationEntry.
     */
    public Favorite() {
    }
}
