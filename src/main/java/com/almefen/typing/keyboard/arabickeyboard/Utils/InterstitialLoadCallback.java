/*
 * Receives the result of one interstitial load started by AdHelper. On success it first attaches
 * an InterstitialContentCallback built from its stored arguments, then hands the ad to onAdLoaded.
 * The ad therefore already handles its own dismissal when the caller gets it. A failed load only
 * passes the error to the superclass, so onAdLoaded is not called and nothing is retried.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
	 final Function1<InterstitialAd, Unit> onAdLoaded;
    /**
     * Copied into the content callback; it decides whether dismissal starts one more load.
     */
    final boolean reloadOnDismiss;
    final Context context;
    final String adId;
    final Function0<Unit> onAdClosed;

    InterstitialLoadCallback(
    	 Function1<? super InterstitialAd, Unit> onAdLoaded
      , boolean reloadOnDismiss
      , Context context
      , String adId
      , Function0<Unit> onAdClosed
   ) {
      this.onAdLoaded = (Function1)onAdLoaded;
      this.reloadOnDismiss = reloadOnDismiss;
      this.context = context;
      this.adId = adId;
      this.onAdClosed = onAdClosed;
   }

   public void onAdLoaded(InterstitialAd ad) {
      Intrinsics.checkNotNullParameter(ad, "p0");
      super.onAdLoaded(ad);
      ad.setFullScreenContentCallback(new InterstitialContentCallback(this.reloadOnDismiss, this.context, this.adId, this.onAdLoaded, this.onAdClosed));
      this.onAdLoaded.invoke(ad);
   }

   public void onAdFailedToLoad(LoadAdError p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      super.onAdFailedToLoad(p0);
   }
}
