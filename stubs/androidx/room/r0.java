package androidx.room;

import android.content.Context;

/** Shortened name of Room's Room: a is databaseBuilder. */
public final class r0 {
    private r0() {
    }

    public static <T extends RoomDatabase> s0.a<T> a(Context context, Class<T> type, String name) {
        return new s0.a<>(context, type, name);
    }
}
