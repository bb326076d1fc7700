/*
 * Implements FavoriteDao over FavoriteTable in a Room database. The constructor prepares an INSERT
 * OR REPLACE adapter, a delete-by-id adapter and two shared statements, one that sets the favorite
 * flag by id and one that deletes all rows. The write methods run these inside a transaction that
 * is committed only when setTransactionSuccessful is reached. The three reads run a pooled select,
 * find columns by name and turn each row into a Favorite or a TranslationEntry, mapping NULL text
 * to null and integers to booleans. Each query and write method first asserts the thread is not in
 * a suspending Room transaction, then releases cursors, pooled queries and shared statements in
 * finally blocks.
 */
package com.almefen.typing.keyboard.arabickeyboard.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Favorite;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FavoriteDaoImpl implements FavoriteDao {
    /**
     * Shared statement with no placeholders; deleteAllHistory acquires it, runs it and releases
     * it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;
    private final RoomDatabase __db;
    /**
     * Adapter used by both delete methods; it runs the delete-by-id query once per Favorite
     * passed.
     */
    private final EntityDeletionOrUpdateAdapter<Favorite> __deletionAdapterOfFavorite;
    private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;
    /**
     * Shared statement for updateFAv, which binds the flag first and the id second.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFAv;

    public FavoriteDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL; with OR REPLACE, a row that conflicts on
                // a unique key is removed before the new one is written.
                return "INSERT OR REPLACE INTO `FavoriteTable` (`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`favorite`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Favorite favorite) {
                // The id goes first to match the nullif placeholder; the other eight values follow
                // in the column order of the query.
                statement.bindLong(1, (long) favorite.id);
                // bindString rejects null, so each nullable String is bound as SQL NULL when it is
                // null.
                if (favorite.inputLanguage == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, favorite.inputLanguage);
                }
                if (favorite.outputLanguage == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, favorite.outputLanguage);
                }
                if (favorite.inputStr == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, favorite.inputStr);
                }
                if (favorite.outputStr == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, favorite.outputStr);
                }
                // favorite, and isChek further down, are stored as 1 for true and 0 for false.
                statement.bindLong(6, favorite.favorite ? 1 : 0);
                if (favorite.getSourceLanCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, favorite.getSourceLanCode());
                }
                if (favorite.getDestLanCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, favorite.getDestLanCode());
                }
                statement.bindLong(9, favorite.isChek ? 1 : 0);
            }
        };
        this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `FavoriteTable` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Favorite favorite) {
                // Only the id is bound, so a Favorite with just its id set is enough to delete the
                // matching row.
                statement.bindLong(1, (long) favorite.id);
            }
        };
        this.__preparedStmtOfUpdateFAv = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 takes the new favorite flag and placeholder 2 the row id; e.g.
                // updateFAv(true, 4) runs with (1, 4).
                return "update FavoriteTable set favorite=? where id=?";
            }
        };
        this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row of FavoriteTable, whatever its favorite flag.
                return "delete  from FavoriteTable";
            }
        };
    }

    /**
     * Returns no type converter classes; all columns map to int, String or a 0/1 boolean.
     */
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    /**
     * Deletes one Favorite by its id; a Favorite whose id matches no row changes nothing.
     */
    @Override
    public void delete(Favorite favoriteList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds this Favorite's id to the delete statement and executes it.
            this.__deletionAdapterOfFavorite.handle(favoriteList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(List<Favorite> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows are deleted in one transaction, so if any deletion throws, the earlier ones
            // are rolled back too; an empty list commits with no change.
            this.__deletionAdapterOfFavorite.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllHistory() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before beginTransaction and released in finally, so the shared statement is
        // returned even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllHistory.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits only when setTransactionSuccessful ran; otherwise the delete is rolled back.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllHistory.release(_stmt);
        }
    }

    @Override
    public List<Favorite> getAllFavItems(boolean favorite) {
        // One bind argument, the favorite flag.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from FavoriteTable where favorite=?", 1);
        // The boolean is compared as 0 or 1; e.g. getAllFavItems(true) returns rows whose favorite
        // column is 1, and false returns rows whose column is 0.
        _statement.bindLong(1, favorite ? 1 : 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread without copying the cursor and without a
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop; a missing column throws instead
            // of reading the wrong data.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
            int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
            int _cursorIndexOfInputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "inputStr");
            int _cursorIndexOfOutputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "outputStr");
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
            int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
            int _cursorIndexOfIsChek = CursorUtil.getColumnIndexOrThrow(_cursor, "isChek");
            // Sized to the row count; no matching row gives an empty list, not null.
            List<Favorite> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Favorite _item = new Favorite();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // Each text column is checked for NULL first, so a NULL in the table stays null in
                // the object.
                if (_cursor.isNull(_cursorIndexOfInputLanguage)) {
                    _item.inputLanguage = null;
                } else {
                    _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
                }
                if (_cursor.isNull(_cursorIndexOfOutputLanguage)) {
                    _item.outputLanguage = null;
                } else {
                    _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
                }
                if (_cursor.isNull(_cursorIndexOfInputStr)) {
                    _item.inputStr = null;
                } else {
                    _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
                }
                if (_cursor.isNull(_cursorIndexOfOutputStr)) {
                    _item.outputStr = null;
                } else {
                    _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
                }
                // Any nonzero integer reads as true and 0 reads as false.
                _item.favorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
                if (_cursor.isNull(_cursorIndexOfSourceLanCode)) {
                    // sourceLanCode and destLanCode are set through setters, while the other
                    // fields are assigned directly.
                    _item.setSourceLanCode((String) null);
                } else {
                    _item.setSourceLanCode(_cursor.getString(_cursorIndexOfSourceLanCode));
                }
                if (_cursor.isNull(_cursorIndexOfDestLanCode)) {
                    _item.setDestLanCode((String) null);
                } else {
                    _item.setDestLanCode(_cursor.getString(_cursorIndexOfDestLanCode));
                }
                _item.isChek = _cursor.getInt(_cursorIndexOfIsChek) != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TranslationEntry> getAllTranslations() {
        // Reads every row of FavoriteTable, whatever its favorite flag, and builds
        // TranslationEntry objects instead of Favorite ones.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from FavoriteTable", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
            int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
            int _cursorIndexOfInputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "inputStr");
            int _cursorIndexOfOutputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "outputStr");
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
            int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
            int _cursorIndexOfIsChek = CursorUtil.getColumnIndexOrThrow(_cursor, "isChek");
            List<TranslationEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // TranslationEntry has the same field names and setters that Favorite uses here,
                // so the mapping matches getAllFavItems column for column.
                TranslationEntry _item = new TranslationEntry();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfInputLanguage)) {
                    _item.inputLanguage = null;
                } else {
                    _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
                }
                if (_cursor.isNull(_cursorIndexOfOutputLanguage)) {
                    _item.outputLanguage = null;
                } else {
                    _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
                }
                if (_cursor.isNull(_cursorIndexOfInputStr)) {
                    _item.inputStr = null;
                } else {
                    _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
                }
                if (_cursor.isNull(_cursorIndexOfOutputStr)) {
                    _item.outputStr = null;
                } else {
                    _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
                }
                _item.favorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
                if (_cursor.isNull(_cursorIndexOfSourceLanCode)) {
                    _item.setSourceLanCode((String) null);
                } else {
                    _item.setSourceLanCode(_cursor.getString(_cursorIndexOfSourceLanCode));
                }
                if (_cursor.isNull(_cursorIndexOfDestLanCode)) {
                    _item.setDestLanCode((String) null);
                } else {
                    _item.setDestLanCode(_cursor.getString(_cursorIndexOfDestLanCode));
                }
                _item.isChek = _cursor.getInt(_cursorIndexOfIsChek) != 0;
                _result.add(_item);
            }
            // An empty table yields an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Favorite getFavoriteRecord(String id) {
        // id arrives as a String and is bound as text to the single placeholder.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from FavoriteTable where id =?", 1);
        // A null id binds SQL NULL; id = NULL is never true in SQL, so no row matches and the
        // method returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
            int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
            int _cursorIndexOfInputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "inputStr");
            int _cursorIndexOfOutputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "outputStr");
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
            int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
            int _cursorIndexOfIsChek = CursorUtil.getColumnIndexOrThrow(_cursor, "isChek");
            // Stays null when no row matches, so callers must handle a null result.
            Favorite _result = null;
            // moveToFirst reads only the first row; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                Favorite _item = new Favorite();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfInputLanguage)) {
                    _item.inputLanguage = null;
                } else {
                    _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
                }
                if (_cursor.isNull(_cursorIndexOfOutputLanguage)) {
                    _item.outputLanguage = null;
                } else {
                    _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
                }
                if (_cursor.isNull(_cursorIndexOfInputStr)) {
                    _item.inputStr = null;
                } else {
                    _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
                }
                if (_cursor.isNull(_cursorIndexOfOutputStr)) {
                    _item.outputStr = null;
                } else {
                    _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
                }
                _item.favorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
                if (_cursor.isNull(_cursorIndexOfSourceLanCode)) {
                    _item.setSourceLanCode((String) null);
                } else {
                    _item.setSourceLanCode(_cursor.getString(_cursorIndexOfSourceLanCode));
                }
                if (_cursor.isNull(_cursorIndexOfDestLanCode)) {
                    _item.setDestLanCode((String) null);
                } else {
                    _item.setDestLanCode(_cursor.getString(_cursorIndexOfDestLanCode));
                }
                _item.isChek = _cursor.getInt(_cursorIndexOfIsChek) != 0;
                _result = _item;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(Favorite fav) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds all nine columns and runs the insert; no id the database assigns
            // is written back into fav.
            this.__insertionAdapterOfFavorite.insert(fav);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Changes only the favorite column of the row with the given id and leaves its other columns
     * as they are; an id with no row changes nothing.
     */
    @Override
    public void updateFAv(boolean isFavouirte, int id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateFAv.acquire();
        // true binds 1 and false binds 0, the same encoding the insert adapter uses for favorite.
        _stmt.bindLong(1, isFavouirte ? 1 : 0);
        _stmt.bindLong(2, (long) id);
        // Values are bound before the transaction starts; release in finally returns the statement
        // even if the update throws.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateFAv.release(_stmt);
        }
    }
}
