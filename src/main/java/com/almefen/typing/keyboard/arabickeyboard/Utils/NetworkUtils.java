package com.almefen.typing.keyboard.arabickeyboard.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check before a request goes out.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when the system reports an active network that is connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        // A missing service counts as offline. A connected network does not mean the translation
        // server can be reached.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
