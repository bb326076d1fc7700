package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Utils.DeviceStatsKt;
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt;
import com.almefen.typing.keyboard.arabickeyboard.textsticker.TextStickerCanvas;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Dashboard, about, feedback, device info and exit screens, and the text sticker view. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    /** Picks the item with this id from the popup menu the screen showed last. */
    private static void choose(int itemId) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(content instanceof ListView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        ListView list = (ListView) content;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        fail("no menu item " + itemId);
    }

    @Test
    public void eachDashboardCardOpensItsScreen() {
        SettingDashboardActivity dashboard = open(SettingDashboardActivity.class);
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
    public void drawerButtonAndBackWithTheDrawerOpenAndClosed() {
        SettingDashboardActivity dashboard = open(SettingDashboardActivity.class);
        DrawerLayout drawer = dashboard.findViewById(ViewIds.drawer_layout);
        dashboard.findViewById(ViewIds.btnDrawer).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        dashboard.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(next(dashboard));
        dashboard.onBackPressed();
        assertEquals(ExitAppActivity.class.getName(), target(dashboard));
    }

    @Test
    public void drawerRateOpensThisPackagesStorePageAndMoreMenuGivesFeedback() {
        SettingDashboardActivity dashboard = open(SettingDashboardActivity.class);
        com.google.android.material.navigation.NavigationView nav = dashboard.findViewById(ViewIds.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_rateus, 0);
        assertEquals("https://play.google.com/store/apps/details?id=" + dashboard.getPackageName(), next(dashboard).getDataString());
        dashboard.findViewById(ViewIds.btnMoreOption).performClick();
        choose(R.id.more_menu_feedback);
        assertEquals(FeedBackActivity.class.getName(), target(dashboard));
    }

    @Test
    public void aboutUsShowsVersionMailsFeedbackOffersPrivacyAndLeavesOnBack() {
        AboutUsActivity about = open(AboutUsActivity.class);
        assertTrue(((TextView) about.findViewById(ViewIds.tvAppVersion)).getText().toString().endsWith("1.3.3"));
        about.findViewById(ViewIds.tvFeedBack).performClick();
        assertEquals(Intent.ACTION_SENDTO, next(about).getAction());
        about.findViewById(ViewIds.btnMoreOption).performClick();
        choose(2131362380);
        assertEquals(AppConstantsKt.getWebsiteUrl(), next(about).getDataString());
        about.findViewById(ViewIds.btnBack).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackWithTextOpensAnEmailToSupport() {
        FeedBackActivity feedback = open(FeedBackActivity.class);
        ((TextView) feedback.findViewById(ViewIds.etFeedback)).setText("Nice keys");
        feedback.findViewById(ViewIds.btnSend).performClick();
        Intent mail = next(feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{AppConstantsKt.getSupportEmail()}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Nice keys", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackWithoutTextOnlyToasts() {
        FeedBackActivity feedback = open(FeedBackActivity.class);
        feedback.findViewById(ViewIds.btnSend).performClick();
        assertNull(next(feedback));
        assertEquals(feedback.getString(R.string.msg_enter_feedback), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceInfoRowsShowTheComputedValues() {
        SettingsActivity settings = open(SettingsActivity.class);
        RecyclerView rows = settings.findViewById(ViewIds.rvDeviceInfo);
        String[] expected = {DeviceStatsKt.getScreenResolution(settings), DeviceStatsKt.getTotalStorageSize(settings),
                DeviceStatsKt.getTotalRamSize(settings)};
        for (int i = 0; i < expected.length; i++) {
            View row = rows.findViewHolderForAdapterPosition(i + 2).itemView;
            assertEquals(expected[i], ((TextView) row.findViewById(ViewIds.tvDescription)).getText().toString());
        }
    }

    @Test
    public void exitYesClosesTheAppAndNoGoesBack() {
        ExitAppActivity yes = open(ExitAppActivity.class);
        yes.findViewById(ViewIds.btnYes).performClick();
        assertTrue(yes.isFinishing());
        ExitAppActivity no = open(ExitAppActivity.class);
        no.findViewById(ViewIds.btnNo).performClick();
        assertTrue(no.isFinishing());
    }

    @Test
    public void stickerViewBuildsWithItsFontAndIntegers() {
        Activity activity = open(ExitAppActivity.class);
        TextStickerCanvas canvas = new TextStickerCanvas(activity, Robolectric.buildAttributeSet().build());
        assertNotNull(canvas.getMeasuringPaint().getTypeface());
        Paint paint = new Paint();
        canvas.applyTextSize(paint, 250f);
        assertEquals(25f, paint.getStrokeWidth(), 0.001f);
    }
}
