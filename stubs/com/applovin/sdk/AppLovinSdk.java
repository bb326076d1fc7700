// Stand-in for the AppLovin SDK class AppLovinSdk: one instance per application;
// initializeSdk marks it initialized and calls the listener with a configuration on the main
// thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final Context context;
    private boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new AppLovinSdk(appContext);
        }
        return instance;
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        // Initialised at once, before the listener runs, whereas the real SDK initialises
        // asynchronously.
        initialized = true;
        final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(configuration));
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
