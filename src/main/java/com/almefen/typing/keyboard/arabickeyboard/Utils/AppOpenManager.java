/*
 * Shows an app-open ad when the app's process comes back to the foreground. The constructor
 * registers the instance for activity callbacks, which keep currentActivity on the last started or
 * resumed activity. It also registers it as a process-lifecycle observer, whose ON_START runs
 * onStart. showAdIfAvailable shows a cached ad on currentActivity if one is loaded and less than
 * four hours old, and each dismissal clears the cache and loads the next ad; otherwise it starts a
 * load. The static isShowingAd flag stops a second ad from being shown while one is on screen.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.almefen.typing.keyboard.arabickeyboard.ApplicationClass;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager
    implements LifecycleObserver
  , Application.ActivityLifecycleCallbacks {

  private final ApplicationClass application;
  /**
   * Last activity seen starting or resuming; the ad is shown on it.
   */
  private Activity currentActivity;
  /**
   * Cached ad: null until a load succeeds, and null again after the ad is dismissed.
   */
  private AppOpenAd appOpenAd;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  /**
   * Wall-clock millis of the last successful load; starts at 0.
   */
  private long loadTime;
public static final AppOpenManager.Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
  /**
   * Static, so every instance shares it; true from when an ad appears until it is dismissed.
   */
  private static boolean isShowingAd;

/**
 * Registration happens here, so callbacks start as soon as the instance is built, and the first
 * foreground start triggers the first load through showAdIfAvailable.
 */
public AppOpenManager(ApplicationClass myApplication) {
      Intrinsics.checkNotNullParameter(myApplication, "myApplication");
      this.application = myApplication;
      this.application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)this);
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
   }

   private final AdRequest createAdRequest() {
      AdRequest request = new AdRequest.Builder().build();
      Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
      return request;
   }

   /**
    * Compares the age of the last load with numHours in millis. For 4 hours that is 4 × 3,600,000
    * = 14,400,000 ms, so an ad loaded at time t counts as fresh until t + 14,400,000.
    */
   private final boolean wasLoadTimeLessThan(long numHours) {
      return (new Date()).getTime() - this.loadTime < numHours * (long)3600000;
   }

   /**
    * Starts a load only when no fresh ad is cached. On success the ad and its load time are
    * stored; on failure nothing changes, so the next showAdIfAvailable call tries again.
    */
   public final void loadAd() {
      if (!this.isAdAvailable()) {
         this.loadCallback = (new AppOpenAd.AppOpenAdLoadCallback() {
      public void onAdLoaded(AppOpenAd p0) {
         Intrinsics.checkNotNullParameter(p0, "p0");
         super.onAdLoaded(p0);
         AppOpenManager.this.appOpenAd = p0;
         AppOpenManager.this.loadTime = (new Date()).getTime();
      }

      public void onAdFailedToLoad(LoadAdError p0) {
         Intrinsics.checkNotNullParameter(p0, "p0");
         super.onAdFailedToLoad(p0);
      }
   });
         AdRequest request = this.createAdRequest();
         ApplicationClass app = this.application;
         // The ad unit id comes from a string resource, and the integer argument is the
         // orientation passed to the SDK.
         AppOpenAd.load(app, app.getApplicationContext().getString(2131886122), request, 1, this.loadCallback);
      }

   }

   /**
    * A stale ad stays cached but counts as absent, so loadAd replaces it.
    */
   public final boolean isAdAvailable() {
      return this.appOpenAd != null && this.wasLoadTimeLessThan(4L);
   }

   public final void showAdIfAvailable() {
      if (!isShowingAd && this.isAdAvailable()) {
      AppOpenAd ad = this.appOpenAd;
      if (ad != null) {
         // The callback is attached before show so that dismissal can reset the flag, drop the
         // used ad and preload the next one.
         ad.setFullScreenContentCallback((FullScreenContentCallback)(new FullScreenContentCallback() {
            public void onAdDismissedFullScreenContent() {
               AppOpenManager.this.appOpenAd = null;
               isShowingAd = false;
               AppOpenManager.this.loadAd();
            }

            public void onAdFailedToShowFullScreenContent(AdError adError) {
               Intrinsics.checkNotNullParameter(adError, "adError");
            }

            public void onAdShowedFullScreenContent() {
               isShowingAd = true;
            }
         }));
      }

      ad = this.appOpenAd;
      if (ad != null) {
         ad.show(this.currentActivity);
      }

   } else {
      // Reached while an ad is on screen or when none is fresh; loadAd then does nothing if a
      // fresh ad is still cached.
      Log.d("AppOpenManager", "Can not show ad.");
      this.loadAd();
   }

   }

   public void onActivityCreated(Activity activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   public void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Cleared when any activity is destroyed, not only the current one, so onStart skips showing
      // until another activity starts or resumes.
      this.currentActivity = null;
   }

   public void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   public void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.currentActivity = activity;
   }

   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(bundle, "bundle");
   }

   public void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.currentActivity = activity;
   }

   public void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   /**
    * Runs when the app's process comes to the foreground. The ad is skipped when no activity is
    * tracked or when the tracked one is the SDK's own AdActivity, so an ad is never started on top
    * of the SDK's ad screen.
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public final void onStart() {
      if (this.currentActivity != null) {
      Activity activity = this.currentActivity;
      Intrinsics.checkNotNull(activity);
      if (!Intrinsics.areEqual(activity.getClass(), AdActivity.class)) {
         this.showAdIfAvailable();
      }
   }

   }

/**
 * Has no members; it exists only as the static Companion field.
 */
public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
