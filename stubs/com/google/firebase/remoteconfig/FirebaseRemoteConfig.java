// Stand-in for the Firebase Remote Config class FirebaseRemoteConfig. There is no server: values
// come only from the defaults set with setDefaultsAsync, fetch-and-activate completes at once,
// and the getters read the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private final Map<String, String> defaults = new HashMap<>();
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * fetchAndActivate: with no server nothing new is fetched, so the task succeeds with false
     * (no fetched values were activated) and the defaults stay in effect.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /**
     * The settings are only stored, because without a fetch here the fetch interval and timeout
     * change nothing.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            configSettings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with this map, each value kept as its string form. */
    public Task<Void> setDefaultsAsync(Map<String, ?> newDefaults) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, ?> entry : newDefaults.entrySet()) {
                if (entry.getValue() != null) {
                    defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        // There is no fetched layer, so every value comes from the defaults, and a missing key
        // passes null.
        return new FirebaseRemoteConfigValue(defaults.get(key));
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }
}
