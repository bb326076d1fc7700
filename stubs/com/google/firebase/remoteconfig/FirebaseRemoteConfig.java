// Stand-in for the Firebase Remote Config class FirebaseRemoteConfig (its shortened name k_2 is
// the subclass the app gets from k_2.d()). There is no server: values come only from the
// defaults set with p(Map), fetch-and-activate completes at once, and the getters read the
// defaults. Short member names are the ones the app calls: c = fetchAndActivate,
// o = setConfigSettingsAsync, p = setDefaultsAsync.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private final Map<String, String> defaults = new HashMap<>();
    private p configSettings = new p.b().c();

    FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return k_2.d();
    }

    /**
     * fetchAndActivate: with no server nothing new is fetched, so the task succeeds with false
     * (no fetched values were activated) and the defaults stay in effect.
     */
    public Task<Boolean> c() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** setConfigSettingsAsync. */
    public Task<Void> o(p settings) {
        synchronized (this) {
            configSettings = settings;
        }
        return Tasks.forResult(null);
    }

    /** setDefaultsAsync: replaces the defaults with this map, each value kept as its string form. */
    public Task<Void> p(Map<String, ?> newDefaults) {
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

    public synchronized p getConfigSettings() {
        return configSettings;
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        return new FirebaseRemoteConfigValue(defaults.get(key));
    }

    public String getString(String key) {
        return getValue(key).a();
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
