/*
 * Extends TranslationEntry with the fields of a chat message and a saved conversation, which
 * ConversationDaoImpl binds column by column into ConversationTable. Callers write the public
 * fields directly, while the chat fields stay private behind getters and setters. equals matches
 * on chat id or saved id instead of comparing every field.
 */
package com.almefen.typing.keyboard.arabickeyboard.data.room.entity;

public class Conversation extends TranslationEntry {

    /**
     * String fields start as empty text, so a fresh Conversation binds '' rather than NULL to
     * these columns.
     */
    public String conversation = "";
    public int total;
    public String conversationName = "";
    public boolean isChecked;
    public String lanToSpeak = "";
    public int flagId;
    public int flagIdFrom;
    public String savedId = "";
    /**
     * Nothing is assigned here, so chatId, message and dateTime start null and bind as NULL, while
     * userId starts at 0.
     */
    private String chatId;
    private boolean isMe;
    private String message;
    private long userId;
    private String dateTime;

    public Conversation() {

        super("", "", "", "");
    }

    public Conversation(String quesId , String quesName , String isChecked , String lang, String extra) {

        super(quesId,quesName,isChecked,lang);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        final Conversation other = (Conversation) obj;
        // A failed comparison (e.g. a null saved id) counts as not equal.
        boolean b = false;
        try {
            // Two conversations are equal when either the chat id or a set saved id matches;
            // hashCode is not overridden to agree with this.
            b = this.chatId != null && this.chatId.equals(other.chatId)
                    || !this.savedId.isEmpty() && this.savedId.equals(other.savedId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    public String getChatId() {
        return this.chatId;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public String getMessage() {
        return this.message;
    }

    public long getUserId() {
        return this.userId;
    }

    public boolean isMe() {
        return this.isMe;
    }

    public void setChatId(String str) {
        this.chatId = str;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    public void setLanToSpeak(String str) {
        this.lanToSpeak = str;
    }

    public void setMe(boolean isMe) {
        this.isMe = isMe;
    }
}
