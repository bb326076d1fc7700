/*
 * Callback for a native ad that has loaded or been removed, each identified by a list position.
 */
package com.almefen.typing.keyboard.arabickeyboard.Model;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdListener {
    void onAdLoaded(NativeAd nativeAd, int position);

    void onAdRemoved(int position);
}
