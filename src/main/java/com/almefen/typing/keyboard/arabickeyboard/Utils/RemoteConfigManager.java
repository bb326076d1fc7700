/*
 * Configures the shared Firebase Remote Config instance and returns it, through one eager
 * singleton with a private constructor. fetchRemoteConfig sets a one-hour minimum fetch interval.
 * It also registers one default: the key ads_settings_vc_9, holding a Gson JSON string of
 * RemoteAdValues with every flag false.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigManager {
    public static final RemoteConfigManager instance = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    // Applies the fetch interval and registers the default ad settings as JSON
    public final FirebaseRemoteConfig fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = builder.build();
        Intrinsics.checkNotNullExpressionValue(settings,
                "Builder()\n            .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_TIME)\n            .build()");
        remoteConfig.setConfigSettingsAsync(settings);
        // Both calls only start asynchronous Tasks that are never awaited, so the instance is
        // returned before the settings and defaults have surely been applied.
        remoteConfig.setDefaultsAsync(MapsKt.mapOf(TuplesKt.to("ads_settings_vc_9",
                new com.google.gson.Gson().toJson(new RemoteAdValues(false, 
                        false, false, false, false, false, false, false, false, false, false)))));
        return remoteConfig;
    }
}
