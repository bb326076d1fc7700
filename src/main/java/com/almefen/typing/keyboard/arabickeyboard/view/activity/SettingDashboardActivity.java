/*
 * Runs a dashboard screen with a drawer, an overflow popup menu, a set of cards that each open
 * another screen, a native ad and an interstitial ad. onCreate inflates the layout, wires the
 * drawer and card listeners, and requests a native ad; bindNativeAd fills that ad in and animates
 * it into view, and a view-model flag can request another. onResume requests an interstitial
 * whenever none is held. The Translate and Settings cards and the back key show that interstitial
 * when one is loaded. They store a PendingAction first, so the second callback passed to the ad
 * helper can clear the ad and open the matching screen.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.ViewIds;
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper;
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.StatusViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import intent.helper.util.IntentHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingDashboardActivity extends AppCompatActivity {
    /**
     * Holds a loaded interstitial or null; non-null sends clicks and back presses down the ad
     * path, and null makes onResume request a new one.
     */
    private InterstitialAd interstitialAd;

    /**
     * Builds the view model on the first getViewModel call; NONE mode skips locking, so it must
     * only be read from one thread.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StatusViewModelLazy(this, null, null));

    /**
     * Names the screen the interstitial's second callback opens; starts as BACKPRESS and is
     * overwritten just before each ad.show call.
     */
    private PendingAction pendingAction = PendingAction.BACKPRESS;

    private void bindNativeAd(NativeAd nativeAd) {
        // A null ad leaves the ad container untouched, so it keeps whatever visibility it already
        // had.
        if (nativeAd == null) {
            return;
        }
        ((TextView) findViewById(ViewIds.tvAdTitle)).setText(nativeAd.getHeadline());
        ((NativeAdView) findViewById(ViewIds.nativeAdview)).setMediaView((MediaView) findViewById(ViewIds.ad_media));
        ((NativeAdView) findViewById(ViewIds.nativeAdview)).getMediaView().setOnHierarchyChangeListener(new CenterCropHierarchyListener());
        // Without an icon the icon view is set to GONE, so it takes no space instead of showing an
        // empty circle.
        if (nativeAd.getIcon() == null) {
            ((CircleImageView) findViewById(ViewIds.ivAdIcon)).setVisibility(View.GONE);
        } else {
            ((CircleImageView) findViewById(ViewIds.ivAdIcon)).setVisibility(View.VISIBLE);
            ((CircleImageView) findViewById(ViewIds.ivAdIcon)).setBackground(nativeAd.getIcon().getDrawable());
        }
        // The button is registered as the call-to-action view only when the ad supplies text for
        // it.
        if (nativeAd.getCallToAction() == null) {
            ((Button) findViewById(ViewIds.btnAdCallToAction)).setVisibility(View.GONE);
        } else {
            ((Button) findViewById(ViewIds.btnAdCallToAction)).setVisibility(View.VISIBLE);
            ((Button) findViewById(ViewIds.btnAdCallToAction)).setText(nativeAd.getCallToAction());
            ((NativeAdView) findViewById(ViewIds.nativeAdview)).setCallToActionView((Button) findViewById(ViewIds.btnAdCallToAction));
        }
        ((NativeAdView) findViewById(ViewIds.nativeAdview)).setNativeAd(nativeAd);
        // Limits the transition to the ad view and combines a fade with a slide from the end edge.
        TransitionSet addTarget = new TransitionSet().addTransition(new Fade()).addTransition(new Slide(Gravity.END)).addTarget((NativeAdView) findViewById(ViewIds.nativeAdview));
        // Must run before the visibility change below, so the root layout records the start state
        // and animates the ad appearing.
        TransitionManager.beginDelayedTransition((ConstraintLayout) findViewById(ViewIds.rootSetting), addTarget);
        ((NativeAdView) findViewById(ViewIds.nativeAdview)).setVisibility(View.VISIBLE);
    }

    private static final void onMoreOptionClick(SettingDashboardActivity settingDashboardActivity, View view) {
        settingDashboardActivity.showMoreMenu();
    }

    private final void openThemes() {
        startActivity(new Intent(this, ThemesActivity.class));
    }

    private static final void onThemesClick(SettingDashboardActivity settingDashboardActivity, View view) {
        settingDashboardActivity.openThemes();
    }

    /**
     * With an ad loaded, the screen is not opened here: pendingAction is set first, and the second
     * ad callback in onResume starts TranslateActivity. Without an ad, the screen opens at once.
     */
    private static final void onTranslateClick(SettingDashboardActivity settingDashboardActivity, View view) {
        InterstitialAd ad = settingDashboardActivity.getInterstitialAd();
        if (ad != null) {
            settingDashboardActivity.pendingAction = PendingAction.TRANSLATE;
            ad.show(settingDashboardActivity);
            return;
        }
        settingDashboardActivity.startActivity(new Intent(settingDashboardActivity, TranslateActivity.class));
    }

    /**
     * Follows the same pattern as onTranslateClick, with SearchDashBoardActivity as the
     * destination.
     */
    private static final void onSettingsClick(SettingDashboardActivity settingDashboardActivity, View view) {
        InterstitialAd ad = settingDashboardActivity.getInterstitialAd();
        if (ad != null) {
            settingDashboardActivity.pendingAction = PendingAction.SETTINGS;
            ad.show(settingDashboardActivity);
            return;
        }
        settingDashboardActivity.startActivity(new Intent(settingDashboardActivity, SearchDashBoardActivity.class));
    }

    private static final void onAboutUsClick(SettingDashboardActivity settingDashboardActivity, View view) {
        settingDashboardActivity.startActivity(new Intent(settingDashboardActivity, AboutUsActivity.class));
    }

    private static final void onTestKeyboardClick(SettingDashboardActivity settingDashboardActivity, View view) {
        settingDashboardActivity.startActivity(new Intent(settingDashboardActivity, TestKeyboardActivity.class));
    }

    private static final void onFeedBackClick(SettingDashboardActivity settingDashboardActivity, View view) {
        settingDashboardActivity.startActivity(new Intent(settingDashboardActivity, FeedBackActivity.class));
    }

    private static final void onDeviceInfoClick(SettingDashboardActivity settingDashboardActivity, View view) {
        settingDashboardActivity.startActivity(new Intent(settingDashboardActivity, SettingsActivity.class));
    }

    private static final void onConversationClick(SettingDashboardActivity settingDashboardActivity, View view) {
        settingDashboardActivity.startActivity(new Intent(settingDashboardActivity, ChatActivity.class));
    }

    private void setupDefaults() {
    }

    private void setupDrawer() {
        ((ImageView) findViewById(ViewIds.btnDrawer)).setOnClickListener(view -> onDrawerButtonClick(this, view));
        // Each true value of the view model's second flag requests another native ad, and its
        // content replaces what is bound in the ad views.
        getViewModel().getSecondFlag().observe(this, flag -> onSecondFlagChanged(this, flag));
        NavigationView navigationView = (NavigationView) findViewById(ViewIds.nav_view);
        if (navigationView != null) {
            // A null tint list keeps the menu icons in their own colours.
            navigationView.setItemIconTintList(null);
        }
        // Without a navigation view no item listener is attached; the earlier null check guards
        // only the tint call.
        if (navigationView == null) {
            return;
        }
        navigationView.setNavigationItemSelectedListener(item -> onNavigationItemSelected(this, item));
    }

    private static final void onDrawerButtonClick(SettingDashboardActivity settingDashboardActivity, View view) {
        // Toggles the start-side drawer on each press.
        if (((DrawerLayout) settingDashboardActivity.findViewById(ViewIds.drawer_layout)).isDrawerOpen(Gravity.START)) {
            ((DrawerLayout) settingDashboardActivity.findViewById(ViewIds.drawer_layout)).closeDrawer(Gravity.START);
        } else {
            ((DrawerLayout) settingDashboardActivity.findViewById(ViewIds.drawer_layout)).openDrawer(Gravity.START);
        }
    }

    private static final void onSecondFlagChanged(SettingDashboardActivity settingDashboardActivity, Boolean bool) {
        if (bool.booleanValue()) {
            String string = settingDashboardActivity.getString(R.string.native_advance);
            AdHelper.loadNativeAd(settingDashboardActivity, 1, string, 0, nativeAd -> {
                settingDashboardActivity.bindNativeAd(nativeAd);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Any item, matched or not, closes the drawer, and returning true marks the selection as
     * handled.
     */
    private static final boolean onNavigationItemSelected(SettingDashboardActivity settingDashboardActivity, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_share) {
            settingDashboardActivity.shareApp();
        } else if (itemId == R.id.nav_prvacy) {
            IntentHelper.openUrl(settingDashboardActivity, AppConstantsKt.getWebsiteUrl(), false);
        } else if (itemId == R.id.nav_rateus) {
            // Appends the running package name to the store link; for a package a.b.c the link
            // ends in details?id=a.b.c.
            IntentHelper.openUrl(settingDashboardActivity, Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", settingDashboardActivity.getPackageName()), false);
        }
        ((DrawerLayout) settingDashboardActivity.findViewById(ViewIds.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Builds the share body as a leading newline, the install sentence, a blank line, the store
     * link with this package name and two trailing newlines; the subject is the app name followed
     * by " App".
     */
    private void shareApp() {
        String string = getString(R.string.app_name);
        StringBuilder sb = new StringBuilder();
        sb.append("\nInstall this amazing application\n\n");
        sb.append("https://play.google.com/store/apps/details?id=");
        sb.append(getPackageName());
        sb.append("\n\n");
        String shareText = sb.toString();
        IntentHelper.shareText(this, shareText, Intrinsics.stringPlus(string, " App"));
    }

    private void showMoreMenu() {
        // The ContextThemeWrapper applies the popup style to the menu, which is anchored to the
        // more-options button.
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(this, R.style.AppCompactPopup), (ImageView) findViewById(ViewIds.btnMoreOption));
        popupMenu.getMenuInflater().inflate(R.menu.more_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onMoreMenuItemClick(this, item));
        popupMenu.show();
    }

    /**
     * Returning false for unknown ids leaves the click unconsumed.
     */
    private static final boolean onMoreMenuItemClick(SettingDashboardActivity settingDashboardActivity, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.more_menu_feedback:
                settingDashboardActivity.startActivity(new Intent(settingDashboardActivity, FeedBackActivity.class));
                return true;
            case R.id.more_menu_moreapp:
                // Unlike the rate link, this builds a developer page URL from the configured app
                // name instead of the package name.
                IntentHelper.openUrl(settingDashboardActivity, Intrinsics.stringPlus("https://play.google.com/store/apps/developer?id=", AppConstantsKt.getAppName()), false);
                return true;
            case R.id.more_menu_policy:
                IntentHelper.openUrl(settingDashboardActivity, AppConstantsKt.getWebsiteUrl(), false);
                return true;
            case R.id.more_menu_share:
                settingDashboardActivity.shareApp();
                return true;
            default:
                return false;
        }
    }

    public final InterstitialAd getInterstitialAd() {
        return this.interstitialAd;
    }

    public final StatusViewModel getViewModel() {
        // The lazy holder is untyped, so the value is cast.
        Object value = this.viewModelLazy.getValue();
        return (StatusViewModel) value;
    }

    public final void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and goes no further. Only with the drawer closed does
        // it reach the ad or exit path, and super is never called, so the activity is not finished
        // here.
        if (((DrawerLayout) findViewById(ViewIds.drawer_layout)).isDrawerOpen(Gravity.START)) {
            ((DrawerLayout) findViewById(ViewIds.drawer_layout)).closeDrawer(Gravity.START);
        } else if (this.interstitialAd != null) {
            // BACKPRESS makes the second ad callback open ExitAppActivity when it runs.
            this.pendingAction = PendingAction.BACKPRESS;
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.show(this);
            }
        } else {
            startActivity(new Intent(this, ExitAppActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        setTheme(2131951627);
        super.onCreate(bundle);
        // The layout must be set before setupDrawer and the findViewById calls below, which all
        // look up views in it.
        setContentView(R.layout.dashboard_setting);
        setupDefaults();
        setupDrawer();
        String string = getString(R.string.native_advance);
        // This is the first native ad request; its result goes through bindNativeAd, which ignores
        // a null ad.
        AdHelper.loadNativeAd(this, 1, string, 0, nativeAd -> {
            bindNativeAd(nativeAd);
            return Unit.INSTANCE;
        });
        ((ImageView) findViewById(ViewIds.btnMoreOption)).setOnClickListener(view -> onMoreOptionClick(this, view));
        ((CardView) findViewById(ViewIds.btnThemes)).setOnClickListener(view -> onThemesClick(this, view));
        ((CardView) findViewById(ViewIds.btnSettings)).setOnClickListener(view -> onSettingsClick(this, view));
        ((CardView) findViewById(ViewIds.btnAboutUs)).setOnClickListener(view -> onAboutUsClick(this, view));
        ((CardView) findViewById(ViewIds.btnTestKeyboard)).setOnClickListener(view -> onTestKeyboardClick(this, view));
        ((CardView) findViewById(ViewIds.btnFeedBack)).setOnClickListener(view -> onFeedBackClick(this, view));
        ((CardView) findViewById(ViewIds.btnDeviceInfo)).setOnClickListener(view -> onDeviceInfoClick(this, view));
        ((CardView) findViewById(ViewIds.btnConversation)).setOnClickListener(view -> onConversationClick(this, view));
        ((CardView) findViewById(ViewIds.btnTranslate)).setOnClickListener(view -> onTranslateClick(this, view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests an ad only when none is held, so coming back to this screen loads a new ad only
        // after the callback has cleared the previous one.
        if (this.interstitialAd == null) {
            AdHelper adHelper = AdHelper.INSTANCE;
            String string = getString(R.string.intrestitial_ad);
            // The mask 16 leaves the trailing flag argument at its default value.
            AdHelper.loadInterstitialAd(adHelper, this, string, ad -> {
                // The first callback stores the loaded ad so the click handlers and the back key
                // can show it.
                setInterstitialAd(ad);
                return Unit.INSTANCE;
            }, () -> {
                // The second callback clears the ad so the next onResume requests a fresh one,
                // then opens the screen recorded in pendingAction.
                setInterstitialAd(null);
                Intent intent;
                switch (pendingAction) {
                    case BACKPRESS:
                        intent = new Intent(this, ExitAppActivity.class);
                        break;
                    case TRANSLATE:
                        intent = new Intent(this, TranslateActivity.class);
                        break;
                    case SETTINGS:
                        intent = new Intent(this, SearchDashBoardActivity.class);
                        break;
                    default:
                        return Unit.INSTANCE;
                }
                startActivity(intent);
                return Unit.INSTANCE;
            }, false, 16, null);
        }
    }

    /**
     * Lists the destinations an interstitial can defer; each maps to one activity in the onResume
     * switch.
     */
    private enum PendingAction {
        BACKPRESS,
        SETTINGS,
        TRANSLATE
    }
}
