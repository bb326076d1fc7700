/*
 * Checks the dashboard, about, feedback, device info and exit screens, and the text sticker view,
 * mostly by clicking a view and reading the next intent that the activity's shadow recorded. open
 * sets up an activity and idles the looper, and next pops one recorded intent at a time. sent
 * flattens an intent, its mail recipients and a chooser's wrapped intent and text into one string,
 * so expect can do plain substring checks. choose clicks an entry in the latest popup window's
 * list by menu id, and settle lets the drawer's slide finish. Koin is stopped after each test.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Utils.DeviceStatsKt;
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt;
import com.almefen.typing.keyboard.arabickeyboard.textsticker.TextStickerCanvas;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.*;
import com.google.android.material.navigation.NavigationView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Dashboard, about, feedback, device info, exit; text sticker. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Lets work posted during creation run before the test looks at the views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent next(Activity activity) {
        // Each call consumes one recorded intent and returns null when none is left, so calls must
        // follow clicks one for one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next started intent as text, with its mail recipients and a chooser's inner intent. */
    private static String sent(Activity activity) {
        // A chooser wraps the real intent in EXTRA_INTENT, and the share text sits on that inner
        // intent; toUri(0) renders the action, data and component as text.
        Intent intent = next(activity), inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return intent.toUri(0) + Arrays.toString(intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
                + (inner == null ? "" : inner.toUri(0) + inner.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void expect(String expected, Activity activity) {
        String text = sent(activity);
        // The failure message shows both the expected part and the whole rendered text.
        assertTrue(expected + " in " + text, text.contains(expected));
    }

    /**
     * SHARE is the full share message the app is expected to send, built from the STORE prefix and
     * the app's details path.
     */
    private static final String STORE = "https://play.google.com/store/apps/", SHARE = "Install this amazing application\n\n" + STORE + "details?id=com.almefen.typing.keyboard.arabickeyboard\n";

    private static String target(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    private static void choose(int itemId) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(content instanceof ListView)) content = ((ViewGroup) content).getChildAt(0);
        ListView list = (ListView) content;
        for (int i = 0; i < list.getCount(); i++) {
            // The adapter items are the menu items, so the entry whose id matches is clicked.
            if (((MenuItem) list.getItemAtPosition(i)).getItemId() == itemId) list.performItemClick(null, i, i);
        }
    }

    /** The drawer slides on draw: let time pass, then step it. */
    private static void settle(DrawerLayout drawer) {
        // Idling for one second lets the slide's time pass, computeScroll steps the drawer to
        // match, and a final idle runs what that step posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachDashboardCardOpensItsScreen() {
        SettingDashboardActivity dashboard = open(SettingDashboardActivity.class);
        // Cards and screens are parallel arrays: card i must start screens[i]. For example,
        // btnSettings opens SearchDashBoardActivity, and btnDeviceInfo opens SettingsActivity.
        int[] cards = {ViewIds.btnThemes, ViewIds.btnSettings, ViewIds.btnAboutUs, ViewIds.btnTestKeyboard,
                ViewIds.btnFeedBack, ViewIds.btnDeviceInfo, ViewIds.btnConversation, ViewIds.btnTranslate};
        Class<?>[] screens = {ThemesActivity.class, SearchDashBoardActivity.class, AboutUsActivity.class,
                TestKeyboardActivity.class, FeedBackActivity.class, SettingsActivity.class, ChatActivity.class,
                TranslateActivity.class};
        for (int i = 0; i < cards.length; i++) {
            dashboard.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), target(dashboard));
        }
    }

    @Test
    public void drawerItemsAndMoreMenuSendTheirIntents() {
        SettingDashboardActivity dashboard = open(SettingDashboardActivity.class);
        Menu drawer = ((NavigationView) dashboard.findViewById(ViewIds.nav_view)).getMenu();
        int[] items = {R.id.nav_share, R.id.nav_prvacy, R.id.nav_rateus};
        // Share, privacy and rate: rating is expected to open the store details page for this
        // package.
        String[] expected = {SHARE, AppConstantsKt.getWebsiteUrl(), STORE + "details?id=" + dashboard.getPackageName()};
        for (int i = 0; i < items.length; i++) {
            // Fires the drawer's selection handler as if the item had been tapped.
            drawer.performIdentifierAction(items[i], 0);
            expect(expected[i], dashboard);
        }
        int[] more = {R.id.more_menu_feedback, R.id.more_menu_moreapp, R.id.more_menu_policy, R.id.more_menu_share};
        // For feedback, only the screen's simple name is expected to appear, as part of the
        // component in the rendered intent.
        expected = new String[]{FeedBackActivity.class.getSimpleName(), STORE + "developer?id=", AppConstantsKt.getWebsiteUrl(), SHARE};
        for (int i = 0; i < more.length; i++) {
            // The menu is opened again each round, so choose always works on the popup that was
            // just shown.
            dashboard.findViewById(ViewIds.btnMoreOption).performClick();
            choose(more[i]);
            expect(expected[i], dashboard);
        }
    }

    @Test
    public void drawerButtonAndBackWithTheDrawerOpenAndClosed() {
        SettingDashboardActivity dashboard = open(SettingDashboardActivity.class);
        DrawerLayout drawer = dashboard.findViewById(ViewIds.drawer_layout);
        dashboard.findViewById(ViewIds.btnDrawer).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The first back closes the open drawer and starts nothing; the second, with the drawer
        // closed, starts ExitAppActivity.
        dashboard.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(next(dashboard));
        dashboard.onBackPressed();
        assertEquals(ExitAppActivity.class.getName(), target(dashboard));
    }

    @Test
    public void aboutUsShowsVersionMailsFeedbackMenuLinksAndLeavesOnBack() {
        AboutUsActivity about = open(AboutUsActivity.class);
        // Only the end of the text is checked, so any label in front of the version is allowed.
        assertTrue(((TextView) about.findViewById(ViewIds.tvAppVersion)).getText().toString().endsWith("1.3.3"));
        about.findViewById(ViewIds.tvFeedBack).performClick();
        assertEquals(Intent.ACTION_SENDTO, next(about).getAction());
        // Feedback, more apps, privacy, share.
        int[] items = {2131361801, 2131362269, 2131362380, 2131362462};
        // The feedback item is matched by its recipient list, which Arrays.toString renders as the
        // address in brackets.
        String[] expected = {"[" + AppConstantsKt.getSupportEmail() + "]", STORE + "developer?id=", AppConstantsKt.getWebsiteUrl(), SHARE};
        for (int i = 0; i < items.length; i++) {
            about.findViewById(ViewIds.btnMoreOption).performClick();
            choose(items[i]);
            expect(expected[i], about);
        }
        about.findViewById(ViewIds.btnBack).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackWithoutTextToastsAndWithTextMailsSupport() {
        FeedBackActivity feedback = open(FeedBackActivity.class);
        // With an empty field, send starts nothing and only shows the prompt toast.
        feedback.findViewById(ViewIds.btnSend).performClick();
        assertNull(next(feedback));
        assertEquals(feedback.getString(R.string.msg_enter_feedback), ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(ViewIds.etFeedback)).setText("Nice keys");
        feedback.findViewById(ViewIds.btnSend).performClick();
        Intent mail = next(feedback);
        // Joins the action and the data so that one check covers both: SENDTO with a bare mailto:
        // URI.
        assertEquals(Intent.ACTION_SENDTO + " mailto:", mail.getAction() + " " + mail.getDataString());
        assertArrayEquals(new String[]{AppConstantsKt.getSupportEmail()}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Nice keys", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deviceInfoRowsShowTheComputedValues() {
        // Registers the data directory with 100 blocks in total and none free or available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 0, 0);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3L << 30 is 3,221,225,472 bytes, which the screen must show as "3 GB".
        memory.totalMem = 3L << 30;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        SettingsActivity settings = open(SettingsActivity.class);
        RecyclerView rows = settings.findViewById(ViewIds.rvDeviceInfo);
        // 100 blocks of 4096 bytes
        String[] expected = {DeviceStatsKt.getScreenResolution(settings), "400 KB", "3 GB"};
        // Rows 2, 3 and 4 hold resolution, storage and memory; scrolling and idling make sure each
        // row is laid out before its holder is read. Storage is 100 × 4096 = 409,600 bytes, and
        // 409,600 / 1024 gives "400 KB".
        for (int i = 0; i < 3; i++) {
            rows.scrollToPosition(i + 2);
            ShadowLooper.idleMainLooper();
            View row = rows.findViewHolderForAdapterPosition(i + 2).itemView;
            assertEquals(expected[i], ((TextView) row.findViewById(ViewIds.tvDescription)).getText().toString());
        }
    }

    @Test
    public void exitYesClosesTheAppAndNoGoesBack() {
        // Each button gets a fresh exit screen, and either one must finish it.
        for (int button : new int[]{ViewIds.btnYes, ViewIds.btnNo}) {
            ExitAppActivity exit = open(ExitAppActivity.class);
            exit.findViewById(button).performClick();
            assertTrue(exit.isFinishing());
        }
    }

    @Test
    public void stickerViewBuildsWithItsFontAndIntegers() {
        // Builds the view with an activity as its context and an empty attribute set.
        TextStickerCanvas canvas = new TextStickerCanvas(open(ExitAppActivity.class), Robolectric.buildAttributeSet().build());
        assertNotNull(canvas.getMeasuringPaint().getTypeface());
        Paint paint = new Paint();
        // A text size of 250 must give a stroke width of 25.
        canvas.applyTextSize(paint, 250f);
        assertEquals(25f, paint.getStrokeWidth(), 0.001f);
    }
}
