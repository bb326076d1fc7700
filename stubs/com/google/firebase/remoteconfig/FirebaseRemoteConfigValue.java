// Stand-in for the Firebase Remote Config value type returned by getValue.
// A key with no value reads as "", false and 0.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value == null ? "" : value;
    }

    boolean asBoolean() {
        String v = asString().trim().toLowerCase(java.util.Locale.ROOT);
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    long asLong() {
        try {
            return Long.parseLong(asString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    double asDouble() {
        try {
            return Double.parseDouble(asString().trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
