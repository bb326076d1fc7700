package com.almefen.typing.keyboard.arabickeyboard.Model;

import androidx.annotation.Keep;

import g.c0.c.h_2;

import java.io.Serializable;

@Keep
public final class LocaleLanguageModel implements Serializable {
    private String code = "";
    private String name = "";
    private String status = "";

    /**
     * Status stays empty when this constructor is used.
     */
    public LocaleLanguageModel(String name, String code) {
        h_2.e(name, "name");
        h_2.e(code, "code");
        this.name = name;
        this.code = code;
    }

    public LocaleLanguageModel(String name, String code, String status) {
        h_2.e(name, "name");
        h_2.e(code, "code");
        h_2.e(status, "status");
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

    public final void setCode(String code) {
        // Kotlin-style null check; a null argument throws instead of being stored.
        h_2.e(code, "<set-?>");
        this.code = code;
    }

    public final void setName(String name) {
        h_2.e(name, "<set-?>");
        this.name = name;
    }

    public final void setStatus(String status) {
        h_2.e(status, "<set-?>");
        this.status = status;
    }
}
