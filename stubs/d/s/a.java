package d.s;

import android.content.Context;

/** Shortened name of androidx.multidex.MultiDex: k is install. */
public final class a {
    private a() {
    }

    public static void k(Context context) {
        androidx.multidex.MultiDex.install(context);
    }
}
