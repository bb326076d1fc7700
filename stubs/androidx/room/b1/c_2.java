package androidx.room.b1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Shortened name of Room's DBUtil: b is query, a dropFtsSyncTriggers. */
public final class c_2 {
    private c_2() {
    }

    public static Cursor b(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return androidx.room.util.DBUtil.query(database, query, maybeCopy, signal);
    }

    public static void a(SupportSQLiteDatabase database) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(database);
    }
}
