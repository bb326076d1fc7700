/*
 * Drives the test keyboard pad, its bookmark list and the language picker under Robolectric, and
 * checks what each button stores, starts or shows. Each test builds an activity with setup, clicks
 * views, and reads the intent that the activity's shadow recorded. To play a screen returning, it
 * builds the started screen from that intent, then hands its result back with receiveResult.
 * Bookmarks are read from the DataRepository held in the Koin global context; those reads answer
 * through a callback, so waitFor polls them while idling the main looper. The speech test that
 * needs a voice swaps in a shadow engine that accepts every locale.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Bookmark;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.BookmarkActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.LanguageSelectionActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.TestKeyboardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The test pad, its bookmarks screen and the language picker. */
@RunWith(RobolectricTestRunner.class)
public class PadTest {

    /** A speech engine that has every language, as a device with voice data does. */
    @Implements(TextToSpeech.class)
    public static class EngineWithVoices extends ShadowTextToSpeech {
        @Implementation
        @Override
        protected int isLanguageAvailable(Locale lang) {
            return TextToSpeech.LANG_AVAILABLE;
        }
    }

    @After
    public void stopKoin() {
        // Drops the global Koin context after each test so that beans and stored state do not
        // carry over into the next test.
        GlobalContextExtKt.stopKoin();
    }

