/*
 * Runs the input method. onCreate hands the word list to the shared dictionary, onCreateInputView
 * builds the two letter layouts, the suggestion bar and their listeners, and onStartInputView
 * re-reads settings each time the keyboard shows. Key presses arrive through onKey, which switches
 * layout, toggles shift, starts voice input or edits the field through the current
 * InputConnection; each edit ends by recomputing up to three suggestions from the letters before
 * the cursor. Tapping a suggestion replaces that word, and speech results from a recognizer
 * created on first use are committed like typed text.
 */
package com.almefen.typing.keyboard.arabickeyboard.services;

import android.Manifest;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;
import android.widget.Toast;

import com.almefen.typing.keyboard.arabickeyboard.Model.DictionaryModel;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.Utils.CaseMatcher;
import com.almefen.typing.keyboard.arabickeyboard.Utils.DebugLog;
import com.almefen.typing.keyboard.arabickeyboard.Utils.PermissionUtils;
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.PermissonActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import shared.preference.helper.store.PreferenceHelper;

/**
 * The keyboard: an Arabic and an English letter layout, word suggestions from the English word
 * list while typing, the selected theme image behind the keys and voice typing from the
 * microphone key.
 */
public class KeyboardInputMethodService extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener {
    /**
     * The language key reuses the platform mode-change code, so a key in the layout XML switches
     * layouts only if it sends Keyboard.KEYCODE_MODE_CHANGE.
     */
    public static final int KEYCODE_LANGUAGE = Keyboard.KEYCODE_MODE_CHANGE;
    /**
     * Negative, so it cannot match any positive letter code that reaches the default branch of
     * onKey.
     */
    public static final int KEYCODE_MIC = -100;
    /**
     * Equals the code of '\n'.
     */
    public static final int KEYCODE_ENTER = 10;
    // Settings that MainActivity writes.
    private static final String PREF_KEY_PREVIEW = "prefKeyPreview";
    private static final String PREF_PREDICTION = "prefPrediction";
    private static final String WORD_LIST_ASSET = "words.txt";
    // Longest stretch before the cursor searched for the word being typed.
    private static final int MAX_WORD_LENGTH = 48;
    /**
     * The theme images in ThemesActivity's order, so the stored theme index picks the same image.
     */
    private static final int[] THEME_IMAGES = {
            R.drawable.theme_bg_1, R.drawable.theme_bg_7, R.drawable.theme_bg_8,
            R.drawable.theme_bg_9, R.drawable.theme_bg_10, R.drawable.theme_bg_11,
            R.drawable.theme_bg_12, R.drawable.theme_bg_13, R.drawable.theme_bg_14,
            R.drawable.theme_bg_2, R.drawable.theme_bg_3, R.drawable.theme_bg_4,
            R.drawable.theme_bg_5, R.drawable.theme_bg_6
    };

