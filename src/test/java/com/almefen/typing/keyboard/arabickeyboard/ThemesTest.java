/*
 * Robolectric tests of the theme picker: each test puts a selected-theme index in preferences or
 * taps a row, then checks which row's check image was created from the CHECK drawable. A tap must
 * store the row's index, show a toast, move the mark, and survive reopening. The main looper is
 * idled after each action so posted UI work has run before the asserts. Koin is stopped after
 * every test so one test's global context does not carry into the next.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.ThemesActivity;
import com.squareup.picasso.Picasso;

import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.*;
import org.robolectric.shadows.*;

import shared.preference.helper.store.PreferenceHelper;

/** Theme picker: the stored theme is checked; a tap stores and moves the check. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    /**
     * Drawable resource id that a row's check image shows when that row is the selected theme;
     * markAt results are compared against it.
     */
    private static final int CHECK = 2131231939;

    @Before
    public void picasso() {
        // Picasso's provider is not in the test manifest.
        try {
            // setSingletonInstance succeeds only once per process, so later tests end up in the
            // catch and keep the first instance.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException setByAnEarlierTest) {
        }
    }

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() drives the activity to resumed; idling afterwards lets work posted during setup
     * finish before rows are read.
     */
    private static ThemesActivity open() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns null for a position that has not been laid out, so callers only ask for the first
     * few rows.
     */
    private static RecyclerView.ViewHolder row(ThemesActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(ViewIds.rvThemes)).findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads, through the Robolectric shadow, which resource id the row's check image drawable was
     * created from.
     */
    private static int markAt(ThemesActivity activity, int position) {
        ImageView check = row(activity, position).itemView.findViewById(ViewIds.chekboz);
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void storedThemeIsMarkedOnOpen() {
        // Stored before open() so the activity sees index 2 when it is created.
        prefs().putInt(AppConstantsKt.getSelectedThemeKey(), 2);
        ThemesActivity activity = open();
        assertEquals(14, ((RecyclerView) activity.findViewById(ViewIds.rvThemes)).getAdapter().getItemCount());
        assertEquals(CHECK, markAt(activity, 2));
        assertNotEquals(CHECK, markAt(activity, 1));
    }

    @Test
    public void tapStoresIndexMovesMarkAndReopeningKeepsIt() {
        ThemesActivity activity = open();
        row(activity, 1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, prefs().getInt(AppConstantsKt.getSelectedThemeKey()));
        assertEquals("Theme Selected", ShadowToast.getTextOfLatestToast().trim());
        assertEquals(CHECK, markAt(activity, 1));
        assertNotEquals(CHECK, markAt(activity, 0));
        // The activity's model list must agree with the views: only the tapped entry is flagged
        // selected.
        assertTrue(activity.getThemes().get(1).isBoolean_selected());
        assertFalse(activity.getThemes().get(0).isBoolean_selected());

        // A fresh activity reads the stored index again, proving the choice was persisted and not
        // just held in the first screen.
        ThemesActivity reopened = open();
        assertEquals(CHECK, markAt(reopened, 1));
        assertNotEquals(CHECK, markAt(reopened, 0));
    }

    @Test
    public void keyboardItemTogglesTheSoftInputAndUpArrowAndBackLeave() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().windowFocusChanged(true).get();
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        // The same menu item acts as a toggle: the first click shows the soft input and the second
        // hides it.
        shadowOf(activity).clickMenuItem(R.id.action_input);
        assertTrue(imm.isSoftInputVisible());
        shadowOf(activity).clickMenuItem(R.id.action_input);
        assertFalse(imm.isSoftInputVisible());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        // A new screen is needed because the first one is already finishing after the home click.
        activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
