package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Shortened name of Room's EntityInsertionAdapter as the generated DAOs call it: d createQuery,
 * g bind, h insert, i insertAndReturnId.
 */
public abstract class f0<T> extends EntityInsertionAdapter<T> {
    public f0(RoomDatabase database) {
        super(database);
    }

    public abstract String d();

    public abstract void g(SupportSQLiteStatement statement, T entity);

    @Override
    protected final String createQuery() {
        return d();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        g(statement, entity);
    }

    public final void h(T entity) {
        insert(entity);
    }

    public final long i(T entity) {
        return insertAndReturnId(entity);
    }
}
