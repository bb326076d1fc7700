/*
 * Full-screen callback that InterstitialLoadCallback attaches to each loaded interstitial. It
 * keeps the same load arguments so that dismissing the ad can start a new load of the same ad
 * unit. Show and show-failure events are ignored, so onAdClosed runs only on dismissal.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterstitialContentCallback extends FullScreenContentCallback {
   final boolean reloadOnDismiss;
   final Context context;
   final String adId;
   final Function1<InterstitialAd, Unit> onAdLoaded;
   final Function0<Unit> onAdClosed;

   InterstitialContentCallback(
    boolean reloadOnDismiss
  , Context context
  , String adId
  , Function1<? super InterstitialAd, Unit> onAdLoaded
  , Function0<Unit> onAdClosed
   ) {
      this.reloadOnDismiss = reloadOnDismiss;
      this.context = context;
      this.adId = adId;
      this.onAdLoaded = (Function1)onAdLoaded;
      this.onAdClosed = onAdClosed;
   }

   public void onAdShowedFullScreenContent() {
   }

   public void onAdFailedToShowFullScreenContent(AdError p0) {
   }

   /**
    * The reload starts before onAdClosed runs, and mask 16 forces reloadOnDismiss false for it. So
    * the chain reloads once: the caller's onAdLoaded gets the new ad, and that ad's dismissal runs
    * onAdClosed without loading a third.
    */
   public void onAdDismissedFullScreenContent() {
      if (this.reloadOnDismiss) {
         AdHelper.loadInterstitialAd(AdHelper.INSTANCE, this.context, this.adId, this.onAdLoaded, this.onAdClosed, false, 16, null);
      }

      this.onAdClosed.invoke();
   }
}
