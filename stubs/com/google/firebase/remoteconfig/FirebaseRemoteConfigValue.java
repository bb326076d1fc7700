// Stand-in for the Firebase Remote Config value type returned by getValue: a() is asString.
// A key with no value reads as "", false and 0.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    /** asString. */
    public String a() {
        return value == null ? "" : value;
    }

    boolean asBoolean() {
        String v = a().trim().toLowerCase(java.util.Locale.ROOT);
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    long asLong() {
        try {
            return Long.parseLong(a().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    double asDouble() {
        try {
            return Double.parseDouble(a().trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
