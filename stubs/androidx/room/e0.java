package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Shortened name of Room's EntityDeletionOrUpdateAdapter as the generated DAOs call it: d
 * createQuery, g bind, h handle, i handleMultiple.
 */
public abstract class e0<T> extends EntityDeletionOrUpdateAdapter<T> {
    public e0(RoomDatabase database) {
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

    public final int h(T entity) {
        return handle(entity);
    }

    public final int i(Iterable<? extends T> entities) {
        return handleMultiple(entities);
    }
}
