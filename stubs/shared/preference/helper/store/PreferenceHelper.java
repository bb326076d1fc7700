// Stand-in for the shared-preference helper library class PreferenceHelper: typed reads and
// writes over one SharedPreferences file (the app's default preferences file). The shortened
// name e.c.a.d.a is the same helper and is the type of the shared instance.
package shared.preference.helper.store;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private final Context appContext;
    private final SharedPreferences preferences;

    protected PreferenceHelper(Context appContext) {
        this.appContext = appContext;
        this.preferences = appContext.getSharedPreferences(
                appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return e.c.a.d.a.d(context);
    }

    protected final Context getAppContext() {
        return appContext;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
