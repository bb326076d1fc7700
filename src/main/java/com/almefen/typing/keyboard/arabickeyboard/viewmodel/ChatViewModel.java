/*
 * Keeps a chat translation session: messages build up in the repository's history LiveData, which
 * this class creates on the first add and otherwise appends to in place and re-posts so observers
 * redraw. Language choices for both sides are read and saved through the repository, translation
 * requests pass straight to it, and each speech request calls stopSpeaking before speakText.
 */
package com.almefen.typing.keyboard.arabickeyboard.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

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
     * Setting a LiveData to its own current value fires its observers again, which is needed
     * because adding to the held list changes no reference LiveData can see. setValue must run on
     * the main thread.
     */
    private final <T> void refreshLiveData(MutableLiveData<T> liveData) {
        liveData.setValue(liveData.getValue());
    }

    public final void addChatMessage(Conversation chatMessage) {
        // With no list yet, a fresh list holding just this message is posted; after that, the same
        // list is appended to and re-posted.
        if (repository.getHistoryLiveData().getValue() == null) {
            ArrayList<Conversation> conversations = new ArrayList<>();
            conversations.add(chatMessage);
            repository.getHistoryLiveData().setValue(conversations);
        } else {
            ArrayList<Conversation> conversations = repository.getHistoryLiveData().getValue();
            conversations.add(chatMessage);
            refreshLiveData(repository.getHistoryLiveData());
        }
    }

    public final MutableLiveData<ArrayList<Conversation>> getConversationList() {
        return repository.getHistoryLiveData();
    }

    public final int getLanguageFlag(String code) {
        return repository.getCountryId(code);
    }

    public final String getLanguageName(String code) {
        return repository.getLanguageCode(code);
    }

    public final String getLasSelectedConvDestLanguageCode() {
        return repository.getConverDestLanPos();
    }

    public final String getLasSelectedConvSourceLanguageCode() {
        return repository.getConverSourceLanPos();
    }

    public final void clearConversation() {
        // Re-posts the current history unchanged, so observers receive the same list again.
        refreshLiveData(repository.getHistoryLiveData());
    }

    public final void speak(String lang, String text) {
        repository.stopSpeaking();
        repository.speakText(lang, text);
    }

    public final void saveDestLanguageCode(String value) {
        repository.setConverDestLanPos(value);
    }

    public final void saveSourceLanguageCode(String value) {
        repository.setConverSourceLanPos(value);
    }

    public final void translate(ListItem postObj, boolean translateConsecutively, LanguageSelectionListener callBack) {
        repository.translateText(postObj, translateConsecutively, callBack);
    }

    // The names the chat screen and its rows call these by.

    public final void addMessage(Conversation chatMessage) {
        addChatMessage(chatMessage);
    }

    /**
     * Speaks the translation of the message whose chat id is chatId; an unknown id says nothing.
     */
    public final void speakTranslation(String lang, String chatId) {
        ArrayList<Conversation> conversations = repository.getHistoryLiveData().getValue();
        if (conversations == null) {
            return;
        }
        // Linear scan that stops at the first match, so with duplicate ids only the first message
        // is spoken. chatId must be non-null because equals is called on it.
        for (Conversation conversation : conversations) {
            if (chatId.equals(conversation.getChatId())) {
                speak(lang, conversation.outputStr);
                return;
            }
        }
    }
}
