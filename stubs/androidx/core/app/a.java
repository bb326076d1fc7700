package androidx.core.app;

import android.app.Activity;

/** Shortened name of androidx.core.app.ActivityCompat: m is finishAffinity. */
public final class a {
    private a() {
    }

    public static void m(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }
}
