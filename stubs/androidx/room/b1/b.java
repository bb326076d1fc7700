package androidx.room.b1;

import android.database.Cursor;

/** Shortened name of Room's CursorUtil: e is getColumnIndexOrThrow. */
public final class b {
    private b() {
    }

    public static int e(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
