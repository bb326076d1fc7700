package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.ChatActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.FavoriteTranslationActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.TranslateActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.TranslationHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The translate screen, its history and favourites screens, through the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest extends TranslateTestBase {

    private static TranslateActivity translate(String text) throws Exception {
        TranslateActivity screen = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etText)).setText(text);
        screen.findViewById(R.id.btnTranslate).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void translationIsCleanedShownAndStoredWithItsId() throws Exception {
        TranslateActivity screen = translate("  Hello \t world?#\n");
        waitUntil(() -> screen.getCurrentTranslation() != null);
        assertEquals("Hello world", server.lastQuery().get("q"));
        assertEquals("es", server.lastQuery().get("tl"));
        assertEquals("hola mundo", text(screen, R.id.tvResut));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clResult).getVisibility());
        TranslationEntry stored = translations().get(0);
        assertEquals("hola mundo", stored.outputStr);
        assertEquals(stored.id, screen.getCurrentTranslation().id);
        assertTrue(stored.id > 0);

        screen.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hola mundo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.ivClear).performClick();
        assertEquals("", text(screen, R.id.etText));
        assertEquals(View.GONE, screen.findViewById(R.id.clResult).getVisibility());
        screen.findViewById(R.id.ivPaste).performClick();
        assertEquals("hola mundo", text(screen, R.id.etText));
        screen.findViewById(R.id.ivShare).performClick();
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hola mundo", shared.getStringExtra(Intent.EXTRA_TEXT));

        TextToSpeech tts = koin(TextToSpeachHelper.class).getTextToSpeech();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es", "US"));
        screen.findViewById(R.id.ivSpeak).performClick();
        assertEquals("hola mundo", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void emptyTextAndNoConnectionSendNothing() throws Exception {
        translate("  ");
        assertEquals("Enter  text to translate", ShadowToast.getTextOfLatestToast());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        TranslateActivity screen = translate("hello");
        assertEquals("Turn on Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnTranslate).getVisibility());
        assertNull(server.lastQuery().get("q"));
        assertTrue(translations().isEmpty());
    }

    @Test
    public void heartTogglesTheFavourite() throws Exception {
        TranslateActivity screen = translate("good morning");
        waitUntil(() -> screen.getCurrentTranslation() != null);
        screen.findViewById(R.id.ivFavorite).performClick();
        waitUntil(() -> favorites().size() == 1 && translations().get(0).favorite);
        assertEquals("buenos días", favorites().get(0).outputStr);
        screen.findViewById(R.id.ivFavorite).performClick();
        waitUntil(() -> favorites().isEmpty() && !translations().get(0).favorite);
    }

    @Test
    public void historyEntryFillsTheTranslateScreenAndClearEmptiesIt() throws Exception {
        TranslationEntry entry = new TranslationEntry("en", "fr", "hello world", "bonjour monde", "en", "fr");
        entry.id = (int) insert(entry);
        TranslateActivity screen = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        screen.findViewById(R.id.btnHistory).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(TranslationHistoryActivity.class.getName(), open.getComponent().getClassName());

        TranslationHistoryActivity history = Robolectric.buildActivity(TranslationHistoryActivity.class, open).setup().get();
        RecyclerView list = history.findViewById(R.id.rvTranslations);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(history.isFinishing());
        Intent picked = shadowOf(history).getResultIntent();
        shadowOf(screen).receiveResult(open, shadowOf(history).getResultCode(), picked);
        assertEquals("hello world", text(screen, R.id.etText));
        assertEquals("bonjour monde", text(screen, R.id.tvResut));
        assertEquals("French (français)", text(screen, R.id.tvOutputLanguage));

        TranslationHistoryActivity again = Robolectric.buildActivity(TranslationHistoryActivity.class).setup().get();
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.rvTranslations)).getAdapter().getItemCount() == 1);
        again.findViewById(R.id.btnClear).performClick();
        waitUntil(() -> translations().isEmpty());
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rvTranslations)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvNoTranslations).getVisibility());
    }

    @Test
    public void favouritesScreenListsAndClearsOnlyFavourites() throws Exception {
        TranslationEntry entry = new TranslationEntry("en", "es", "water", "agua", "en", "es");
        entry.id = (int) insert(entry);
        entry.setChecked(true);
        repo().toggleFavorite(entry);
        waitUntil(() -> favorites().size() == 1);
        TranslateActivity screen = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        screen.findViewById(R.id.btnFavorite).performClick();
        assertEquals(FavoriteTranslationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.btnConversation).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        FavoriteTranslationActivity favourites = Robolectric.buildActivity(FavoriteTranslationActivity.class).setup().get();
        waitUntil(() -> ((RecyclerView) favourites.findViewById(R.id.rvTranslations)).getAdapter().getItemCount() == 1);
        favourites.findViewById(R.id.btnClear).performClick();
        waitUntil(() -> favorites().isEmpty());
        assertEquals(1, translations().size());
    }
}
