// Stand-in for the Firebase Remote Config class FirebaseRemoteConfigSettings under the shortened
// name the app uses, with its builder p.b: d = setMinimumFetchIntervalInSeconds, c = build.
package com.google.firebase.remoteconfig;

public class p {
    private final long minimumFetchIntervalInSeconds;

    private p(b builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class b {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public b() {
        }

        public b d(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum fetch interval " + seconds + " is negative");
            }
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public p c() {
            return new p(this);
        }
    }
}
