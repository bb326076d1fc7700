// Stand-in for the Google Mobile Ads SDK class AdLoader and its Builder: loads native ads.
// Each load reports later on the main thread: one test NativeAd per requested ad when test fill
// is on, otherwise a single no-fill error to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /**
     * The request is ignored in this stub, unlike the SDK, which sends it to its ad servers.
     */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        final boolean fill = MobileAds.isTestAdsFill();
        final int count = Math.max(1, maxNumberOfAds);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
                return;
            }
            for (int i = 0; i < count; i++) {
                NativeAd ad = new NativeAd("Test Ad", "This is a test ad.", "Install", null, adListener);
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(ad);
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped in this stub, unlike the SDK, which applies them to the native
         * ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
