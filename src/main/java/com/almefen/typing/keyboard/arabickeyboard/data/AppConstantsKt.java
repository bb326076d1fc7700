/*
 * Keeps the app's fixed strings (preference keys, display name and contact details) in private
 * static fields. Static getters expose them, so callers can read the values but never reassign
 * them.
 */
package com.almefen.typing.keyboard.arabickeyboard.data;

import androidx.annotation.Keep;

public final class AppConstantsKt {
    @Keep
    private static final String AGREED_WITH_TERMS_CONDITIONS = "agreed_with_terms";
    private static final String supportEmail = "support@keyboard-dev.example";
    private static final String appName = "ExampleDeveloper";
    private static final String websiteUrl = "https://sites.google.com/view/example-developer/home";
    private static final String selectedThemeKey = "selected_theme";
    /**
     * Unlike its neighbours this field is not final, yet nothing shown writes it, so
     * getUserChangeSettingKey returns this initial key.
     */
    private static String userChangeSetting = "userChangeSetting";

    public static final void setTermsAgreed(boolean value) {
    }

    public static final String getAppName() {
        return appName;
    }

    public static final String getUserChangeSettingKey() {
        return userChangeSetting;
    }

    public static final String getSelectedThemeKey() {
        return selectedThemeKey;
    }

    public static final String getSupportEmail() {
        return supportEmail;
    }

    public static final String getWebsiteUrl() {
        return websiteUrl;
    }
}
