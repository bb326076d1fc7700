/*
 * Runs the keyboard input method service against a real EditText inside an activity window and
 * checks what the keys do to that field. startKeyboard writes the prediction and key-preview
 * settings first, then builds the service, places its input view under the field and starts input
 * on the field's connection, so each tap commits into the field. Taps are touch events on the
 * key's centre, found by label or by key code. The word list is reset before each test and awaited
 * in the tests that need suggestions, and Koin is stopped after each test.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.almefen.typing.keyboard.arabickeyboard.Model.DictionaryModel;
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt;
import com.almefen.typing.keyboard.arabickeyboard.services.KeyboardInputMethodService;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.PermissonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;

import shared.preference.helper.store.PreferenceHelper;

/** The keyboard service: both layouts, delete, suggestions, theme and voice typing. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private KeyboardInputMethodService service;
    private View inputView;
    private KeyboardView keyboardView;
    private EditText field;
    /**
     * Stays -1 until the field's editor-action listener records the action id that the Enter key
     * sent.
     */
    private int editorAction = -1;

    /**
     * Runs before each test so the word list is reloaded on this test's looper.
     */
    @Before
    public void freshDictionary() {
        // The word list is handed over on the main looper; a load begun in an earlier test may
        // have been dropped with that test's looper.
        ReflectionHelpers.setStaticField(DictionaryModel.class, "instance", null);
    }

    /**
     * Stopping the global Koin context lets the next test's application start it again.
     */
    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    /** Starts the service, shows its input view in a window beside a field and starts input on it. */
    private void startKeyboard(boolean prediction) {
        startKeyboard(prediction, true);
    }

    /**
     * Both settings are written before the service is built, so the service reads them when it
     * creates its view.
     */
    private void startKeyboard(boolean prediction, boolean keyPreview) {
        PreferenceHelper.getInstance(app).putBoolean("prefKeyPreview", keyPreview);
        PreferenceHelper.getInstance(app).putBoolean("prefPrediction", prediction);
        service = Robolectric.buildService(KeyboardInputMethodService.class).create().get();
        inputView = service.onCreateInputView();
        keyboardView = inputView.findViewById(R.id.keyboard_view);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        field = new EditText(activity);
        field.setSingleLine();
        // A single-line field with a search action lets the Enter test tell an editor action from
        // an inserted newline.
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setOnEditorActionListener((view, actionId, event) -> {
            editorAction = actionId;
            return true;
        });
        screen.addView(field);
        screen.addView(inputView);
        activity.setContentView(screen);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        // Filling the EditorInfo from the focused field gives the service the field's real input
        // type and IME action.
        InputConnection connection = field.onCreateInputConnection(info);
        // The framework's hidden doStartInput is called by reflection to bind this connection to
        // the service; without it the service has no input connection and keys change nothing.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, service, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        service.onStartInputView(info, false);
        // Idling runs work the service posted while starting, such as loading the layout and the
        // suggestion strip.
        ShadowLooper.idleMainLooper();
    }

    /** Touches the key of the shown layout with this label. */
    private void tap(String label) {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            // contentEquals compares the CharSequence label with the String, since the label may
            // be a non-String CharSequence.
            if (key.label != null && label.contentEquals(key.label)) {
                // Touches the key's centre; a key at x 10 with width 40 is touched at 30.
                float x = key.x + key.width / 2f;
                float y = key.y + key.height / 2f;
                long time = SystemClock.uptimeMillis();
                keyboardView.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event comes 40 ms after the down, and KeyboardView sends the key on
                // release, so both events are needed.
                keyboardView.onTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        fail("no key " + label);
    }

    private void tapCode(int code) {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            // Only the key's primary code is compared, and the tap then goes through its label, so
            // the matched key must have one.
            if (key.codes[0] == code) {
                tap(key.label.toString());
                return;
            }
        }
        fail("no key with code " + code);
    }

    private String suggestion(int id) {
        return ((TextView) inputView.findViewById(id)).getText().toString();
    }

    private void waitForWordList() throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about ten seconds, idling the main looper each time
        // because the loaded list is handed over there.
        for (int i = 0; i < 1000 && DictionaryModel.getInstance(null).complete("th").isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("word list not loaded", !DictionaryModel.getInstance(null).complete("th").isEmpty());
    }

    @Test
    public void typesArabicThenEnglishLettersDeletesAndSendsTheFieldAction() {
        startKeyboard(false);
        // The Arabic layout is shown first, so Arabic letters are typed before the mode change
        // switches to English.
        tap("س");
        tap("ل");
        tapCode(Keyboard.KEYCODE_MODE_CHANGE);
        tap("h");
        tap("i");
        // Code 32 is the space key.
        tapCode(32);
        assertEquals("سلhi ", field.getText().toString());
        // Two deletes remove the space and then the "i".
        tapCode(Keyboard.KEYCODE_DELETE);
        tapCode(Keyboard.KEYCODE_DELETE);
        assertEquals("سلh", field.getText().toString());
        tapCode(Keyboard.KEYCODE_MODE_CHANGE);
        tap("م");
        assertEquals("سلhم", field.getText().toString());
        // Enter runs the field's search action and leaves the text unchanged.
        tapCode(KeyboardInputMethodService.KEYCODE_ENTER);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, editorAction);
        assertEquals("سلhم", field.getText().toString());
    }

    @Test
    public void suggestsWordsForTheTypedPrefixInItsCaseAndReplacesTheWord() throws Exception {
        startKeyboard(true);
        waitForWordList();
        tapCode(Keyboard.KEYCODE_MODE_CHANGE);
        // Shift before "t" gives "Th", and the suggestions follow that capitalisation.
        tapCode(Keyboard.KEYCODE_SHIFT);
        tap("t");
        tap("h");
        assertEquals("Th", field.getText().toString());
        assertTrue(keyboardView.isPreviewEnabled());
        assertEquals(View.VISIBLE, inputView.findViewById(R.id.keyboard_suggestions).getVisibility());
        // The word list is ordered most common first.
        assertEquals("The", suggestion(R.id.keyboard_suggestion_1));
        assertEquals("That", suggestion(R.id.keyboard_suggestion_2));
        assertEquals("They", suggestion(R.id.keyboard_suggestion_3));
        // Picking a suggestion replaces the typed "Th" with the whole word and a space, and then
        // clears the strip.
        inputView.findViewById(R.id.keyboard_suggestion_2).performClick();
        assertEquals("That ", field.getText().toString());
        assertEquals("", suggestion(R.id.keyboard_suggestion_1));
    }

    @Test
    public void noSuggestionsNorKeyPreviewWithTheSettingsOff() throws Exception {
        startKeyboard(false, false);
        waitForWordList();
        tapCode(Keyboard.KEYCODE_MODE_CHANGE);
        tap("t");
        tap("h");
        // With prediction off the strip is GONE, not just empty, and with preview off no key
        // preview is shown.
        assertEquals(View.GONE, inputView.findViewById(R.id.keyboard_suggestions).getVisibility());
        assertEquals("", suggestion(R.id.keyboard_suggestion_1));
        assertTrue(!keyboardView.isPreviewEnabled());
    }

    @Test
    public void storedThemeIsTheKeyboardBackground() {
        // The stored theme index 3 is expected to show theme_bg_9, compared pixel for pixel below.
        PreferenceHelper.getInstance(app).putInt(AppConstantsKt.getSelectedThemeKey(), 3);
        startKeyboard(false);
        BitmapDrawable expected = (BitmapDrawable) app.getDrawable(R.drawable.theme_bg_9);
        assertTrue(((BitmapDrawable) inputView.getBackground()).getBitmap().sameAs(expected.getBitmap()));
        BitmapDrawable first = (BitmapDrawable) app.getDrawable(R.drawable.theme_bg_1);
        // theme_bg_1 must differ from the expected picture, otherwise the match above would prove
        // nothing.
        assertTrue(!first.getBitmap().sameAs(expected.getBitmap()));
    }

    @Test
    public void microphoneWithoutPermissionOpensPermissionScreen() {
        startKeyboard(false);
        tapCode(KeyboardInputMethodService.KEYCODE_MIC);
        // Without the microphone permission the tap opens the permission screen from the
        // application context rather than recording.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PermissonActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from outside any
        // activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void microphoneWithPermissionCommitsRecognisedText() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        startKeyboard(false);
        tapCode(KeyboardInputMethodService.KEYCODE_MIC);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull(recognizer);
        // Voice typing asks the recognizer for Arabic.
        assertEquals("ar", shadowOf(recognizer).getLastRecognizerIntent()
                .getStringExtra("android.speech.extra.LANGUAGE"));
        Bundle results = new Bundle();
        ArrayList<String> matches = new ArrayList<>();
        matches.add("مرحبا");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, matches);
        // Delivering results through the recognizer's listener makes the service commit the first
        // match into the field.
        shadowOf(recognizer).triggerOnResults(results);
        ShadowLooper.idleMainLooper();
        assertEquals("مرحبا", field.getText().toString());
    }
}
