/*
 * Room data access for TranslationTable rows mapped to TranslationEntry: insert-or-replace, delete
 * by id, set the favorite flag, delete every row, and three reads. Each of the four writes begins
 * and ends its own transaction on the shared RoomDatabase and marks it successful only after its
 * statement runs. Write statements are built once in the constructor; the shared ones are acquired
 * for each call and released in finally. Each read releases its RoomSQLiteQuery and closes its
 * cursor in finally. All three reads map columns to TranslationEntry fields by name in the same
 * way, turning SQL NULL into null and the integer flags into booleans.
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

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TranslationDaoImpl implements TranslationDao {
  /**
   * The database that every statement and query here runs against, and the object that begins and
   * ends the transactions.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement and binds one entry's nine columns to it.
   */
  private final EntityInsertionAdapter<TranslationEntry> __insertionAdapterOfTranslationEntry;

  /**
   * Matches rows only by id, so every other field of a passed entry is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<TranslationEntry> __deletionAdapterOfTranslationEntry;

  /**
   * Built once and acquired and released for each updateFAv call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavStatement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  public TranslationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationEntry = new EntityInsertionAdapter<TranslationEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of 0 into id, so an entry with id 0 is inserted without
        // a fixed id, while an entry with id 7 is written as id 7. OR REPLACE makes a clash on a
        // unique key overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `TranslationTable` (`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`favorite`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TranslationEntry entity) {
        // Bind indexes 1 to 9 follow the column list in createQuery, so changing the order of
        // either one breaks the mapping.
        statement.bindLong(1, entity.id);
        // Each nullable string field binds SQL NULL when the field is null.
        if (entity.inputLanguage == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.inputLanguage);
        }
        if (entity.outputLanguage == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.outputLanguage);
        }
        if (entity.inputStr == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.inputStr);
        }
        if (entity.outputStr == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.outputStr);
        }
        // Booleans are stored as 1 or 0, and the read methods turn any non-zero value back into
        // true.
        final int _tmp = entity.favorite ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getSourceLanCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSourceLanCode());
        }
        if (entity.getDestLanCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDestLanCode());
        }
        final int _tmp_1 = entity.isChek ? 1 : 0;
        statement.bindLong(9, _tmp_1);
      }
    };
    this.__deletionAdapterOfTranslationEntry = new EntityDeletionOrUpdateAdapter<TranslationEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TranslationTable` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TranslationEntry entity) {
        // Only the id is bound, and it matches the single placeholder in the DELETE statement.
        statement.bindLong(1, entity.id);
      }
    };
    this.__preparedStmtOfUpdateFavStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the favorite value and placeholder 2 is the row id, and updateFAv binds
        // them in that order.
        final String _query = "update TranslationTable SET favorite=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this statement removes every row in the table.
        final String _query = "delete  from TranslationTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because the entity's columns need no type converters.
    return Collections.emptyList();
  }

  @Override
  public long insert(final TranslationEntry translationEntry) {
    // Room check that fails if this blocking call is made inside a suspending transaction on this
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row just written, so a caller that passed id 0 gets the id the
      // row was stored under.
      final long _result = __insertionAdapterOfTranslationEntry.insertAndReturnId(translationEntry);
      // The transaction is marked successful only after the work completes. If the adapter throws,
      // endTransaction() in finally ends the transaction without committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<TranslationEntry> translationEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once for each entry inside this one transaction, so if one delete throws,
      // none of them is committed; an empty list deletes nothing and still commits.
      __deletionAdapterOfTranslationEntry.handleMultiple(translationEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFAv(final Boolean value, final int id) {
    __db.assertNotSuspendingTransaction();
    // The prepared statement is shared, so it must be handed back with release() in finally, even when
    // the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavStatement.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // A null Boolean binds NULL into favorite, true binds 1 and false binds 0.
    if (value == null) {
      _tmp = null;
    } else {
      _tmp = value ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of changed rows is not passed back, so an id with no matching row changes
      // nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction and release order as updateFAv, but with nothing to
    // bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  @Override
  public TranslationEntry getTranslationRecord(final String id) {
    final String _sql = "select * from TranslationTable where id =?";
    // The count passed to acquire must equal the number of ? placeholders in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and because id = NULL is never true in SQL, the method then returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor stays open until the finally block, so every column read must happen inside the
    // try.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the column order of select * does not matter; a
      // column missing from the table makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
      final int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
      final int _cursorIndexOfInputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "inputStr");
      final int _cursorIndexOfOutputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "outputStr");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsChek = CursorUtil.getColumnIndexOrThrow(_cursor, "isChek");
      final TranslationEntry _result;
      // Only the first matching row is mapped; with no match the result is null, so callers must
      // check for it.
      if(_cursor.moveToFirst()) {
        _result = new TranslationEntry();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfInputLanguage)) {
          _result.inputLanguage = null;
        } else {
          _result.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
        }
        if (_cursor.isNull(_cursorIndexOfOutputLanguage)) {
          _result.outputLanguage = null;
        } else {
          _result.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
        }
        if (_cursor.isNull(_cursorIndexOfInputStr)) {
          _result.inputStr = null;
        } else {
          _result.inputStr = _cursor.getString(_cursorIndexOfInputStr);
        }
        if (_cursor.isNull(_cursorIndexOfOutputStr)) {
          _result.outputStr = null;
        } else {
          _result.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // Stored 0 reads back as false and any other integer as true; a NULL cell also reads as 0
        // through getInt.
        _result.favorite = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfSourceLanCode)) {
          _result.setSourceLanCode(null);
        } else {
          _result.setSourceLanCode(_cursor.getString(_cursorIndexOfSourceLanCode));
        }
        if (_cursor.isNull(_cursorIndexOfDestLanCode)) {
          _result.setDestLanCode(null);
        } else {
          _result.setDestLanCode(_cursor.getString(_cursorIndexOfDestLanCode));
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChek);
        _result.isChek = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws; release hands the query object back to Room's shared pool,
      // so it must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TranslationEntry> getAllTranslations() {
    final String _sql = "select * from TranslationTable";
    // Zero arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
      final int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
      final int _cursorIndexOfInputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "inputStr");
      final int _cursorIndexOfOutputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "outputStr");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsChek = CursorUtil.getColumnIndexOrThrow(_cursor, "isChek");
      // getCount sizes the list ahead of time; an empty table gives an empty list, not null.
      final List<TranslationEntry> _result = new ArrayList<TranslationEntry>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once in the
      // order SQLite returns them.
      while(_cursor.moveToNext()) {
        final TranslationEntry _item;
        _item = new TranslationEntry();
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _item.favorite = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfSourceLanCode)) {
          _item.setSourceLanCode(null);
        } else {
          _item.setSourceLanCode(_cursor.getString(_cursorIndexOfSourceLanCode));
        }
        if (_cursor.isNull(_cursorIndexOfDestLanCode)) {
          _item.setDestLanCode(null);
        } else {
          _item.setDestLanCode(_cursor.getString(_cursorIndexOfDestLanCode));
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChek);
        _item.isChek = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TranslationEntry> getAllFavItems(final boolean isFav) {
    final String _sql = "select * from TranslationTable where favorite=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true matches rows stored with 1 and false matches rows stored with 0; a row whose favorite
    // is NULL matches neither.
    final int _tmp = isFav ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguage");
      final int _cursorIndexOfOutputLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguage");
      final int _cursorIndexOfInputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "inputStr");
      final int _cursorIndexOfOutputStr = CursorUtil.getColumnIndexOrThrow(_cursor, "outputStr");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsChek = CursorUtil.getColumnIndexOrThrow(_cursor, "isChek");
      // Uses the same mapping as getAllTranslations, applied only to the rows that pass the
      // favorite filter.
      final List<TranslationEntry> _result = new ArrayList<TranslationEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TranslationEntry _item;
        _item = new TranslationEntry();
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _item.favorite = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfSourceLanCode)) {
          _item.setSourceLanCode(null);
        } else {
          _item.setSourceLanCode(_cursor.getString(_cursorIndexOfSourceLanCode));
        }
        if (_cursor.isNull(_cursorIndexOfDestLanCode)) {
          _item.setDestLanCode(null);
        } else {
          _item.setDestLanCode(_cursor.getString(_cursorIndexOfDestLanCode));
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChek);
        _item.isChek = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen here whether the loop finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
