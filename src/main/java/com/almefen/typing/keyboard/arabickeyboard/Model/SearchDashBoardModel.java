/*
 * Holds an id, a title and an int icon fixed at construction, with a getter for each, and treats
 * two instances as equal when all three values match.
 */
package com.almefen.typing.keyboard.arabickeyboard.Model;

import java.util.Objects;

public final class SearchDashBoardModel {

    private int id;
    private String title;
    /**
     * Compared by value with == in equals; only title goes through the null-tolerant
     * Objects.equals.
     */
    private int icon;

    public SearchDashBoardModel(int id, String title, int icon) {

        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SearchDashBoardModel)) {
            return false;
        } else {
            SearchDashBoardModel other = (SearchDashBoardModel) object;
            if (this.id != other.id) {
                return false;
            } else if (!Objects.equals(this.title, other.title)) {
                return false;
            } else {
                return this.icon == other.icon;
            }
        }
    }

    public int hashCode() {
        // For id 2, title "a" (97) and icon 5 this yields (2*31+97)*31+5 = 4934; a null title
        // throws NullPointerException here.
        return (((Integer) this.id).hashCode() * 31 + this.title.hashCode()) * 31 + ((Integer) this.icon).hashCode();
    }

    public String toString() {
        return "SearchDashBoardModel(id=" + this.id + ", title=" + this.title + ", icon=" + this.icon + ')';
    }
}
