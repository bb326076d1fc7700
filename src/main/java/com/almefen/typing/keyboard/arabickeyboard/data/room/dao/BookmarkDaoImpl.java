package com.almefen.typing.keyboard.arabickeyboard.data.room.dao;

import android.database.Cursor;

import androidx.room.e0;
import androidx.room.f0;
import androidx.room.s0;
import androidx.room.RoomSQLiteQuery;
import androidx.room.y0;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Bookmark;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for BookmarkTable; each write runs inside its own transaction.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
    private final s0 __db;
    private final f0<Bookmark> __insertionAdapterOfBookmark;
    private final y0 __preparedStmtOfDeleteById;

    public BookmarkDaoImpl(s0 database) {
        this.__db = database;
        this.__insertionAdapterOfBookmark = new f0<Bookmark>(database) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `BookmarkTable` (`id`,`text`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void g(SupportSQLiteStatement statement, Bookmark bookmark) {
                statement.bindLong(1, (long) bookmark.getBookmarkId());
                // A null text is bound as SQL NULL rather than passed to bindString.
                if (bookmark.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bookmark.getText());
                }
            }
        };
        // These statements are built but never kept, so they take no part in any call here.
        new e0<Bookmark>(database) {
            @Override
            public String d() {
                return "DELETE FROM `BookmarkTable` WHERE `id` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement statement, Bookmark bookmark) {
                statement.bindLong(1, (long) bookmark.getBookmarkId());
            }
        };
        new y0(database) {
            @Override
            public String d() {
                return "delete  from BookmarkTable";
            }
        };
        this.__preparedStmtOfDeleteById = new y0(database) {
            @Override
            public String d() {
                // LIKE on an integer id matches by text, so id 5 matches only the row 5, not 15.
                return "delete  from BookmarkTable where id like ?";
            }
        };
        new y0(database) {
            @Override
            public String d() {
                return "delete from BookmarkTable where id like ?";
            }
        };
    }

    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public void deleteById(int id) {
        // Checks that the database may be used on this thread before any statement is acquired.
        this.__db.b();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.a();
        _stmt.bindLong(1, (long) id);
        // The transaction ends in finally so a failed delete is rolled back and the pooled
        // statement is always returned.
        this.__db.c();
        try {
            _stmt.executeUpdateDelete();
            // Only reached when the delete succeeds, so the transaction commits only then.
            this.__db.y();
        } finally {
            this.__db.g();
            this.__preparedStmtOfDeleteById.f(_stmt);
        }
    }

    @Override
    public void insert(Bookmark bookmark) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfBookmark.h(bookmark);
            this.__db.y();
        } finally {
            this.__db.g();
        }
    }

    @Override
    public List<Bookmark> getAllBookmarks() {
        // Takes no arguments; an empty table yields an empty list, never null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from BookmarkTable", 0);
        this.__db.b();
        Cursor _cursor = androidx.room.b1.c_2.b(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = androidx.room.b1.b.e(_cursor, "id");
            int _cursorIndexOfText = androidx.room.b1.b.e(_cursor, "text");
            List<Bookmark> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Bookmark _item = new Bookmark();
                _item.setBookmarkId(_cursor.getInt(_cursorIndexOfId));
                // A NULL text column comes back as a null text, mirroring how insert stores it.
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _item.setText((String) null);
                } else {
                    _item.setText(_cursor.getString(_cursorIndexOfText));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and query object are released even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
