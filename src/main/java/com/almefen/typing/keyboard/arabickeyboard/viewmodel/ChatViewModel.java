package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y;

import com.almefen.typing.keyboard.arabickeyboard.Model.LanguageSelectionListener;
import com.almefen.typing.keyboard.arabickeyboard.Model.ListItem;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Conversation;

import java.util.ArrayList;

public final class ChatViewModel extends ViewModel {

    private DataRepository repository;

    public ChatViewModel(DataRepository dataRepositry) {
        repository = dataRepositry;
    }

    /**
     * Hands the holder's current value back to it unchanged. This is used after a list inside it
     * was changed in place.
     */
    private final <T> void refreshLiveData(y<T> liveData) {
        liveData.l(liveData.e());
    }

    /**
     * With no list yet, a new one-element list is handed in. Otherwise the message is appended to
     * the existing list in place and that same list is passed back through refreshLiveData.
     */
    public final void addChatMessage(Conversation chatMessage) {
        if (repository.getHistoryLiveData().e() == null) {
            ArrayList<Conversation> conversations = new ArrayList<>();
            conversations.add(chatMessage);
            repository.getHistoryLiveData().l(conversations);
        } else {
            ArrayList<Conversation> conversations = repository.getHistoryLiveData().e();
            conversations.add(chatMessage);
            refreshLiveData(repository.getHistoryLiveData());
        }
    }

    public final y<ArrayList<Conversation>> getChatMessages() {
        return repository.getHistoryLiveData();
    }

    public final int getLanguageId(String code) {
        return repository.getCountryId(code);
    }

    public final String getLanguageName(String code) {
        return repository.getLanguageCode(code);
    }

    public final String getLastMessage() {
        return repository.getConverDestLanPos();
    }

    public final String getCurrentLanguage() {
        return repository.getConverSourceLanPos();
    }

    public final void refreshChatMessages() {
        refreshLiveData(repository.getHistoryLiveData());
    }

    /**
     * Always stops the repository's speech before speaking text in lang. No data is stored here.
     */
    public final void saveChat(String lang, String text) {
        repository.stopSpeaking();
        repository.speakText(lang, text);
    }

    public final void setLanguageA(String value) {
        repository.setConverDestLanPos(value);
    }

    public final void setLanguageB(String value) {
        repository.setConverSourceLanPos(value);
    }

    public final void postChat(ListItem postObj, boolean translateConsecutively, LanguageSelectionListener callBack) {
        repository.translateText(postObj, translateConsecutively, callBack);
    }

    // The names the chat screen and its rows call these by.

    public final y<ArrayList<Conversation>> getConversationList() {
        return getChatMessages();
    }

    public final void addMessage(Conversation chatMessage) {
        addChatMessage(chatMessage);
    }

    /**
     * Called once the screen has emptied the list in place; observers then see the empty list.
     */
    public final void clearConversation() {
        refreshChatMessages();
    }

    public final int getLanguageFlag(String code) {
        return getLanguageId(code);
    }

    public final String getLasSelectedConvSourceLanguageCode() {
        return getCurrentLanguage();
    }

    public final String getLasSelectedConvDestLanguageCode() {
        return getLastMessage();
    }

    public final void saveSourceLanguageCode(String value) {
        setLanguageB(value);
    }

    public final void saveDestLanguageCode(String value) {
        setLanguageA(value);
    }

    public final void translate(ListItem postObj, boolean translateConsecutively, LanguageSelectionListener callBack) {
        postChat(postObj, translateConsecutively, callBack);
    }

    public final void speak(String lang, String text) {
        saveChat(lang, text);
    }

    /**
     * Speaks the translation of the message whose chat id is chatId; an unknown id says nothing.
     */
    public final void speakTranslation(String lang, String chatId) {
        ArrayList<Conversation> conversations = repository.getHistoryLiveData().e();
        if (conversations == null) {
            return;
        }
        for (Conversation conversation : conversations) {
            if (chatId.equals(conversation.getChatId())) {
                saveChat(lang, conversation.outputStr);
                return;
            }
        }
    }
}
