package com.almefen.typing.keyboard.arabickeyboard.data.room.dao;

/**
 * Declares no methods, so callers get no query operations through it.
 */
public interface ConversationDao {
}
