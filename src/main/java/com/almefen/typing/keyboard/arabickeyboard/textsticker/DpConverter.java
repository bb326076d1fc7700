package com.almefen.typing.keyboard.arabickeyboard.textsticker;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels with the device's display density.
 */
public final class DpConverter {

    private DpConverter() {
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5, which
        // becomes 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
