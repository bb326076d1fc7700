/*
 * Describes how Conversation objects map to rows of ConversationTable. The constructor creates,
 * against the given Room database, an INSERT OR REPLACE adapter that binds 22 columns in a fixed
 * order, a delete adapter keyed on id, and two shared delete statements, one for all rows and one
 * filtered on savedID. Each adapter's createQuery text and its bind method must agree, because
 * placeholders are filled by position, not by name.
 */
package com.almefen.typing.keyboard.arabickeyboard.data.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Conversation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class ConversationDaoImpl implements ConversationDao {

    public ConversationDaoImpl(RoomDatabase database) {
        new EntityInsertionAdapter<Conversation>(database) {
            @Override
            public String createQuery() {
                // The 14th placeholder is the id and is wrapped in nullif, so a Conversation whose
                // id is 0 is inserted with a NULL id; OR REPLACE removes any row that conflicts on
                // a unique key before inserting.
                return "INSERT OR REPLACE INTO `ConversationTable` (`conversation`,`total`,`conversationName`,`isChecked`,`lanToSpeak`,`flagId`,`flagIdFrom`,`savedID`,`chatId`,`isMe`,`message`,`userId`,`dateTime`,`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`favorite`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Conversation conversation) {
                // Each nullable String becomes SQL NULL when null and is bound as text otherwise,
                // because bindString rejects null.
                if (conversation.conversation == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, conversation.conversation);
                }
                // Ints are widened to long; total, flagId and flagIdFrom need no null case because
                // they are primitives.
                statement.bindLong(2, (long) conversation.total);
                if (conversation.conversationName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, conversation.conversationName);
                }
                // Booleans are stored as 1 or 0; e.g. isChecked true binds 1.
                statement.bindLong(4, conversation.isChecked ? 1 : 0);
                if (conversation.lanToSpeak == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, conversation.lanToSpeak);
                }
                statement.bindLong(6, (long) conversation.flagId);
                statement.bindLong(7, (long) conversation.flagIdFrom);
                // savedId fills the savedID column; it starts as an empty string in Conversation,
                // so it binds '' rather than NULL unless set to null.
                if (conversation.savedId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, conversation.savedId);
                }
                // Fields that Conversation keeps private are read through getters; the public ones
                // are read directly.
                if (conversation.getChatId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, conversation.getChatId());
                }
                statement.bindLong(10, conversation.isMe() ? 1 : 0);
                if (conversation.getMessage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, conversation.getMessage());
                }
                // userId is already a long and is bound unchanged.
                statement.bindLong(12, conversation.getUserId());
                if (conversation.getDateTime() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, conversation.getDateTime());
                }
                // Bound at position 14 to match where the query puts nullif(?, 0); moving either
                // one alone would shift every later column.
                statement.bindLong(14, (long) conversation.id);
                // Positions 15 to 22 come from fields Conversation inherits from TranslationEntry,
                // the same fields FavoriteDaoImpl reads for FavoriteTable.
                if (conversation.inputLanguage == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, conversation.inputLanguage);
                }
                if (conversation.outputLanguage == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, conversation.outputLanguage);
                }
                if (conversation.inputStr == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, conversation.inputStr);
                }
                if (conversation.outputStr == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, conversation.outputStr);
                }
                statement.bindLong(19, conversation.favorite ? 1 : 0);
                if (conversation.getSourceLanCode() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, conversation.getSourceLanCode());
                }
                if (conversation.getDestLanCode() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, conversation.getDestLanCode());
                }
                statement.bindLong(22, conversation.isChek ? 1 : 0);
            }
        };
        new EntityDeletionOrUpdateAdapter<Conversation>(database) {
            @Override
            public String createQuery() {
                // Deletes the row whose id equals the Conversation's id; no other field of the
                // passed object affects which row goes.
                return "DELETE FROM `ConversationTable` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Conversation conversation) {
                statement.bindLong(1, (long) conversation.id);
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row of ConversationTable; there are no placeholders to bind.
                return "delete  from ConversationTable";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Takes one savedID pattern; with LIKE, a value holding % or _ can match several
                // rows, and a plain value matches the same text ignoring ASCII case.
                return "delete from ConversationTable where savedID like ?";
            }
        };
    }

    /**
     * Returns no type converter classes; every bound value is a String, a long or a 0/1 boolean.
     */
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }
}
