/*
 * About screen that shows a native ad, an app-version label, and feedback, back and overflow-menu
 * actions, and may show an interstitial on back. onCreate observes the StatusViewModel ad status;
 * each update sets isAdReady and starts an interstitial load when none is held. onBackPressed
 * shows that interstitial only when both the flag and the ad are present. A native ad is requested
 * at the same time, and its callback fills in and reveals the ad views with a transition.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper;
import com.almefen.typing.keyboard.arabickeyboard.ViewIds;
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.StatusViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import intent.helper.util.IntentHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AboutUsActivity extends AppCompatActivity {
    /**
     * Null until a load succeeds, and set back to null by the second callback passed to
     * AdHelper.loadInterstitialAd.
     */
    private InterstitialAd interstitialAd;
    private boolean isAdReady = false;
    /**
     * Created on the first getViewModel call through StatusViewModelLazy. NONE mode takes no lock,
     * and the first access comes from onCreate through observeViewModel.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StatusViewModelLazy(this, null, null));

    public AboutUsActivity() {
        super();
    }

    /**
     * Static entry that the native-ad load callback in onCreate uses to reach the private
     * populateNativeAd.
     */
    public static final void showNativeAd(AboutUsActivity activity, NativeAd ad) {
        activity.populateNativeAd(ad);
    }

    /**
     * A null ad leaves every ad view untouched. Otherwise the media view and its centre-crop
     * listener are attached before setNativeAd, so image children added to the media view from
     * then on get centre-crop scaling.
     */
    private final void populateNativeAd(NativeAd nativeAd) {
        if (nativeAd == null) {
            return;
        }
        ((TextView) findViewById(ViewIds.tvAdTitle)).setText(nativeAd.getHeadline());
        ((NativeAdView) findViewById(ViewIds.nativeAdview)).setMediaView((MediaView) findViewById(ViewIds.ad_media));
        ((NativeAdView) findViewById(ViewIds.nativeAdview)).getMediaView()
                .setOnHierarchyChangeListener(new CenterCropListener());
        if (nativeAd.getIcon() == null) {
            ((CircleImageView) findViewById(ViewIds.ivAdIcon)).setVisibility(View.GONE);
        } else {
            ((CircleImageView) findViewById(ViewIds.ivAdIcon)).setVisibility(View.VISIBLE);
            ((CircleImageView) findViewById(ViewIds.ivAdIcon)).setBackground(nativeAd.getIcon().getDrawable());
        }
        // Without a call to action the button is hidden and never registered with the ad view as
        // its call-to-action view.
        if (nativeAd.getCallToAction() == null) {
            ((Button) findViewById(ViewIds.btnAdCallToAction)).setVisibility(View.GONE);
        } else {
            ((Button) findViewById(ViewIds.btnAdCallToAction)).setVisibility(View.VISIBLE);
            ((Button) findViewById(ViewIds.btnAdCallToAction)).setText(nativeAd.getCallToAction());
            ((NativeAdView) findViewById(ViewIds.nativeAdview))
                    .setCallToActionView((Button) findViewById(ViewIds.btnAdCallToAction));
        }
        ((NativeAdView) findViewById(ViewIds.nativeAdview)).setNativeAd(nativeAd);
        // Fade the ad view in while sliding it from the end side.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade());
        // Slides from the end side, which follows the layout direction in right-to-left locales.
        transitionSet.addTransition(new Slide(Gravity.END));
        TransitionSet transition = transitionSet.addTarget((NativeAdView) findViewById(ViewIds.nativeAdview));
        // Must run before the visibility change below, so the transition records the hidden state
        // and animates to the visible one. Swapping the two lines would show the ad with no
        // animation.
        TransitionManager.beginDelayedTransition((ConstraintLayout) findViewById(ViewIds.rootAboutUs), transition);
        ((NativeAdView) findViewById(ViewIds.nativeAdview)).setVisibility(View.VISIBLE);
    }

    /**
     * The click handlers are static and take the activity explicitly; onCreate binds them through
     * lambdas.
     */
    private static final void onMoreOptionClick(AboutUsActivity activity, View view) {
        activity.showMoreOptionsMenu();
    }

    private static final void onBackClick(AboutUsActivity activity, View view) {
        activity.onBackPressed();
    }

    private static final void onFeedbackClick(AboutUsActivity activity, View view) {
        IntentHelper.sendEmail(activity, "", "Feedback", "Feedback for Voice typing keyboard.");
    }

    private final void observeViewModel() {
        AboutUsActivity activity = this;
        // Observed with the activity as lifecycle owner, so LiveData delivers updates only while
        // it is started and removes the observer on destroy.
        getViewModel().getAdStatus().observe(this, adReady -> onAdStatusChanged(activity, adReady));
    }

    private static final void onAdStatusChanged(AboutUsActivity activity, Boolean adReady) {
        // Unboxes adReady, so a null value posted to the LiveData would throw NullPointerException
        // here.
        activity.setAdReady(adReady);
        // Once an interstitial is held, further status updates start no new load.
        if (activity.getInterstitialAd() == null) {
            AdHelper adHelper = AdHelper.INSTANCE;
            String adUnitId = activity.getString(R.string.intrestitial_ad1);
            // Local function objects whose invoke casts its argument and returns Unit.INSTANCE, so
            // they can be passed where a Kotlin function type is taken.
            final class InterstitialLoadedCallback extends Lambda implements Function1 {
                InterstitialLoadedCallback() {
                    super(1);
                }

                public final void onLoaded(InterstitialAd it) {
                    activity.setInterstitialAd(it);
                }

                @Override
                public Object invoke(Object o) {
                    onLoaded((InterstitialAd) o);
                    return Unit.INSTANCE;
                }
            }
            final class InterstitialFailedCallback extends Lambda implements Function0 {
                InterstitialFailedCallback() {
                    super(0);
                }

                public final void onFailed() {
                    activity.setInterstitialAd(null);
                    // Runs when the ad that back showed is dismissed: backing out again leaves the
                    // screen, because onBackPressed falls through to the default once no ad is held.
                    activity.onBackPressed();
                }

                @Override
                public Object invoke() {
                    onFailed();
                    return Unit.INSTANCE;
                }
            }
            AdHelper.loadInterstitialAd(adHelper, activity, adUnitId, new InterstitialLoadedCallback(),
                    new InterstitialFailedCallback(), false, 16, null);
        }
    }

    private final void showMoreOptionsMenu() {
        // Anchors the menu to the more-options button and styles the popup through a theme wrapper
        // around the activity.
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(this, 2131952653),
                (ImageView) findViewById(ViewIds.btnMoreOption));
        popupMenu.getMenuInflater().inflate(2131623940, popupMenu.getMenu());
        AboutUsActivity activity = this;
        // The listener's return value tells PopupMenu whether the click was handled.
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClicked(activity, item));
        popupMenu.show();
    }

    private static final boolean onMenuItemClicked(AboutUsActivity activity, MenuItem item) {
        // Email and share return true directly. The developer page and website cases only set url
        // and fall through to the shared openUrl call after the switch. Any other id returns
        // false, so the click counts as unhandled.
        int itemId = item.getItemId();
        boolean handled = false;
        String url;
        switch (itemId) {
            case 2131361801:
                {
                    String email = AppConstantsKt.getSupportEmail();
                    String appName = activity.getResources().getString(R.string.app_name);
                    IntentHelper.sendEmail(activity, email, appName, "Feedback");
                    return true;
                }
            case 2131362269:
                // Takes the developer id in the store URL from AppConstantsKt.getAppName().
                url = "https://play.google.com/store/apps/developer?id=" + AppConstantsKt.getAppName();
                break;
            case 2131362380:
                url = AppConstantsKt.getWebsiteUrl();
                break;
            case 2131362462:
                {
                    String appName = activity.getString(R.string.app_name);
                    // Places the store listing link, built from this app's package name, between
                    // blank lines.
                    String shareText = new StringBuilder().append("\nInstall this amazing application\n\n")
                            .append("https://play.google.com/store/apps/details?id=")
                            .append(activity.getPackageName()).append("\n\n").toString();
                    String subject = appName + " App";
                    IntentHelper.shareText(activity, shareText, subject);
                    return true;
                }
            default:
                return handled;
        }
        // Reached only by the two cases that break with url set; every other case returns first,
        // which also keeps url definitely assigned here.
        IntentHelper.openUrl(activity, url, false);
        return true;
    }

    public final InterstitialAd getInterstitialAd() {
        return this.interstitialAd;
    }

    public final StatusViewModel getViewModel() {
        return (StatusViewModel) this.viewModel.getValue();
    }

    public final void setAdReady(boolean isAdReady) {
        this.isAdReady = isAdReady;
    }

    public final void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @java.lang.Override()
    public void onBackPressed() {
        // Show the interstitial instead of leaving when one is loaded.
        if (this.isAdReady) {
            // Needs both the ready flag and a loaded ad. If either is missing, default back
            // handling runs and the activity leaves normally.
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                if (ad != null) {
                    ad.show(this);
                }
                // After showing the ad, marks terms as agreed and returns without calling super,
                // so the screen stays open behind the ad.
                AppConstantsKt.setTermsAgreed(true);
                return;
            }
        }
        super.onBackPressed();
    }

    @java.lang.Override()
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the theme before super.onCreate and setContentView, so the views inflated from the
        // layout use it.
        setTheme(2131951627);
        super.onCreate(savedInstanceState);
        setContentView(2131558428);
        observeViewModel();
        String adUnitId = getString(R.string.native_advance);
        final class NativeAdLoadedCallback extends Lambda implements Function1 {
            NativeAdLoadedCallback() {
                super(1);
            }

            public final void onLoaded(NativeAd it) {
                // Hands the loaded ad to showNativeAd, which fills in and reveals the ad views.
                AboutUsActivity.showNativeAd(AboutUsActivity.this, it);
            }

            @Override
            public Object invoke(Object o) {
                onLoaded((NativeAd) o);
                return Unit.INSTANCE;
            }
        }
        AdHelper.loadNativeAd(this, 1, adUnitId, 0, new NativeAdLoadedCallback());
        ((TextView) findViewById(ViewIds.tvAppVersion)).setText("Current Verion :1.3.3");
        AboutUsActivity activity = this;
        ((ImageView) findViewById(ViewIds.btnMoreOption)).setOnClickListener(view -> onMoreOptionClick(activity, view));
        ((ImageView) findViewById(ViewIds.btnBack)).setOnClickListener(view -> onBackClick(activity, view));
        ((TextView) findViewById(ViewIds.tvFeedBack)).setOnClickListener(view -> onFeedbackClick(activity, view));
    }
}
