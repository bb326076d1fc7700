package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Shortened name of Room's SharedSQLiteStatement: d createQuery, a acquire, f release. */
public abstract class y0 extends SharedSQLiteStatement {
    public y0(RoomDatabase database) {
        super(database);
    }

    public abstract String d();

    @Override
    protected final String createQuery() {
        return d();
    }

    public final SupportSQLiteStatement a() {
        return acquire();
    }

    public final void f(SupportSQLiteStatement statement) {
        release(statement);
    }
}
