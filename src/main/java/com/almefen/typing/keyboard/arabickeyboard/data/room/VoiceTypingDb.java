/*
 * Declares the Room database as an abstract RoomDatabase whose accessors hand out the four DAOs.
 * VoiceTypingDb_Impl implements it, defining the tables and creating each DAO once on first call.
 */
package com.almefen.typing.keyboard.arabickeyboard.data.room;

import androidx.room.RoomDatabase;

import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.BookmarkDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.ConversationDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.FavoriteDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.TranslationDao;

public abstract class VoiceTypingDb extends RoomDatabase {
    public abstract BookmarkDao bookmarkDao();

    public abstract ConversationDao conversationDao();

    public abstract FavoriteDao favoriteDao();

    public abstract TranslationDao translationDao();

}
