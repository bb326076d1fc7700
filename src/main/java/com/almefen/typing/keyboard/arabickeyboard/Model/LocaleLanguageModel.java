/*
 * Serializable name, code and status for one locale entry. The fields start as empty strings. The
 * two-argument constructor leaves status as "", and every constructor and setter rejects null
 * strings.
 */
package com.almefen.typing.keyboard.arabickeyboard.Model;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LocaleLanguageModel implements Serializable {
    private String code = "";
    private String name = "";
    /**
     * Stays "" unless the three-argument constructor or setStatus assigns it.
     */
    private String status = "";

    /**
     * Leaves status at its empty default.
     */
    public LocaleLanguageModel(String name, String code) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        this.name = name;
        this.code = code;
    }

    public LocaleLanguageModel(String name, String code, String status) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(status, "status");
        this.name = name;
        this.code = code;
        this.status = status;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Kotlin-style non-null check; passing null throws instead of storing it.
     */
    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }
}
