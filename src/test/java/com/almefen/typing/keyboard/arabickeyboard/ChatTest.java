/*
 * Drives the conversation screen as a user would and checks what it says aloud, what it lists and
 * what it keeps after a restart. The speak helper taps a microphone, answers the speech request
 * the screen started with a result list holding one phrase, and waits until the conversation list
 * reaches the expected row count. The list helper gives that list a size so its rows get bound.
 * Text-to-speech is made ready by hand before any speech, because the helper's engine reports
 * nothing on its own.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import androidx.recyclerview.widget.RecyclerView;
import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.ChatActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The conversation screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends TranslateTestBase {

    // Answers a microphone with heard; gives the language it asked for.
    private static String speak(ChatActivity chat, int mic, String heard, int rows) throws Exception {
        // The click makes the screen start a speech-recognition activity, which is read back on
        // the next line to learn the requested language.
        chat.findViewById(mic).performClick();
        Intent ask = shadowOf(chat).getNextStartedActivity();
        // The result code -1 is Activity.RESULT_OK, and the heard text goes under the recognizer's
        // standard results key, as a real recognizer would return it.
        shadowOf(chat).receiveResult(ask, -1, new Intent().putStringArrayListExtra(
                "android.speech.extra.RESULTS", new ArrayList<>(List.of(heard))));
        // Waiting on the row count rather than returning at once gives the translation time to
        // arrive before the caller checks spoken text.
        waitUntil(() -> list(chat).getAdapter().getItemCount() == rows);
        return ask.getStringExtra("android.speech.extra.LANGUAGE");
    }

    /**
     * Measuring and laying out the list to 500 by 500 makes it bind its visible rows; without a
     * layout, findViewHolderForAdapterPosition finds no holder.
     */
    private static RecyclerView list(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rvConversation);
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        return list;
    }

    @Test
    public void speechFromEachSideBecomesASpokenRowAndDeleteClears() throws Exception {
        ChatActivity chat = start(ChatActivity.class);
        TextToSpeech tts = koin(TextToSpeachHelper.class).getTextToSpeech();
        // The shadow's init listener is called with SUCCESS so the helper treats the engine as
        // ready to speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Both languages are marked available so that setting English or Spanish on the engine
        // succeeds.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        // The source microphone asks for English, and "hello friend" becomes one row whose
        // translation is spoken in Spanish.
        assertEquals("en", speak(chat, R.id.btnSourceMic, "hello friend", 1));
        assertEquals("hola amigo", shadowOf(tts).getLastSpokenText());
        assertEquals("es", shadowOf(tts).getCurrentLanguage().getLanguage());
        // The target microphone reverses the pair: it asks for Spanish, and the reply is spoken in
        // English, giving the second row.
        assertEquals("es", speak(chat, R.id.btnTargetMic, "agua", 2));
        assertEquals("water", shadowOf(tts).getLastSpokenText());
        assertEquals("en", shadowOf(tts).getCurrentLanguage().getLanguage());
        RecyclerView.ViewHolder first = list(chat).findViewHolderForAdapterPosition(0);
        assertEquals("hola amigo", ((android.widget.TextView) first.itemView.findViewById(R.id.tv_translated_text)).getText().toString());
        // The row's speaker replays its translated text in the row's target language, whatever
        // language was used last.
        first.itemView.findViewById(R.id.ib_speaker).performClick();
        assertEquals("hola amigo", shadowOf(tts).getLastSpokenText());
        assertEquals("es", shadowOf(tts).getCurrentLanguage().getLanguage());

        assertTrue(chat.findViewById(R.id.btnDelete).isShown());
        // Deleting empties the list, hides the delete button and shows the empty-conversation
        // message.
        chat.findViewById(R.id.btnDelete).performClick();
        assertEquals(0, list(chat).getAdapter().getItemCount());
        assertFalse(chat.findViewById(R.id.btnDelete).isShown());
        assertTrue(chat.findViewById(R.id.tvNoConversationFound).isShown());
    }

    @Test
    public void picksAreKeptAfterARestart() throws Exception {
        ChatActivity chat = start(ChatActivity.class);
        chat.findViewById(R.id.llInputLanguage).performClick();
        // The picker's result carries the chosen code under the key "lnguage_code", spelled as the
        // screen reads it.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), -1, new Intent().putExtra("lnguage_code", "fr"));
        restart();
        // A fresh screen after the restart still shows French, so the pick was stored rather than
        // held in memory.
        assertEquals("French (français)", text(start(ChatActivity.class), R.id.tvInputLanguage));
    }
}
