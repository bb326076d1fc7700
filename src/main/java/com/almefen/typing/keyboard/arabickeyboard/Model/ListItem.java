/*
 * Carries one list entry's title, subtitle, description, icon URL and link. The description is
 * also read and written through the encoded-text accessors.
 */
package com.almefen.typing.keyboard.arabickeyboard.Model;

public class ListItem {
    String description;
    String key = "slfjlkdjfgkldf5j5kj34k55jkj3";
    public String iconUrl;
    public String link;
    String subtitle;
    String title;

    /**
     * Note the order: subtitle comes before title. The boolean argument is not stored.
     */
    public ListItem(String subtitle, String title, String description, boolean flag, String iconUrl, String link) {
        this.title = title;
        this.subtitle = subtitle;
        this.key = "slfjlkdjfgkldf5j5kj34k55jkj3";
        this.description = description;
        this.iconUrl = iconUrl;
        this.link = link;
    }

    public String getDescription() {
        return this.description;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The text to translate, read and written by the translate screens under this name.
     */
    public String getEncodedTxt() {
        return this.description;
    }

    /**
     * Writes the same field as setDescription, so either call overwrites the other's value.
     */
    public void setEncodedTxt(String encodedTxt) {
        this.description = encodedTxt;
    }
}
