/*
 * Holds one translation record and carries it between screens as a Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with both booleans sent
 * as ints. The many accessor pairs are aliases over a few fields, so setting through one alias
 * changes what every alias of that field returns.
 */
package com.almefen.typing.keyboard.arabickeyboard.data.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row of TranslationTable: the two language names, the input and translated texts, the favourite
 * flag and the two language codes. Screens reach the same fields under their list names: subtitle
 * and title are the language names, description or inputText the input, translated or outputText
 * the result, iconUrl and link the source and target codes, isChecked the favourite flag.
 */
public class TranslationEntry implements Parcelable {
    /**
     * Stays 0 under both public constructors; among the constructors only the Parcel one sets it.
     */
    public int id;
    public String inputLanguage;
    public String outputLanguage;
    public String inputStr;
    public String outputStr;
    /**
     * Read and written through isChecked and setChecked; isChek is a separate flag behind
     * getStatus and setStatus, and changing one leaves the other as it was.
     */
    public boolean favorite;
    private String sourceLanCode;
    private String destLanCode;
    public boolean isChek;

    public TranslationEntry() {
    }

    /**
     * Leaves both language codes null; the six-argument constructor sets them as well.
     */
    public TranslationEntry(String inputLanguage, String outputLanguage, String inputStr, String outputStr) {
        this.inputLanguage = inputLanguage;
        this.outputLanguage = outputLanguage;
        this.inputStr = inputStr;
        this.outputStr = outputStr;
    }

    public TranslationEntry(String inputLanguage, String outputLanguage, String inputStr, String outputStr,
                            String sourceLanCode, String destLanCode) {
        this(inputLanguage, outputLanguage, inputStr, outputStr);
        this.sourceLanCode = sourceLanCode;
        this.destLanCode = destLanCode;
    }

    /**
     * Must read the same types in the same order as writeToParcel; a field added to one but not
     * the other misaligns every field read after it.
     */
    protected TranslationEntry(Parcel in) {
        id = in.readInt();
        inputLanguage = in.readString();
        outputLanguage = in.readString();
        inputStr = in.readString();
        outputStr = in.readString();
        // Booleans travel as 0 or 1, and any non-zero int reads back as true.
        favorite = in.readInt() != 0;
        sourceLanCode = in.readString();
        destLanCode = in.readString();
        isChek = in.readInt() != 0;
    }

    /**
     * Always builds a base TranslationEntry, so a Favorite sent through a Parcel comes back as a
     * TranslationEntry rather than a Favorite.
     */
    public static final Creator<TranslationEntry> CREATOR = new Creator<TranslationEntry>() {
        @Override
        public TranslationEntry createFromParcel(Parcel in) {
            return new TranslationEntry(in);
        }

        @Override
        public TranslationEntry[] newArray(int size) {
            return new TranslationEntry[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(inputLanguage);
        dest.writeString(outputLanguage);
        dest.writeString(inputStr);
        dest.writeString(outputStr);
        dest.writeInt(favorite ? 1 : 0);
        dest.writeString(sourceLanCode);
        dest.writeString(destLanCode);
        dest.writeInt(isChek ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getSourceLanCode() {
        return sourceLanCode;
    }

    public void setSourceLanCode(String sourceLanCode) {
        this.sourceLanCode = sourceLanCode;
    }

    public String getDestLanCode() {
        return destLanCode;
    }

    public void setDestLanCode(String destLanCode) {
        this.destLanCode = destLanCode;
    }

    public String getSubtitle() {
        return inputLanguage;
    }

    public void setSubtitle(String subtitle) {
        this.inputLanguage = subtitle;
    }

    public String getTitle() {
        return outputLanguage;
    }

    public void setTitle(String title) {
        this.outputLanguage = title;
    }

    public String getDescription() {
        return inputStr;
    }

    public void setDescription(String description) {
        this.inputStr = description;
    }

    /**
     * Read-only alias of description; there is no setInputText, so input changes go through
     * setDescription.
     */
    public String getInputText() {
        return inputStr;
    }

    public String getTranslated() {
        return outputStr;
    }

    public void setTranslated(String translated) {
        this.outputStr = translated;
    }

    public String getOutputText() {
        return outputStr;
    }

    /**
     * Example of the aliasing: setIconUrl("en") makes getSourceLanCode() return "en", and setLink
     * works the same way on the destination code.
     */
    public String getIconUrl() {
        return sourceLanCode;
    }

    public void setIconUrl(String iconUrl) {
        this.sourceLanCode = iconUrl;
    }

    public String getLink() {
        return destLanCode;
    }

    public void setLink(String link) {
        this.destLanCode = link;
    }

    /**
     * Read-only names for the same fields that getSubtitle and getTitle return.
     */
    public String getSourceLanguageName() {
        return inputLanguage;
    }

    public String getTargetLanguageName() {
        return outputLanguage;
    }

    public boolean isChecked() {
        return favorite;
    }

    public void setChecked(boolean checked) {
        this.favorite = checked;
    }

    /**
     * Reports isChek, not the favourite flag that isChecked reports.
     */
    public boolean getStatus() {
        return isChek;
    }

    public void setStatus(boolean status) {
        this.isChek = status;
    }
}
