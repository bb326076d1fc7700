/*
 * Holds an id, title and description fixed at construction and treats two instances as equal when
 * all three values match.
 */
package com.almefen.typing.keyboard.arabickeyboard.Model;

import java.util.Objects;

public final class DeviceInfoModel {

    /**
     * No getter reads id; it counts only in equals, hashCode and toString.
     */
    private int id;
    private String title;
    private String description;

    public DeviceInfoModel(int id, String title, String description) {

        this.id = id;
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DeviceInfoModel)) {
            return false;
        } else {
            DeviceInfoModel other = (DeviceInfoModel) object;
            if (this.id != other.id) {
                return false;
            } else if (!Objects.equals(this.title, other.title)) {
                return false;
            } else {
                return Objects.equals(this.description, other.description);
            }
        }
    }

    public int hashCode() {
        // For id 1, title "a" (97) and description "b" (98) this gives (1*31+97)*31+98 = 4066; a
        // null title or description throws NullPointerException here.
        return (((Integer) this.id).hashCode() * 31 + this.title.hashCode()) * 31 + this.description.hashCode();
    }

    public String toString() {
        return "DeviceInfoModel(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ')';
    }
}
