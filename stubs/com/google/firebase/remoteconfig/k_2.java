// Stand-in for the Firebase Remote Config class FirebaseRemoteConfig under the shortened name
// the app uses: d() is getInstance(). All behaviour is in FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

public class k_2 extends FirebaseRemoteConfig {
    private static k_2 instance;

    private k_2() {
    }

    public static synchronized k_2 d() {
        if (instance == null) {
            instance = new k_2();
        }
        return instance;
    }
}
