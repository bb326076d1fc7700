/*
 * Loads Google Mobile Ads native, banner and interstitial ads through static helpers, so callers
 * only pass a context, an ad unit id and callbacks. The three native loaders each build an
 * AdLoader that forwards every loaded NativeAd to the caller's onAdLoaded and ask for adCount ads
 * in one request. They differ in who supplies the AdListener and in whether the AdChoices
 * placement is set. Interstitial loading hands its arguments to InterstitialLoadCallback, which
 * gives the loaded ad an InterstitialContentCallback so that dismissing it can start one more load
 * and then run onAdClosed.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdHelper {
/**
 * Single shared instance, passed to the mask-taking interstitial overload by
 * InterstitialContentCallback.
 */
public static final AdHelper INSTANCE = new AdHelper();

   private AdHelper() {
   }

   /**
    * Loads adCount native ads for adId, and each loaded ad reaches onAdLoaded on its own, so the
    * callback can run several times for one call. Failures go to a listener that does nothing with
    * the error, so onAdLoaded is the only signal the caller gets.
    */
   public static final void loadNativeAd(
    final Context context
  , int adCount
  , String adId
  , int adChoicePlacement
  , final Function1<? super NativeAd, Unit> onAdLoaded
   ) {
      // Each check throws before any loading starts if its argument is null.
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(adId, "adId");
      Intrinsics.checkNotNullParameter(onAdLoaded, "onAdLoaded");
      (new AdLoader.Builder(context, adId)).forNativeAd((NativeAd.OnNativeAdLoadedListener)(new NativeAd.OnNativeAdLoadedListener() {
      public final void onNativeAdLoaded(NativeAd ad) {
         Intrinsics.checkNotNullParameter(ad, "ad");
         onAdLoaded.invoke(ad);
      }
   })).withAdListener(new AdListener() {
      public void onAdFailedToLoad(LoadAdError adError) {
         Intrinsics.checkNotNullParameter(adError, "adError");
      }
   }).withNativeAdOptions((new NativeAdOptions.Builder()).setMediaAspectRatio(2).setAdChoicesPlacement(adChoicePlacement).build()).build().loadAds(new AdRequest.Builder().build(), adCount);
   }

   /**
    * Same load as loadNativeAd, but failures, clicks and impressions go to the caller's listner,
    * which must not be null.
    */
   public static final void loadNativeAdWithListener(
    final Context context
  , int adCount
  , String adId
  , int adChoicePlacement
  , final Function1<? super NativeAd, Unit> onAdLoaded
  , AdListener listner
   ) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(adId, "adId");
      Intrinsics.checkNotNullParameter(onAdLoaded, "onAdLoaded");
      Intrinsics.checkNotNullParameter(listner, "listner");
      NativeAdOptions nativeAdOptions = (new NativeAdOptions.Builder())
         .setMediaAspectRatio(2)
         .setAdChoicesPlacement(adChoicePlacement)
         .build();
      NativeAd.OnNativeAdLoadedListener nativeAdListener = (NativeAd.OnNativeAdLoadedListener)(new NativeAd.OnNativeAdLoadedListener() {
      public final void onNativeAdLoaded(NativeAd ad) {
         Intrinsics.checkNotNullParameter(ad, "ad");
         onAdLoaded.invoke(ad);
      }
   });
      AdLoader loader = (new AdLoader.Builder(context, adId))
         .forNativeAd(nativeAdListener)
         .withAdListener(listner)
         .withNativeAdOptions(nativeAdOptions)
         .build();
      // Only asserts that the built loader is non-null; the string is the message used if it is
      // not.
      Intrinsics.checkNotNullExpressionValue(loader, "Builder(context, adId)\n            .forNativeAd { ad : NativeAd ->\n                onAdLoaded(ad)\n            }\n            .withAdListener(listner)\n            .withNativeAdOptions(\n                NativeAdOptions.Builder()\n                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)\n                    .setAdChoicesPlacement(adChoicePlacement)\n                    .build()\n            )\n            .build()");
      // adCount sets how many ads this single request asks for.
      loader.loadAds(new AdRequest.Builder().build(), adCount);
   }

   /**
    * Like loadNativeAdWithListener but sets no AdChoices placement, so the SDK default applies.
    * Here the listener comes before the callback in the parameter order.
    */
   public static final void loadNativeAdWithAdListener(
    final Context context
  , int adCount
  , String adId
  , AdListener adListner
  , final Function1<? super NativeAd, Unit> onAdLoaded
   ) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(adId, "adId");
      Intrinsics.checkNotNullParameter(adListner, "adListner");
      Intrinsics.checkNotNullParameter(onAdLoaded, "onAdLoaded");
      (new AdLoader.Builder(context, adId))
         .forNativeAd((NativeAd.OnNativeAdLoadedListener)(new NativeAd.OnNativeAdLoadedListener() {
      public final void onNativeAdLoaded(NativeAd ad) {
         Intrinsics.checkNotNullParameter(ad, "ad");
         onAdLoaded.invoke(ad);
      }
   }))
         .withAdListener(adListner)
         .withNativeAdOptions((new NativeAdOptions.Builder()).setMediaAspectRatio(2).build())
         .build()
         .loadAds(new AdRequest.Builder().build(), adCount);
   }

   // Falls back to reloadOnDismiss = false when bit 0x10 of the mask is set.
   public static void loadInterstitialAd(AdHelper helper, Context context, String adId, Function1<? super InterstitialAd, Unit> onAdLoaded, Function0<Unit> onAdClosed, boolean reloadOnDismiss, int mask, Object marker) {
      // InterstitialContentCallback passes mask 16, and 16 & 0x10 = 16 is non-zero, so the reload
      // it starts always has reloadOnDismiss false. A mask of 0 keeps the caller's value, and
      // marker is ignored.
      helper.loadInterstitialAd(context, adId, onAdLoaded, onAdClosed, (mask & 0x10) != 0 ? false : reloadOnDismiss);
   }

   /**
    * Starts a load into adView, then sets its listener: BannerAdListener, which shows the view
    * once an ad loads, when adListner is null, otherwise the caller's listener. A null adView does
    * nothing.
    */
   public static void loadBannerAd(AdView adView, AdListener adListner) {
      if (adView != null) {
      AdView view = adView;
      AdRequest.Builder requestBuilder = new AdRequest.Builder();
      view.loadAd(requestBuilder.build());
   }

      if (adView != null) {
      if (adListner == null) {
         AdListener bannerListener = (AdListener)(new BannerAdListener(adView));
         adView.setAdListener(bannerListener);
      } else {
         adView.setAdListener(adListner);
      }
   }

   }

   /**
    * Starts one interstitial load, and InterstitialLoadCallback carries the result and every value
    * a later reload needs. An exception thrown while starting is printed and swallowed, and then
    * no callback fires.
    */
   public static void loadInterstitialAd(
    final Context context
  , String adId
  , Function1<? super InterstitialAd, Unit> onAdLoaded
  , Function0<Unit> onAdClosed
  , boolean reloadOnDismiss
   ) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(adId, "adId");
      Intrinsics.checkNotNullParameter(onAdLoaded, "onAdLoaded");
      Intrinsics.checkNotNullParameter(onAdClosed, "onAdClosed");

      try {
         InterstitialAd.load(context, adId, new AdRequest.Builder().build(), new InterstitialLoadCallback(onAdLoaded, reloadOnDismiss, context, adId, onAdClosed));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
