/*
 * Describes one selectable language: display name, index, language code and a code for speech
 * recognition, plus a mutable selected flag. The constructors chain. The four-argument form
 * supplies "latn" as languageStatus. The five-argument form supplies "" as countryName. The
 * six-argument form rejects nulls. countryName and languageStatus are only null-checked, not
 * stored.
 */
package com.almefen.typing.keyboard.arabickeyboard.Model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Language {
    private final String code;
    private final String codeForSpeechRecognizer;
    private final int index;
    private final String name;
    /**
     * The only mutable field; false until setSelected is called.
     */
    private boolean selected;

    /**
     * Passes an empty countryName to the full constructor.
     */
    public Language(String name, int index, String code, String codeForSpeechRecognizer, String languageStatus) {
        this(name, "", index, code, codeForSpeechRecognizer, languageStatus);
    }

    /**
     * The form the language table uses: languageStatus takes its default, "latn".
     */
    public Language(String name, int index, String code, String codeForSpeechRecognizer) {
        this(name, index, code, codeForSpeechRecognizer, "latn");
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCodeForSpeechRecognizer() {
        return this.codeForSpeechRecognizer;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getName() {
        return this.name;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Default-argument constructor: when bit 0x10 of the mask is set, languageStatus falls back to "latn".
    public Language(String name, int index, String code, String codeForSpeechRecognizer, String languageStatus,
            int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 0x11 gives 0x11 & 16 = 16, so "latn" replaces the argument. A mask of
        // 0x01 gives 0, so the passed languageStatus is kept.
        this(name, index, code, codeForSpeechRecognizer, (mask & 16) != 0 ? "latn" : languageStatus);
    }

    public Language(String name, String countryName, int index, String code, String codeForSpeechRecognizer,
            String languageStatus) {
        // Any null argument throws here, before a field is assigned.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(codeForSpeechRecognizer, "codeForSpeechRecognizer");
        Intrinsics.checkNotNullParameter(languageStatus, "languageStatus");
        this.name = name;
        this.index = index;
        this.code = code;
        this.codeForSpeechRecognizer = codeForSpeechRecognizer;
    }
}
