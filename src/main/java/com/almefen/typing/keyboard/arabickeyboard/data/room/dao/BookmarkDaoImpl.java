/*
 * Implements BookmarkDao on a Room database, mapping rows of BookmarkTable to Bookmark objects
 * through an id column and a text column. The constructor builds the insertion adapter and the
 * shared delete-by-id statement once, and the methods reuse them on every call. Writes run inside
 * a transaction that commits only when setTransactionSuccessful is reached. Reads take a pooled
 * query and release it together with its cursor in a finally block. Each DAO method first asserts
 * that the calling thread is not inside a suspending Room transaction.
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

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Bookmark;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookmarkDaoImpl implements BookmarkDao {
    /**
     * Database that supplies transactions and queries to insert, deleteById and getAllBookmarks.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public BookmarkDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(database) {
            @Override
            public String createQuery() {
                // nullif sends a bookmark id of 0 as NULL rather than 0; with OR REPLACE, a row
                // that conflicts on a unique key is removed before the new one is written.
                return "INSERT OR REPLACE INTO `BookmarkTable` (`id`,`text`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Bookmark bookmark) {
                statement.bindLong(1, (long) bookmark.getBookmarkId());
                // bindString rejects null, so a null text is bound as SQL NULL instead.
                if (bookmark.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bookmark.getText());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Bookmark>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `BookmarkTable` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Bookmark bookmark) {
                statement.bindLong(1, (long) bookmark.getBookmarkId());
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete  from BookmarkTable";
            }
        };
        // Shared compiled statement for deleteById; acquire hands out the cached statement when it
        // is free, and release must follow so it can be reused.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete  from BookmarkTable where id like ?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from BookmarkTable where id like ?";
            }
        };
    }

    /**
     * Returns no type converter classes; both columns map straight to int and String.
     */
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public void deleteById(int id) {
        // Throws if this thread is inside a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement is
        // returned even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        // The int id is widened to long; e.g. deleteById(7) removes the bookmark stored with id 7,
        // and an id with no row changes nothing.
        _stmt.bindLong(1, (long) id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; if executeUpdateDelete
            // threw, the delete is rolled back.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void insert(Bookmark bookmark) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds the bookmark and runs the INSERT OR REPLACE; no generated id is
            // written back into the Bookmark.
            this.__insertionAdapterOfBookmark.insert(bookmark);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Bookmark> getAllBookmarks() {
        // Pooled query with zero bind arguments; the finally block releases it back to the pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from BookmarkTable", 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs the select without copying the cursor and without a cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are found by name once, before the loop; a missing column throws
            // rather than reading the wrong data.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            // Sized to the row count; an empty table gives an empty list, not null.
            List<Bookmark> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Bookmark _item = new Bookmark();
                _item.setBookmarkId(_cursor.getInt(_cursorIndexOfId));
                // Checking for NULL first keeps a NULL text as null in the Bookmark.
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _item.setText((String) null);
                } else {
                    _item.setText(_cursor.getString(_cursorIndexOfText));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
