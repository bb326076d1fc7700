package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Shortened name of Room's RoomDatabase as the first commit's generated code calls it: b
 * assertNotSuspendingTransaction, c beginTransaction, g endTransaction, y setTransactionSuccessful,
 * f the callbacks, a_4 the open database and r internalInitInvalidationTracker.
 */
public abstract class s0 extends RoomDatabase {
    protected List<? extends RoomDatabase.Callback> f;
    protected volatile SupportSQLiteDatabase a_4;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        this.f = this.mCallbacks;
    }

    protected final void r(SupportSQLiteDatabase database) {
        this.mDatabase = database;
        internalInitInvalidationTracker(database);
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void g() {
        endTransaction();
    }

    public final void y() {
        setTransactionSuccessful();
    }

    /** Shortened name of RoomDatabase.Builder: e fallbackToDestructiveMigration, d build. */
    public static class a<T extends RoomDatabase> extends RoomDatabase.Builder<T> {
        public a(android.content.Context context, Class<T> type, String name) {
            super(context, type, name);
        }

        public final a<T> e() {
            fallbackToDestructiveMigration();
            return this;
        }

        public final T d() {
            return build();
        }
    }
}
