package androidx.room.b1;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Shortened name of Room's TableInfo (final in Room 2.5, so this holds one): a reads a table's
 * live schema, a/b/d_2 are Column, ForeignKey and Index. Equal when the held TableInfos are.
 */
public final class g_2 {
    public final TableInfo info;

    public g_2(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
        for (b foreignKey : foreignKeys) {
            realForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (d_2 index : indices) {
            realIndices.add(index.index);
        }
        this.info = new TableInfo(name, realColumns, realForeignKeys, realIndices);
    }

    private g_2(TableInfo info) {
        this.info = info;
    }

    public static g_2 a(SupportSQLiteDatabase database, String tableName) {
        return new g_2(TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && info.equals(((g_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a {
        public final TableInfo.Column column;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class b {
        public final TableInfo.ForeignKey foreignKey;

        public b(TableInfo.ForeignKey foreignKey) {
            this.foreignKey = foreignKey;
        }
    }

    public static final class d_2 {
        public final TableInfo.Index index;

        public d_2(TableInfo.Index index) {
            this.index = index;
        }
    }
}
