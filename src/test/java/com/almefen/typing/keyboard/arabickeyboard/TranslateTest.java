/*
 * Robolectric tests of the translate, history and favourites screens, run against the local
 * translation server that TranslateTestBase starts per test. Translation and storage finish off
 * the click's call stack, so tests poll with waitUntil instead of asserting right after a click.
 * Screens that open other screens are checked through the shadow's recorded start intents, and
 * replies are fed back with receiveResult.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.speech.tts.TextToSpeech;
import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;
import android.net.ConnectivityManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The translate, history and favourites screens. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest extends TranslateTestBase {

    /**
     * Types the text and taps translate, then advances the main looper clock by 400 ms so delayed
     * posts run; the server reply can still arrive later, which is why callers wait on the result.
     */
    private static TranslateActivity translate(String text) {
        TranslateActivity screen = start(TranslateActivity.class);
        ((TextView) screen.findViewById(R.id.etText)).setText(text);
        screen.findViewById(R.id.btnTranslate).performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        return screen;
    }

    /**
     * Waits for the adapter to hold size items, then measures and lays the list out at 500 by 500
     * so view holders exist for findViewHolderForAdapterPosition.
     */
    private static RecyclerView list(Activity screen, int size) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rvTranslations);
        waitUntil(() -> list.getAdapter().getItemCount() == size);
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        return list;
    }

    @Test
    public void translationIsShownAndStored() throws Exception {
        // Surrounding spaces, the tab, the question mark, the hash and the newline must all be
        // gone from the query the server receives.
        TranslateActivity screen = translate("  Hello \t world?#\n");
        waitUntil(() -> screen.getCurrentTranslation() != null);
        assertEquals("Hello world", server.lastQuery().get("q"));
        assertEquals("hola mundo", text(screen, R.id.tvResut));
        assertTrue(screen.findViewById(R.id.clResult).isShown());
        // Only one entry exists, and the screen's current translation must point at that stored
        // row by id.
        assertEquals("hola mundo", translations().get(0).outputStr);
        assertEquals(translations().get(0).id, screen.getCurrentTranslation().id);
    }

    @Test
    public void emptyTextOrNoConnectionSendsNothing() throws Exception {
        translate(" ");
        // The expected text includes the double space, so it must match the toast message exactly.
        assertEquals("Enter  text to translate", ShadowToast.getTextOfLatestToast());
        // Clearing the active network info makes the screen see no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        translate("hello");
        assertEquals("Turn on Internet Connection", ShadowToast.getTextOfLatestToast());
        // A null query shows that neither the blank nor the offline attempt reached the server.
        assertNull(server.lastQuery().get("q"));
    }

    @Test
    public void heartTogglesTheFavouriteAndItsScreenClearsIt() throws Exception {
        TranslateActivity screen = translate("good morning");
        waitUntil(() -> screen.getCurrentTranslation() != null);
        // on runs 1 then 0: the first tap must give one favourite with the entry flagged, the
        // second none with the flag cleared; size copies on because the lambda needs an
        // effectively final value.
        for (int on = 1; on >= 0; on--) {
            screen.findViewById(R.id.ivFavorite).performClick();
            int size = on;
            waitUntil(() -> favorites().size() == size && translations().get(0).favorite == (size == 1));
        }
        // A third tap marks it again so the favourites screen has one row for its clear button to
        // remove.
        screen.findViewById(R.id.ivFavorite).performClick();
        waitUntil(() -> favorites().size() == 1);
        Activity favourites = start(FavoriteTranslationActivity.class);
        list(favourites, 1);
        favourites.findViewById(R.id.btnClear).performClick();
        list(favourites, 0);
        assertTrue(favorites().isEmpty());
    }

    @Test
    public void historyEntryFillsTheScreen() throws Exception {
        insert(entry("hello world", "hola mundo"));
        TranslateActivity screen = start(TranslateActivity.class);
        screen.findViewById(R.id.btnHistory).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // Built with the intent the translate screen started, so the history screen gets the same
        // extras it would in the app.
        Activity history = Robolectric.buildActivity(TranslationHistoryActivity.class, open).setup().get();
        list(history, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Hands the history screen's result back to the translate screen as if it had returned,
        // which fills both fields.
        shadowOf(screen).receiveResult(open, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("hello world", text(screen, R.id.etText));
        assertEquals("hola mundo", text(screen, R.id.tvResut));
    }

    @Test
    public void historyClearEmptiesTableAndList() throws Exception {
        insert(entry("water", "agua"));
        Activity history = start(TranslationHistoryActivity.class);
        list(history, 1);
        history.findViewById(R.id.btnClear).performClick();
        list(history, 0);
        assertTrue(translations().isEmpty());
        assertTrue(history.findViewById(R.id.tvNoTranslations).isShown());
    }

    @Test
    public void resultIsCopiedSharedSpokenAndInputClearedPasted() throws Exception {
        TranslateActivity screen = translate("hello world");
        waitUntil(() -> screen.getCurrentTranslation() != null);
        screen.findViewById(R.id.ivCopy).performClick();
        assertEquals("hola mundo", screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.ivShare).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser intent does, so
        // the test unwraps it.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("hola mundo", share.getStringExtra(Intent.EXTRA_TEXT));
        TextToSpeech tts = koin(TextToSpeachHelper.class).getTextToSpeech();
        // The test fires onInit itself and registers es-US as available before tapping speak, so
        // the speech request can go through.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.forLanguageTag("es-US"));
        screen.findViewById(R.id.ivSpeak).performClick();
        assertEquals("hola mundo", shadowOf(tts).getLastSpokenText());
        screen.findViewById(R.id.ivClear).performClick();
        assertEquals("", text(screen, R.id.etText));
        assertFalse(screen.findViewById(R.id.clResult).isShown());
        // Paste reads the clipboard that the copy tap filled earlier, so this step depends on the
        // order above.
        screen.findViewById(R.id.ivPaste).performClick();
        assertEquals("hola mundo", text(screen, R.id.etText));
        screen.findViewById(R.id.btnConversation).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedLanguagesAreShownKeptAndUsed() throws Exception {
        TranslateActivity screen = start(TranslateActivity.class);
        int[] sides = {R.id.llInputLanguage, R.id.llOutputLanguage};
        String[] codes = {"ar", "en"};
        for (int i = 0; i < 2; i++) {
            screen.findViewById(sides[i]).performClick();
            Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(LanguageSelectionActivity.class.getName(), asked.getComponent().getClassName());
            // The reply uses the extra key exactly as the selection result is read by the screen.
            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("lnguage_code", codes[i]));
        }
        // Checking a newly started screen too shows the picked languages were kept and not only
        // shown.
        for (Activity shown : new Activity[] {screen, start(TranslateActivity.class)}) {
            assertEquals("Arabic (العربية)", text(shown, R.id.tvInputLanguage));
            assertEquals("English (En)", text(shown, R.id.tvOutputLanguage));
        }
        ((TextView) screen.findViewById(R.id.etText)).setText("ماء صديق");
        screen.findViewById(R.id.btnTranslate).performClick();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Expecting this English result shows the request used the picked Arabic-to-English pair.
        waitUntil(() -> "water friend".equals(text(screen, R.id.tvResut)));
    }
}
