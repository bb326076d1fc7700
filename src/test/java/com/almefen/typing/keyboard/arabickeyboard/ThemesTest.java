package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.ThemesActivity;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The theme picker: the stored theme carries the check mark, a tap stores and moves it. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private static final int CHECK = 2131231939;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void picasso() {
        // Picasso's content provider is not in the test manifest; give it its instance once.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(app).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this JVM
        }
    }

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    private ThemesActivity open() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static RecyclerView list(ThemesActivity activity) {
        return activity.findViewById(ViewIds.rvThemes);
    }

    private static int markAt(ThemesActivity activity, int position) {
        RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(position);
        ImageView check = holder.itemView.findViewById(ViewIds.chekboz);
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    private int stored() {
        return e.c.a.d.a.d(app).e(AppConstantsKt.getSelectedThemeKey());
    }

    @Test
    public void storedThemeIsMarkedOnOpen() {
        e.c.a.d.a.d(app).i(AppConstantsKt.getSelectedThemeKey(), 2);
        ThemesActivity activity = open();
        assertEquals(14, list(activity).getAdapter().getItemCount());
        assertEquals(CHECK, markAt(activity, 2));
        assertNotEquals(CHECK, markAt(activity, 0));
        assertNotEquals(CHECK, markAt(activity, 1));
    }

    @Test
    public void tapStoresIndexMovesMarkAndReopeningKeepsIt() {
        e.c.a.d.a.d(app).i(AppConstantsKt.getSelectedThemeKey(), 0);
        ThemesActivity activity = open();
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, stored());
        assertEquals("Theme Selected", ShadowToast.getTextOfLatestToast().trim());
        assertEquals(CHECK, markAt(activity, 1));
        assertNotEquals(CHECK, markAt(activity, 0));
        assertTrue(activity.getThemes().get(1).isBoolean_selected());
        assertTrue(!activity.getThemes().get(0).isBoolean_selected());

        ThemesActivity reopened = open();
        assertEquals(CHECK, markAt(reopened, 1));
        assertNotEquals(CHECK, markAt(reopened, 0));
    }

    @Test
    public void upArrowLeavesWhenNoInterstitialIsLoaded() {
        ThemesActivity activity = open();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
