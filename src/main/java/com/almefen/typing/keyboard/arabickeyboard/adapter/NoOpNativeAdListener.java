/*
 * Singleton Kotlin Function2 taking an ad and an index, returning Unit.INSTANCE without any
 * effect.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Shared callback that ignores loaded ads
final class NoOpNativeAdListener extends Lambda<Unit> implements Function2<NativeAd, Integer, Unit> {

    /**
     * Arity 2 matches Function2's two parameters.
     */
    private NoOpNativeAdListener() {
        super(2);
    }

    public static final NoOpNativeAdListener INSTANCE = new NoOpNativeAdListener();

    @Override
    public Unit invoke(NativeAd nativeAd, Integer index) {
        // Even though the ad is ignored, a null ad still throws here.
        Intrinsics.checkNotNullParameter(nativeAd, "unifiedNativeAd");
        // Do nothing
        return Unit.INSTANCE;
    }
}
