/*
 * Immutable holder for one colour scheme made of three colour strings: text, shadow and stroke.
 * The constructor sets the fields once, and only hashCode and toString read them.
 */
package com.almefen.typing.keyboard.arabickeyboard.textsticker;

public final class ColorComboModel {
    private final String textColor;
    private final String shadowColor;
    private final String strokeColor;

    public ColorComboModel(String textColor, String shadowColor, String strokeColor) {
        super();
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.strokeColor = strokeColor;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object obj) {
        if (this != obj) {
            if (obj instanceof ColorComboModel) {
                ColorComboModel other = (ColorComboModel)obj;
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Combines the fields as (text*31 + shadow)*31 + stroke in int arithmetic, so overflow
        // wraps silently. A null field counts as 0, so three nulls hash to 0.
        int result = this.textColor != null ? this.textColor.hashCode() : 0;
        result *= 31;
        result += this.shadowColor != null ? this.shadowColor.hashCode() : 0;
        result *= 31;
        result += this.strokeColor != null ? this.strokeColor.hashCode() : 0;
        return result;
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "ColorComboModel(textColor=" + this.textColor + ", shadowColor=" + this.shadowColor + ", strokeColor=" + this.strokeColor + ")";
    }
}
