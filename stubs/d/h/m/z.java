package d.h.m;

import android.view.View;

/** Shortened name of androidx.core.view.ViewCompat: C0 is setNestedScrollingEnabled. */
public final class z {
    private z() {
    }

    public static void C0(View view, boolean enabled) {
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(view, enabled);
    }
}
