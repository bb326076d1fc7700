/*
 * Listener that AdHelper.loadBannerAd attaches when the caller gives none; it makes the banner
 * visible once an ad loads.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils;

import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
   final AdView view;

BannerAdListener(AdView what) {
      this.view = what;
   }
	@Override
public void onAdFailedToLoad(LoadAdError p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      super.onAdFailedToLoad(p0);
   }
   @Override
public void onAdLoaded() {
      AdView adView = this.view;
      if (adView != null) {
         adView.setVisibility(View.VISIBLE);
      }

   }
}
