/*
 * Robolectric tests that boot the real application and check its ad wiring: the start-up services,
 * the default remote-config flags in DataRepository, and how screens behave with test ad fill
 * switched on or off. Tests that need ads turn fill on with MobileAds.setTestAdsFill. tearDown
 * switches fill off and stops Koin, so the next test starts from a fresh container with no fill.
 * The helpers start an activity through its full lifecycle and drain the main looper, so posted
 * values and ad callbacks have run before assertions read them.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import com.almefen.typing.keyboard.arabickeyboard.Utils.AppOpenManager;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.AboutUsActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.ExitAppActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.MainActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.SearchDashBoardActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.SettingDashboardActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.TranslateActivity;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.notifications.firebase.services.MessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Start-up services, remote-config ad flags, and the ad and no-ad branches of the screens. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        MobileAds.setTestAdsFill(false);
        GlobalContextExtKt.stopKoin();
    }

    /** The repository as Koin builds it, after its start-up fetch has posted the flags. */
    private DataRepository repository() {
        // The lookup comes before idling, so the repository's posted flag values reach its
        // LiveData before the caller reads them.
        DataRepository repository = KoinJavaComponent.get(DataRepository.class);
        ShadowLooper.idleMainLooper();
        return repository;
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup drives create, start, resume and visible; the idle afterwards lets ad loads and
        // other posted work finish.
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Class<?> nextStarted(Activity activity) {
        // Consumes the next queued start intent; null means the activity started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A started class that cannot be found fails the test rather than returning null.
            throw new AssertionError(e);
        }
    }

    @Test
    public void appStartRunsServicesAndPostsEveryDefaultAdFlag() {
        assertTrue(app instanceof ApplicationClass);
        assertTrue(MessagingService.Companion.isInitialized());
        assertTrue(AppLovinSdk.getInstance(app).isInitialized());
        // The defaults are RemoteAdValues as JSON, with every flag off.
        String json = FirebaseRemoteConfig.getInstance().getString("ads_settings_vc_9");
        assertTrue(json, json.contains("\"btnAboutInterstitial\":false"));
        // No "true" anywhere in the JSON confirms that every default flag is off, not just
        // btnAboutInterstitial.
        assertFalse(json, json.contains("true"));

        DataRepository repo = repository();
        // Eleven flags; each must hold FALSE rather than null, so this also checks that the
        // defaults were posted.
        List<MutableLiveData<Boolean>> flags = Arrays.asList(repo.getEnableKeyboardNativeLive(), repo.getSetKeyboardNativeLive(),
                repo.getExitAppInterstitialLive(), repo.getThemesListNativeLive(), repo.getSplashScreenNativeLive(),
                repo.getSplashCloseInterstitialLive(), repo.getBtnSettingInterstitialLive(),
                repo.getBtnAboutInterstitialLive(), repo.getBtnTestInterstitialLive(),
                repo.getThemesBackInterstitialLive(), repo.getDrawerNativeLive());
        for (MutableLiveData<Boolean> flag : flags) {
            assertEquals(Boolean.FALSE, flag.getValue());
        }
    }

    @Test
    public void dashboardTranslateShowsInterstitialThenOpensTranslateOnDismiss() {
        MobileAds.setTestAdsFill(true);
        SettingDashboardActivity dashboard = start(SettingDashboardActivity.class);
        // With fill on, the dashboard has an interstitial loaded by the end of start.
        assertNotNull(dashboard.getInterstitialAd());

        dashboard.findViewById(ViewIds.btnTranslate).performClick();
        // The ad is up: the translator waits for its dismissal.
        assertNull(nextStarted(dashboard));
        // Idling runs the ad's dismissal, which opens the translator and clears the held ad.
        ShadowLooper.idleMainLooper();
        assertEquals(TranslateActivity.class, nextStarted(dashboard));
        assertNull(dashboard.getInterstitialAd());
    }

    @Test
    public void dashboardTranslateOpensDirectlyWithAdsOff() {
        SettingDashboardActivity dashboard = start(SettingDashboardActivity.class);
        // With fill off nothing loads, so the click starts the translator at once.
        assertNull(dashboard.getInterstitialAd());
        dashboard.findViewById(ViewIds.btnTranslate).performClick();
        assertEquals(TranslateActivity.class, nextStarted(dashboard));
    }

    @Test
    public void mainActivityBindsAndShowsNativeAd() {
        // Fill must be on before start, since the native ad is requested during it.
        MobileAds.setTestAdsFill(true);
        MainActivity main = start(MainActivity.class);
        View adView = main.findViewById(ViewIds.nativeAdview);
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The title view must read "Test Ad", the headline this test expects from the filled ad.
        assertEquals("Test Ad", ((TextView) adView.findViewById(ViewIds.tvAdTitle)).getText().toString());
    }

    @Test
    public void mainActivityKeepsNativeAdHiddenWithAdsOff() {
        MainActivity main = start(MainActivity.class);
        // Without fill the native ad container stays GONE.
        assertEquals(View.GONE, main.findViewById(ViewIds.nativeAdview).getVisibility());
    }

    @Test
    public void aboutBackShowsInterstitialOnlyWhenItsFlagIsOn() {
        // The repository is fetched before the first activity so that the same instance's flag can
        // be flipped later.
        MobileAds.setTestAdsFill(true);
        DataRepository repo = repository();
        // Flag off (the default): back leaves at once although an ad is loaded.
        AboutUsActivity about = start(AboutUsActivity.class);
        // The ad is loaded, so finishing at once is due to the flag alone.
        assertNotNull(about.getInterstitialAd());
        about.onBackPressed();
        assertTrue(about.isFinishing());

        // Flag on, as a fetched remote config would post it: back shows the ad and leaves once
        // it is dismissed.
        repo.getBtnAboutInterstitialLive().setValue(true);
        // A new activity is started so that it reads the flag after the change.
        about = start(AboutUsActivity.class);
        about.onBackPressed();
        // Not finishing yet shows that back went to the ad instead.
        assertFalse(about.isFinishing());
        ShadowLooper.idleMainLooper();
        assertNull(about.getInterstitialAd());
        assertTrue(about.isFinishing());
    }

    @Test
    public void appOpenAdLoadsOnTheFirstForegroundAndShowsOnTheNext() {
        MobileAds.setTestAdsFill(true);
        AppOpenManager manager = null;
        // The manager is found by reflection among the application's registered lifecycle
        // callbacks; it stays null if none is registered.
        for (Object callback : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callback instanceof AppOpenManager) manager = (AppOpenManager) callback;
        }
        // The process lifecycle outlives each test's app: drop earlier apps' managers (their shown
        // ads set the shared isShowingAd). Robolectric skips the manifest's providers: start it here.
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        List<Object> stale = new ArrayList<>();
        // Every observer except this app's manager is collected first and removed afterwards, not
        // during the iteration over the map.
        for (Map.Entry<?, ?> entry : (Iterable<Map.Entry<?, ?>>) ReflectionHelpers.getField(lifecycle, "mObserverMap")) {
            if (entry.getKey() != manager) stale.add(entry.getKey());
        }
        for (Object observer : stale) lifecycle.removeObserver((LifecycleObserver) observer);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<ExitAppActivity> first = Robolectric.buildActivity(ExitAppActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The first foreground start loads an ad but does not show it.
        assertTrue(manager.isAdAvailable());
        // Kept to compare with the manager's ad after the next foreground.
        AppOpenAd ad = ReflectionHelpers.getField(manager, "appOpenAd");
        first.pause().stop();
        // The process stops 700 ms after its last activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Second foreground: the held ad should now be shown.
        start(ExitAppActivity.class);
        // Shown with its callback; dismissed, it gives way to a fresh ad.
        assertNotNull(ad.getFullScreenContentCallback());
        // A different ad that is available shows that the shown one was replaced by a reload.
        assertTrue(ad != ReflectionHelpers.getField(manager, "appOpenAd") && manager.isAdAvailable());
    }

    @Test
    public void searchDashboardBannerShowsOnlyWhenAnAdLoads() {
        for (boolean fill : new boolean[]{false, true}) {
            MobileAds.setTestAdsFill(fill);
            // Fill off must leave the banner GONE; fill on must make it VISIBLE.
            assertEquals(fill ? View.VISIBLE : View.GONE, start(SearchDashBoardActivity.class).findViewById(ViewIds.adview).getVisibility());
        }
    }
}