    /**
     * Stays null when the asset cannot be opened; updateSuggestions checks for that and then shows
     * no suggestions.
     */
    private DictionaryModel dictionary;
    /**
     * Null until onCreateInputView runs; onStartInputView uses it to tell whether the views exist
     * yet.
     */
    private View inputRoot;
    private KeyboardView keyboardView;
    private Keyboard arabicKeyboard;
    private Keyboard englishKeyboard;
    /**
     * Also null before the views exist, which makes updateSuggestions do nothing when a selection
     * change arrives early.
     */
    private View suggestionBar;
    private TextView[] suggestionViews;
    /**
     * Cached from preferences by applySettings; when false the bar is hidden and no lookup is
     * made.
     */
    private boolean predictionEnabled;
    /**
     * Created on the first mic press that has permission, reused afterwards and released in
     * onDestroy.
     */
    private SpeechRecognizer speechRecognizer;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Only the first stream reaches the dictionary; it loads in the background.
            dictionary = DictionaryModel.getInstance(getAssets().open(WORD_LIST_ASSET));
        } catch (IOException e) {
            DebugLog.logError(KeyboardInputMethodService.class.getSimpleName(),
                    "Cannot open the word list", e);
        }
    }

    @Override
    public View onCreateInputView() {
        // Inflated with no parent because the service attaches the returned view itself.
        inputRoot = getLayoutInflater().inflate(R.layout.keyboard_view, null);
        arabicKeyboard = new Keyboard(this, R.xml.keyboard_arabic);
        englishKeyboard = new Keyboard(this, R.xml.keyboard_english);
        keyboardView = inputRoot.findViewById(R.id.keyboard_view);
        // Arabic is the starting layout every time the input view is rebuilt.
        keyboardView.setKeyboard(arabicKeyboard);
        keyboardView.setOnKeyboardActionListener(this);
        suggestionBar = inputRoot.findViewById(R.id.keyboard_suggestions);
        suggestionViews = new TextView[]{
                inputRoot.findViewById(R.id.keyboard_suggestion_1),
                inputRoot.findViewById(R.id.keyboard_suggestion_2),
                inputRoot.findViewById(R.id.keyboard_suggestion_3)
        };
        // Each tap sends the view's current text, which is empty for an unfilled slot;
        // pickSuggestion ignores that case.
        for (TextView view : suggestionViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickSuggestion(((TextView) v).getText().toString());
                }
            });
        }
        // Needs keyboardView and suggestionViews already set, so it must stay after the lookups
        // above.
        applySettings();
        return inputRoot;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Settings and theme may have changed in the app since the keyboard was last shown.
        if (inputRoot != null) {
            applySettings();
        }
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd);
        // Cursor moves, taps inside the text included, refresh the suggestions for the word now
        // before the cursor.
        updateSuggestions();
    }

    @Override
    public void onDestroy() {
        // Releases the recognizer before the service goes away.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroy();
    }

    private void applySettings() {
        PreferenceHelper preferences = PreferenceHelper.getInstance(this);
        keyboardView.setPreviewEnabled(preferences.getBoolean(PREF_KEY_PREVIEW));
        predictionEnabled = preferences.getBoolean(PREF_PREDICTION);
        // The stored int indexes THEME_IMAGES: index 0 picks theme_bg_1 and index 9 picks
        // theme_bg_2.
        int theme = PreferenceHelper.getInstance(this).getInt(AppConstantsKt.getSelectedThemeKey());
        inputRoot.setBackgroundResource(THEME_IMAGES[theme]);
        // Refreshes the bar so a changed prediction setting shows at once.
        updateSuggestions();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            case KEYCODE_LANGUAGE:
                // Toggles between the two layouts; a layout switch does not touch the field.
                keyboardView.setKeyboard(keyboardView.getKeyboard() == arabicKeyboard
                        ? englishKeyboard : arabicKeyboard);
                return;
            case KEYCODE_MIC:
                startVoiceTyping();
                return;
            case Keyboard.KEYCODE_SHIFT:
                // Shift only flips the flag here; the next letter in onKey reads it and clears it.
                keyboardView.setShifted(!keyboardView.isShifted());
                return;
            default:
                break;
        }
        // The branches below edit the field and need a connection; with none, the press is
        // dropped.
        InputConnection connection = getCurrentInputConnection();
        if (connection == null) {
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // With a selection, committing empty text replaces it, so delete removes the whole
            // selection; otherwise one char before the cursor is removed.
            CharSequence selected = connection.getSelectedText(0);
            if (TextUtils.isEmpty(selected)) {
                connection.deleteSurroundingText(1, 0);
            } else {
                connection.commitText("", 1);
            }
        } else if (primaryCode == KEYCODE_ENTER) {
            // Performs the field's action (search, send, done ...) or sends a plain enter key.
            sendKeyChar('\n');
        } else {
            // Other codes are committed as the char with that value, e.g. code 97 commits "a", or
            // "A" while shifted.
            String text = String.valueOf((char) primaryCode);
            if (keyboardView.isShifted()) {
                // Shift holds for one letter.
                text = text.toUpperCase(Locale.ROOT);
                keyboardView.setShifted(false);
            }
            // Cursor position 1 places the cursor just after the inserted text.
            connection.commitText(text, 1);
        }
        // Refreshes suggestions right after the edit instead of waiting for onUpdateSelection.
        updateSuggestions();
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection connection = getCurrentInputConnection();
        if (connection != null) {
            // Multi-character key output is committed in one piece, and shift is not applied to
            // it.
            connection.commitText(text, 1);
            updateSuggestions();
        }
    }

    @Override
    public void onPress(int primaryCode) {
        // Keys act on release through onKey.
    }

    @Override
    public void onRelease(int primaryCode) {
        // Keys act on release through onKey.
    }

    @Override
    public void swipeLeft() {
        // No swipe gestures.
    }

    @Override
    public void swipeRight() {
        // No swipe gestures.
    }

    @Override
    public void swipeDown() {
        // No swipe gestures.
    }

    @Override
    public void swipeUp() {
        // No swipe gestures.
    }

    /**
     * The letters just before the cursor, back to the first non-letter; empty when there are none.
     */
    private String currentWord() {
        InputConnection connection = getCurrentInputConnection();
        if (connection == null) {
            return "";
        }
        // At most 48 chars are fetched, so a longer word yields only its last 48 letters.
        CharSequence before = connection.getTextBeforeCursor(MAX_WORD_LENGTH, 0);
        if (before == null) {
            return "";
        }
        int start = before.length();
        // Walks back while letters continue, e.g. "say hel" stops at the space and returns "hel";
        // text ending in a space or digit returns "".
        while (start > 0 && Character.isLetter(before.charAt(start - 1))) {
            start--;
        }
        return before.subSequence(start, before.length()).toString();
    }

    private void updateSuggestions() {
        if (suggestionBar == null) {
            return;
        }
        // The bar is hidden rather than emptied when prediction is off.
        suggestionBar.setVisibility(predictionEnabled ? View.VISIBLE : View.GONE);
        List<String> suggestions = new ArrayList<>();
        String word = predictionEnabled ? currentWord() : "";
        if (!word.isEmpty() && dictionary != null) {
            // The lookup uses the lowercased word, and CaseMatcher then adapts each candidate to
            // the case of the word as typed.
            for (String candidate : dictionary.complete(word.toLowerCase(Locale.ROOT))) {
                suggestions.add(CaseMatcher.matchCase(word, candidate));
                // Stops once every slot has a word, so at most three candidates are taken.
                if (suggestions.size() == suggestionViews.length) {
                    break;
                }
            }
        }
        for (int i = 0; i < suggestionViews.length; i++) {
            // Slots without a suggestion are set to "" so words from an earlier lookup don't
            // linger.
            suggestionViews[i].setText(i < suggestions.size() ? suggestions.get(i) : "");
        }
    }

    /**
     * Replaces the word being typed with the tapped suggestion and ends it with a space.
     */
    private void pickSuggestion(String suggestion) {
        InputConnection connection = getCurrentInputConnection();
        // Empty text comes from a tap on an unfilled slot.
        if (suggestion.isEmpty() || connection == null) {
            return;
        }
        String word = currentWord();
        // The batch makes the delete and the commit reach the editor as one change.
        connection.beginBatchEdit();
        // Deletes exactly the letters currentWord found, e.g. typing "hel" and picking "hello"
        // leaves "hello " with the cursor after the space.
        connection.deleteSurroundingText(word.length(), 0);
        connection.commitText(suggestion + " ", 1);
        connection.endBatchEdit();
        updateSuggestions();
    }

    private void startVoiceTyping() {
        // Without microphone permission only the activity is opened; the user has to press the mic
        // key again after granting.
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            // The permission can only be asked for from an activity.
            startActivity(new Intent(this, PermissonActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (speechRecognizer == null) {
            // Created once and reused; the same listener handles every recognition.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(new VoiceTypingListener());
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The language follows the visible layout: en-US on the English keyboard, ar on the Arabic
        // one.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                keyboardView.getKeyboard() == englishKeyboard ? "en-US" : "ar");
        speechRecognizer.startListening(intent);
        Toast.makeText(this, R.string.keyboard_voice_listening, Toast.LENGTH_SHORT).show();
    }

    /**
     * Commits the best match of each recognition to the field being edited.
     */
    private class VoiceTypingListener implements RecognitionListener {
        @Override
        public void onResults(Bundle results) {
            // The list can be null or empty when nothing was recognised, and the connection can be
            // gone if the field closed while listening; any of these leaves the field untouched.
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            InputConnection connection = getCurrentInputConnection();
            if (matches != null && !matches.isEmpty() && connection != null) {
                connection.commitText(matches.get(0), 1);
                updateSuggestions();
            }
        }

        @Override
        public void onError(int error) {
            // Every error code shows the same short message; the recognizer is kept, so the next
            // mic press tries again.
            Toast.makeText(KeyboardInputMethodService.this, R.string.keyboard_voice_failed,
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
            // Nothing to show until results arrive.
        }

        @Override
        public void onBeginningOfSpeech() {
            // Nothing to show until results arrive.
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            // Nothing to show until results arrive.
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
            // Nothing to show until results arrive.
        }

        @Override
        public void onEndOfSpeech() {
            // Nothing to show until results arrive.
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            // Only final results are committed.
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            // Nothing to show until results arrive.
        }
    }
}