    private static <T> T koin(Class<T> type) {
        // Turns the Java class into a Kotlin KClass for Koin's lookup; the two nulls ask for the
        // unqualified definition with no parameters.
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times, 20 ms apart (about 10 seconds). Each round idles the main
        // looper so that posted callbacks can run and change what the condition sees.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more here, so a run that ends by reaching the limit fails
        // with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<Bookmark> storedBookmarks() throws InterruptedException {
        // getBookmarks hands its list to a callback that may run on another thread; the
        // AtomicReference carries it back, and returning Unit satisfies the Kotlin function type.
        AtomicReference<List<Bookmark>> out = new AtomicReference<>();
        koin(DataRepository.class).getBookmarks(list -> {
            out.set(list);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> out.get() != null);
        return out.get();
    }

    private static View row(Activity activity, int rvId, int position) {
        RecyclerView rv = activity.findViewById(rvId);
        // Measures and lays out the list at 1080 by 4000 pixels so that rows are bound without a
        // window. A position outside that area has no holder, and reading itemView would then
        // throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bookmarkFromPadIsListedAndItsTextComesBack() throws Exception {
        TestKeyboardActivity pad = Robolectric.buildActivity(TestKeyboardActivity.class).setup().get();
        pad.findViewById(ViewIds.ivBookmark).performClick(); // empty text: nothing stored
        ((EditText) pad.findViewById(ViewIds.etText)).setText("marhaba");
        pad.findViewById(ViewIds.ivBookmark).performClick();
        // Waits until the repository holds one bookmark; the check after it confirms that the one
        // stored is the typed text.
        waitFor(() -> {
            try {
                return storedBookmarks().size() == 1;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("marhaba", storedBookmarks().get(0).getText());

        // Clearing the field first means the final check can only pass if the text came back
        // through the bookmark result.
        pad.findViewById(ViewIds.ivClear).performClick();
        pad.findViewById(ViewIds.btnHistory).performClick();
        // The history button starts the list for a result; the same intent is used both to build
        // the list activity and to route its result back to the pad.
        Intent started = shadowOf(pad).getNextStartedActivityForResult().intent;
        assertEquals(BookmarkActivity.class.getName(), started.getComponent().getClassName());

        BookmarkActivity list = Robolectric.buildActivity(BookmarkActivity.class, started).setup().get();
        RecyclerView rv = list.findViewById(ViewIds.rvBookmarks);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View first = row(list, ViewIds.rvBookmarks, 0);
        assertEquals("marhaba", ((TextView) first.findViewById(ViewIds.tvName)).getText().toString());
        // Tapping a row finishes the list with RESULT_OK and a result intent carrying the row's
        // text.
        first.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // Plays the list's return by handing its result intent to the pad, which puts the text
        // back into the field.
        shadowOf(pad).receiveResult(started, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("marhaba", text(pad, ViewIds.etText));
    }

    @Test
    public void rowMenuDeletesTheBookmarkAndTheRestStays() throws Exception {
        DataRepository repository = koin(DataRepository.class);
        // Each save is awaited before the next one, so the list screen later finds both rows
        // already stored.
        repository.saveHistory("first");
        waitFor(() -> {
            try {
                return storedBookmarks().size() == 1;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        repository.saveHistory("second");
        waitFor(() -> {
            try {
                return storedBookmarks().size() == 2;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });

        BookmarkActivity list = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        RecyclerView rv = list.findViewById(ViewIds.rvBookmarks);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View firstRow = row(list, ViewIds.rvBookmarks, 0);
        // Row order is not assumed; whichever name sits in the first row is the one deleted.
        String deleted = ((TextView) firstRow.findViewById(ViewIds.tvName)).getText().toString();
        firstRow.findViewById(ViewIds.ivMenu).performClick();
        // The shadow records the popup menu shown most recently, which here is the one opened by
        // the row's menu icon.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu);
        // Calls the menu's listener directly with the delete item, as a tap on that entry would.
        shadowOf(menu).getOnMenuItemClickListener()
                .onMenuItemClick(menu.getMenu().findItem(R.id.bookmark_menu_delete));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);

        // The survivor is the other of the two names; for example, deleting "second" must leave
        // "first".
        String kept = "first".equals(deleted) ? "second" : "first";
        View left = row(list, ViewIds.rvBookmarks, 0);
        assertEquals(kept, ((TextView) left.findViewById(ViewIds.tvName)).getText().toString());
        // Checks the storage as well as the adapter, so the delete must have reached the
        // repository.
        List<Bookmark> stored = storedBookmarks();
        assertEquals(1, stored.size());
        assertEquals(kept, stored.get(0).getText());
    }

    @Test
    public void pickedLanguageComesBackAndThePadShowsItsName() throws Exception {
        TestKeyboardActivity pad = Robolectric.buildActivity(TestKeyboardActivity.class).setup().get();
        pad.findViewById(ViewIds.tvLanguage).performClick();
        Intent started = shadowOf(pad).getNextStartedActivityForResult().intent;
        assertEquals(LanguageSelectionActivity.class.getName(), started.getComponent().getClassName());
        // The pad sends its current language code under "source_language_code"; a fresh pad starts
        // at "en".
        assertEquals("en", started.getStringExtra("source_language_code"));

        LanguageSelectionActivity picker = Robolectric.buildActivity(LanguageSelectionActivity.class, started).setup().get();
        // Idles the looper so that the picker's list is filled before rows are laid out.
        ShadowLooper.idleMainLooper();
        // English (first) is the one passed in, so only its row is marked.
        assertEquals(View.VISIBLE, row(picker, ViewIds.rvLanguages, 0).findViewById(ViewIds.ivSelection).getVisibility());
        // Position 4 is the Arabic row that is picked below.
        assertEquals(View.INVISIBLE, row(picker, ViewIds.rvLanguages, 4).findViewById(ViewIds.ivSelection).getVisibility());
        View arabic = row(picker, ViewIds.rvLanguages, 4);
        assertEquals("Arabic (العربية)", ((TextView) arabic.findViewById(ViewIds.tvName)).getText().toString());
        arabic.performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker returns the chosen code under the key "lnguage_code", spelled as here.
        assertEquals("ar", result.getStringExtra("lnguage_code"));

        shadowOf(pad).receiveResult(started, Activity.RESULT_OK, result);
        assertEquals("Arabic (العربية)", text(pad, ViewIds.tvLanguage));
        // Compares the resource id the flag drawable was created from, not the drawable instance.
        assertEquals(R.drawable.arabic, shadowOf(((android.widget.ImageView) pad.findViewById(ViewIds.ivFlag)).getDrawable()).getCreatedFromResId());

        // The picker opened again marks the language now chosen.
        pad.findViewById(ViewIds.tvLanguage).performClick();
        assertEquals("ar", shadowOf(pad).getNextStartedActivityForResult().intent.getStringExtra("source_language_code"));
    }

    @Test
    public void speakWithoutTextOnlyAsksForText() {
        TestKeyboardActivity pad = Robolectric.buildActivity(TestKeyboardActivity.class).setup().get();
        // Gets the helper's TextToSpeech from Koin and plays the engine's ready callback by hand
        // with SUCCESS.
        TextToSpeech tts = koin(TextToSpeachHelper.class).getTextToSpeech();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        pad.findViewById(ViewIds.btnSpeak).performClick();
        assertEquals("Enter text first", ShadowToast.getTextOfLatestToast());
        // No text was handed to the engine, so the empty field only shows a toast.
        assertNull(shadowOf(tts).getLastSpokenText());
    }

    @Test
    @Config(shadows = EngineWithVoices.class)
    public void speakSaysTheTextInTheChosenLanguagesSpeechCode() {
        TestKeyboardActivity pad = Robolectric.buildActivity(TestKeyboardActivity.class).setup().get();
        TextToSpeech tts = koin(TextToSpeachHelper.class).getTextToSpeech();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        pad.findViewById(ViewIds.tvLanguage).performClick();
        Intent started = shadowOf(pad).getNextStartedActivityForResult().intent;
        // Builds the picker's result directly with "ar" instead of running the picker screen.
        shadowOf(pad).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("lnguage_code", "ar"));

        ((EditText) pad.findViewById(ViewIds.etText)).setText("salam");
        pad.findViewById(ViewIds.btnSpeak).performClick();
        assertEquals("salam", shadowOf(tts).getLastSpokenText());
        // The picked code "ar" reaches the engine as the locale ar-SA.
        assertEquals(new Locale("ar", "SA"), shadowOf(tts).getCurrentLanguage());
    }

    @Test
    public void speechResultFillsTheField() {
        TestKeyboardActivity pad = Robolectric.buildActivity(TestKeyboardActivity.class).setup().get();
        pad.findViewById(ViewIds.fab).performClick();
        // The microphone button starts speech recognition and passes the pad's language, "en" by
        // default.
        Intent asked = shadowOf(pad).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        ((EditText) pad.findViewById(ViewIds.etText)).setText("before");
        // A cancelled result with no data must leave the field as it was.
        shadowOf(pad).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals("before", text(pad, ViewIds.etText));

        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("ahlan", "ahlam")));
        // Only the first of the recognised strings goes into the field.
        shadowOf(pad).receiveResult(asked, Activity.RESULT_OK, heard);
        assertEquals("ahlan", text(pad, ViewIds.etText));
    }

    @Test
    public void copyPasteClearAndBackLeaves() {
        TestKeyboardActivity pad = Robolectric.buildActivity(TestKeyboardActivity.class).setup().get();
        ((EditText) pad.findViewById(ViewIds.etText)).setText("shukran");
        // Copy, clear and paste round-trip the text through the clipboard.
        pad.findViewById(ViewIds.ivCopy).performClick();
        pad.findViewById(ViewIds.ivClear).performClick();
        assertEquals("", text(pad, ViewIds.etText));
        pad.findViewById(ViewIds.ivPaste).performClick();
        assertEquals("shukran", text(pad, ViewIds.etText));
        // Back only finishes the pad; nothing else is started.
        pad.findViewById(ViewIds.btnBack).performClick();
        assertTrue(pad.isFinishing());
    }
}
