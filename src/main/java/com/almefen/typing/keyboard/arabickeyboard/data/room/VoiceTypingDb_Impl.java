/*
 * Implements the Room database over four data tables, supplying the hooks Room needs to create,
 * drop, validate and open them, and handing out one lazily created DAO per table. createOpenHelper
 * wraps a RoomOpenHelper delegate at schema version 10 and passes it to the configuration's SQLite
 * helper factory, so creating, upgrading and opening the file all flow through the delegate hooks.
 * The CREATE statements, the expected TableInfo maps in onValidateSchema and the identity hash
 * written to room_master_table describe one schema and must change together. The invalidation
 * tracker watches the same four tables, and clearAllTables empties them in one transaction.
 */
package com.almefen.typing.keyboard.arabickeyboard.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.BookmarkDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.BookmarkDaoImpl;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.ConversationDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.ConversationDaoImpl;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.FavoriteDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.FavoriteDaoImpl;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.TranslationDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.TranslationDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VoiceTypingDb_Impl extends VoiceTypingDb {
    /**
     * Each DAO field stays null until its accessor first runs. volatile lets the unlocked
     * fast-path read in the accessors see a fully built instance published by another thread.
     */
    private volatile BookmarkDao _bookmarkDao;
    private volatile ConversationDao _conversationDao;
    private volatile FavoriteDao _favoriteDao;
    private volatile TranslationDao _translationDao;

    /**
     * RoomDatabase calls this while initializing, and all later database access goes through the
     * helper returned here.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(10) declares schema version 10, which Room compares with the version stored in
        // the file to choose between create, upgrade and downgrade. The two strings after the
        // delegate are the identity hash and a second hash that Room also accepts when it checks
        // room_master_table on open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS means that on a file already holding the table this neither fails
                // nor alters it, so a table with stale columns survives until onValidateSchema
                // rejects it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `favorite` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
                // ConversationTable holds thirteen columns of its own followed by all nine
                // TranslationTable columns, id included, making 22 in all.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationTable` (`conversation` TEXT, `total` INTEGER NOT NULL, `conversationName` TEXT, `isChecked` INTEGER NOT NULL, `lanToSpeak` TEXT, `flagId` INTEGER NOT NULL, `flagIdFrom` INTEGER NOT NULL, `savedID` TEXT, `chatId` TEXT, `isMe` INTEGER NOT NULL, `message` TEXT, `userId` INTEGER NOT NULL, `dateTime` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `favorite` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `favorite` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity hash, which has to equal the first hash passed
                // to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec08db602ee1ec35bcc79547eac7f61a')");
            }

            // Used when Room rebuilds the schema destructively: the four data tables are dropped
            // here, then created again by createAllTables. room_master_table is kept, and its row
            // is rewritten by the INSERT OR REPLACE.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `BookmarkTable`");
                _db.execSQL("DROP TABLE IF EXISTS `TranslationTable`");
                _db.execSQL("DROP TABLE IF EXISTS `ConversationTable`");
                _db.execSQL("DROP TABLE IF EXISTS `FavoriteTable`");
                // The callback list mCallbacks may be null when none were registered, hence the null checks
                // in each hook.
                if (VoiceTypingDb_Impl.this.mCallbacks != null) {
                    int _size = VoiceTypingDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Callbacks hear about the destructive migration only after the data
                        // tables are already dropped, so any rows they might want are gone.
                        VoiceTypingDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a brand-new file, so registered callbacks work on
            // tables that already exist.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (VoiceTypingDb_Impl.this.mCallbacks != null) {
                    int _size = VoiceTypingDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        VoiceTypingDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the opened database before internalInitInvalidationTracker and before the callbacks, so they run
                // against a database the instance already holds.
                VoiceTypingDb_Impl.this.mDatabase = _db;
                VoiceTypingDb_Impl.this.internalInitInvalidationTracker(_db);
                if (VoiceTypingDb_Impl.this.mCallbacks != null) {
                    int _size = VoiceTypingDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        VoiceTypingDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Called before migrations run. DBUtil.dropFtsSyncTriggers removes any FTS sync
            // triggers from the file, so the migrations start without them.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table, compares it with what TableInfo.read
                // finds in the file, and returns at the first mismatch. A false result makes Room
                // fail with the Expected/Found text. Each map's initial capacity equals its column
                // count: 2 here, then 9, 22 and 9.
                HashMap<String, TableInfo.Column> _columnsBookmarkTable = new HashMap<>(2);
                // The first five Column arguments are name, type affinity, notNull, primary-key
                // position and default value. id is NOT NULL and key column 1, while text is
                // nullable and 0 marks it as outside the key.
                _columnsBookmarkTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBookmarkTable.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesBookmarkTable = new HashSet<>(0);
                TableInfo _infoBookmarkTable = new TableInfo("BookmarkTable", _columnsBookmarkTable, _foreignKeysBookmarkTable, _indicesBookmarkTable);
                // TableInfo.read inspects the live table. For a missing table it yields no
                // columns, which never equals the expected info.
                TableInfo _existingBookmarkTable = TableInfo.read(_db, "BookmarkTable");
                if (!_infoBookmarkTable.equals(_existingBookmarkTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "BookmarkTable(com.almefen.typing.keyboard.arabickeyboard.data.room.entity.BookmarkTable).\n Expected:\n" + _infoBookmarkTable + "\n Found:\n" + _existingBookmarkTable);
                }
                HashMap<String, TableInfo.Column> _columnsTranslationTable = new HashMap<>(9);
                _columnsTranslationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTranslationTable.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0, null, 1));
                _columnsTranslationTable.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0, null, 1));
                _columnsTranslationTable.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0, null, 1));
                _columnsTranslationTable.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0, null, 1));
                // favorite and isChek are INTEGER NOT NULL in the CREATE statement, so notNull is
                // true here. Changing one side without the other makes the next validation fail.
                _columnsTranslationTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                _columnsTranslationTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, 1));
                _columnsTranslationTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, 1));
                _columnsTranslationTable.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTranslationTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTranslationTable = new HashSet<>(0);
                TableInfo _infoTranslationTable = new TableInfo("TranslationTable", _columnsTranslationTable, _foreignKeysTranslationTable, _indicesTranslationTable);
                TableInfo _existingTranslationTable = TableInfo.read(_db, "TranslationTable");
                if (!_infoTranslationTable.equals(_existingTranslationTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "TranslationTable(com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationTable).\n Expected:\n" + _infoTranslationTable + "\n Found:\n" + _existingTranslationTable);
                }
                HashMap<String, TableInfo.Column> _columnsConversationTable = new HashMap<>(22);
                _columnsConversationTable.put("conversation", new TableInfo.Column("conversation", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
                _columnsConversationTable.put("conversationName", new TableInfo.Column("conversationName", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
                _columnsConversationTable.put("lanToSpeak", new TableInfo.Column("lanToSpeak", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("flagId", new TableInfo.Column("flagId", "INTEGER", true, 0, null, 1));
                _columnsConversationTable.put("flagIdFrom", new TableInfo.Column("flagIdFrom", "INTEGER", true, 0, null, 1));
                _columnsConversationTable.put("savedID", new TableInfo.Column("savedID", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, 1));
                _columnsConversationTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsConversationTable.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, 1));
                // id is key column 1 even though the CREATE statement lists it fourteenth. Columns
                // are compared by name through the map, so list position does not matter.
                _columnsConversationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsConversationTable.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                _columnsConversationTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, 1));
                _columnsConversationTable.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysConversationTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesConversationTable = new HashSet<>(0);
                TableInfo _infoConversationTable = new TableInfo("ConversationTable", _columnsConversationTable, _foreignKeysConversationTable, _indicesConversationTable);
                TableInfo _existingConversationTable = TableInfo.read(_db, "ConversationTable");
                if (!_infoConversationTable.equals(_existingConversationTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "ConversationTable(com.almefen.typing.keyboard.arabickeyboard.data.room.entity.ConversationTable).\n Expected:\n" + _infoConversationTable + "\n Found:\n" + _existingConversationTable);
                }
                HashMap<String, TableInfo.Column> _columnsFavoriteTable = new HashMap<>(9);
                _columnsFavoriteTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFavoriteTable.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                _columnsFavoriteTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesFavoriteTable = new HashSet<>(0);
                TableInfo _infoFavoriteTable = new TableInfo("FavoriteTable", _columnsFavoriteTable, _foreignKeysFavoriteTable, _indicesFavoriteTable);
                TableInfo _existingFavoriteTable = TableInfo.read(_db, "FavoriteTable");
                if (!_infoFavoriteTable.equals(_existingFavoriteTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavoriteTable(com.almefen.typing.keyboard.arabickeyboard.data.room.entity.FavoriteTable).\n Expected:\n" + _infoFavoriteTable + "\n Found:\n" + _existingFavoriteTable);
                }
                // Reached only when all four tables match the expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ec08db602ee1ec35bcc79547eac7f61a", "1053dd88639004804f06490d294d951c");
        // The helper is built from the configuration's name with _openCallback as its callback, so
        // every create, upgrade and open of the file runs the delegate hooks above. A null name
        // gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. The four names are the tables
        // whose changes the tracker reports to observers, and they must match the CREATE
        // statements.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "BookmarkTable", "TranslationTable", "ConversationTable", "FavoriteTable");
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // Empty: no auto-migrations are declared, and getRequiredAutoMigrationSpecs below requires
        // no specs to match.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports. Room checks
        // these at initialization against converter instances supplied through the builder.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(BookmarkDao.class, BookmarkDaoImpl.getConverterClasses());
        _typeConvertersMap.put(TranslationDao.class, TranslationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FavoriteDao.class, FavoriteDaoImpl.getConverterClasses());
        _typeConvertersMap.put(ConversationDao.class, ConversationDaoImpl.getConverterClasses());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, because four deletes
        // plus a VACUUM can block for a long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together. If any execSQL throws, setTransactionSuccessful is
            // skipped and endTransaction rolls all of them back.
            super.beginTransaction();
            // A DELETE without WHERE leaves the AUTOINCREMENT counters in place, so ids are not
            // reused: if the last bookmark had id 7, the first insert after clearing gets 8.
            _db.execSQL("DELETE FROM `BookmarkTable`");
            _db.execSQL("DELETE FROM `TranslationTable`");
            _db.execSQL("DELETE FROM `ConversationTable`");
            _db.execSQL("DELETE FROM `FavoriteTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete. The full WAL checkpoint writes logged pages into
            // the main file, and the cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, and endTransaction above only closes
            // this nesting level. So while a caller's outer transaction is still open, the file is
            // not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BookmarkDao bookmarkDao() {
        // Double-checked locking: the unlocked read returns an existing DAO without contention.
        // The recheck inside synchronized(this) means two threads racing on first use still create
        // only one BookmarkDaoImpl.
        BookmarkDao bookmarkDao;
        if (this._bookmarkDao != null) {
            return this._bookmarkDao;
        }
        synchronized (this) {
            if (this._bookmarkDao == null) {
                this._bookmarkDao = new BookmarkDaoImpl(this);
            }
            bookmarkDao = this._bookmarkDao;
        }
        return bookmarkDao;
    }

    @Override
    public ConversationDao conversationDao() {
        // Same double-checked pattern, locking on the database itself, so each database instance
        // holds one ConversationDaoImpl.
        ConversationDao conversationDao;
        if (this._conversationDao != null) {
            return this._conversationDao;
        }
        synchronized (this) {
            if (this._conversationDao == null) {
                this._conversationDao = new ConversationDaoImpl(this);
            }
            conversationDao = this._conversationDao;
        }
        return conversationDao;
    }

    @Override
    public TranslationDao translationDao() {
        // Same double-checked pattern as bookmarkDao, giving one TranslationDaoImpl per database
        // instance.
        TranslationDao translationDao;
        if (this._translationDao != null) {
            return this._translationDao;
        }
        synchronized (this) {
            if (this._translationDao == null) {
                this._translationDao = new TranslationDaoImpl(this);
            }
            translationDao = this._translationDao;
        }
        return translationDao;
    }

    @Override
    public FavoriteDao favoriteDao() {
        // Same double-checked pattern as bookmarkDao, giving one FavoriteDaoImpl per database
        // instance.
        FavoriteDao favoriteDao;
        if (this._favoriteDao != null) {
            return this._favoriteDao;
        }
        synchronized (this) {
            if (this._favoriteDao == null) {
                this._favoriteDao = new FavoriteDaoImpl(this);
            }
            favoriteDao = this._favoriteDao;
        }
        return favoriteDao;
    }
}
