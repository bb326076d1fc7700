package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.ChatActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.LanguageSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/** The conversation screen through the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends TranslateTestBase {

    /** Taps a microphone, answers the recognizer with heard and returns the language it asked for. */
    private static String speak(ChatActivity chat, int mic, String heard) {
        chat.findViewById(mic).performClick();
        Intent ask = shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(heard))));
        return ask.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    private static String row(RecyclerView rows, int position, int id) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void speechFromEachSideBecomesATranslatedSpokenRow() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        TextToSpeech tts = koin(TextToSpeachHelper.class).getTextToSpeech();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        RecyclerView rows = chat.findViewById(R.id.rvConversation);

        assertEquals("en", speak(chat, R.id.btnSourceMic, "hello friend"));
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("es", server.lastQuery().get("tl"));
        assertEquals("hola amigo", shadowOf(tts).getLastSpokenText());
        assertEquals("es", speak(chat, R.id.btnTargetMic, "agua"));
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("en", server.lastQuery().get("tl"));
        assertEquals("water", shadowOf(tts).getLastSpokenText());
        assertEquals("hola amigo", row(rows, 0, R.id.tv_translated_text));
        assertEquals("water", row(rows, 1, R.id.tv_translated_text));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_speaker).performClick();
        assertEquals("hola amigo", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void deleteClearsTheConversationAndShowsTheEmptyState() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertEquals(View.GONE, chat.findViewById(R.id.btnDelete).getVisibility());
        speak(chat, R.id.btnSourceMic, "water");
        RecyclerView rows = chat.findViewById(R.id.rvConversation);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btnDelete).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tvNoConversationFound).getVisibility());

        chat.findViewById(R.id.btnDelete).performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, chat.findViewById(R.id.btnDelete).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tvNoConversationFound).getVisibility());
    }

    @Test
    public void pickedLanguagesAreKeptAfterARestart() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.findViewById(R.id.llInputLanguage).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("lnguage_code", "fr"));
        chat.findViewById(R.id.llOutputLanguage).performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("lnguage_code", "ar"));

        GlobalContextExtKt.stopKoin();
        RuntimeEnvironment.getApplication().onCreate();
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertEquals("French (français)", ((TextView) again.findViewById(R.id.tvInputLanguage)).getText().toString());
        assertEquals("Arabic (العربية)", ((TextView) again.findViewById(R.id.tvOutputLanguage)).getText().toString());
        assertEquals("ar", speak(again, R.id.btnTargetMic, "مرحبا"));
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.rvConversation)).getAdapter().getItemCount() == 1);
        assertEquals("fr", server.lastQuery().get("tl"));
    }
}
