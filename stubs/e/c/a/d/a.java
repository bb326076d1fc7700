// Stand-in for the shared-preference helper library class PreferenceHelper under the shortened
// name the app uses: d = getInstance, e = getInt, i = putInt, g = getString, j = putString.
// One instance per application context, shared with PreferenceHelper.getInstance.
package e.c.a.d;

import android.content.Context;

import shared.preference.helper.store.PreferenceHelper;

public class a extends PreferenceHelper {
    private static a instance;

    private a(Context appContext) {
        super(appContext);
    }

    public static synchronized a d(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.getAppContext() != appContext) {
            instance = new a(appContext);
        }
        return instance;
    }

    public int e(String key) {
        return getInt(key);
    }

    public void i(String key, int value) {
        putInt(key, value);
    }

    public String g(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public void j(String key, String value) {
        putString(key, value);
    }
}
