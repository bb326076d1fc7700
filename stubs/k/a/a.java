// Stand-in for the Timber logging library class timber.log.Timber under its shortened name k.a.a:
// a is Timber.d(message, args). Messages go to android.util.Log at debug level.
package k.a;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(String message, Object... args) {
        Log.d("Timber", args == null || args.length == 0 ? message : String.format(message, args));
    }
}
