/*
 * Shows a native ad inside a list row. If the row already has an ad, bind fills the views at once.
 * If not, it asks AdHelper to load one, and when the ad arrives it reports the ad and the row
 * position back to its owner before rendering it. populateAdView maps the ad's headline, media,
 * body, icon and call-to-action onto the NativeAdView. It registers the ad, then cross-fades the
 * ad view in while hiding the progress bar.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper;
import com.almefen.typing.keyboard.arabickeyboard.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

 public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    /**
     * Receives each newly loaded ad together with the row position it was loaded for.
     */
    private Function2<? super NativeAd, ? super Integer, Unit> loadAdListener;
    /**
     * Gets the row position when the row or the ad is clicked.
     */
    private Function1<? super Integer, Unit> adClickListener;
    /**
     * Passed unchanged to AdHelper as the ad unit for loading.
     */
    private String nativeId;
    public NativeAdViewHolder(View view, String nativeId, Function2<? super NativeAd, ? super Integer, Unit> onLoadAd, Function1<? super Integer, Unit> onAdClick) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(nativeId, "nativeId");
        Intrinsics.checkNotNullParameter(onLoadAd, "onLoadAd");
        Intrinsics.checkNotNullParameter(onAdClick, "onAdClick");
        this.rootView = view;

        this.nativeId = nativeId;
        this.loadAdListener = onLoadAd;
        this.adClickListener = onAdClick;
    }

    /**
     * The ad may be null, unlike in populateAdView, and null is the signal that a load is needed.
     */
    public final void bind(NativeAd ad, int position) {

        View rootView = this.itemView;
        if (ad == null) {
            Context context = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // The load completes asynchronously. Until then, the row keeps whatever the layout
            // shows, such as the progress bar that populateAdView later hides.
            AdHelper.loadNativeAdWithListener(context, 1, this.nativeId, 0, new Function1() {

                public final void onAdLoaded(NativeAd it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Reports the ad first, so the owner can store it for this position, and only
                    // then renders it into this holder's view.
                    NativeAdViewHolder.this.getLoadAdListener().invoke(it, position);
                    NativeAdViewHolder.this.populateAdView(it, NativeAdViewHolder.this.getRootView());
                }

                // Bridges the Kotlin Function1 call to onAdLoaded and returns Unit, as a Kotlin
                // lambda returning nothing would.
                @Override
                public
                Object invoke(Object o) {
                    onAdLoaded((NativeAd)o);
                    return Unit.INSTANCE;
                }
            }, new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    NativeAdViewHolder.this.getAdClickListener().invoke(position);
                }
            });

        } else {
            this.populateAdView(ad, this.rootView);

        }
        // Set on both the load and the ready paths, so a tap on the row's own area reports its
        // position either way.
        this.itemView.setOnClickListener(v -> {
            getAdClickListener().invoke(position);
        });
    }

    public final Function1<Integer, Unit> getAdClickListener() {
        return (Function1<Integer, Unit>) this.adClickListener;
    }

    public final Function2<NativeAd, Integer, Unit> getLoadAdListener() {
        return (Function2<NativeAd, Integer, Unit>) this.loadAdListener;
    }

    public final View getRootView() {
        return this.rootView;
    }

    /**
     * Every view is reached through the NativeAdView found by id inside the given view, so the
     * layout must contain that container with all the child ids used here.
     */
    public final void populateAdView(NativeAd nativeAd, View view) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(view, "view");

        ((TextView) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.tvAdTitle)).setText(nativeAd.getHeadline());
        // The media view has to be registered with the NativeAdView before setNativeAd, so the SDK
        // can place the ad's media in it.
        View findViewById = ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.ad_media);
        ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).setMediaView((MediaView) findViewById);
        ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).getMediaView().setOnHierarchyChangeListener(new AdImageScaleListener());

        // A missing body is hidden with GONE and shown again when a later ad has one.
        if (nativeAd.getBody() != null) {
            ((TextView) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.tvAdBody)).setText(nativeAd.getBody());
            ((TextView) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.tvAdBody)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.tvAdBody)).setVisibility(View.GONE);
        }


        // An ad without an icon hides the icon view; one with an icon shows it again. This keeps
        // recycled rows from displaying a stale icon.
        if (nativeAd.getIcon() == null) {
            ((CircleImageView) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.ivAdIcon)).setVisibility(View.GONE);
        } else {
            ((CircleImageView) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.ivAdIcon)).setVisibility(View.VISIBLE);
            // Reads the drawable from the ad's icon image; that image is known to be non-null on
            // this branch.
            Drawable drawable = nativeAd.getIcon().getDrawable();
            ((CircleImageView) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.ivAdIcon)).setImageDrawable(drawable);
        }
        // The button is registered as the call-to-action view only when the ad has call-to-action
        // text. Otherwise it stays hidden and is not registered on this call.
        if (nativeAd.getCallToAction() == null) {
            ((Button) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.btnAdCallToAction)).setVisibility(View.GONE);
        } else {
            Button button = (Button) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.btnAdCallToAction);
            button.setVisibility(View.VISIBLE);
            ((Button) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.btnAdCallToAction)).setText(nativeAd.getCallToAction());

            ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).setCallToActionView((Button) ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).findViewById(ViewIds.btnAdCallToAction));
        }
        ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).setNativeAd(nativeAd);

        // Combines a fade-in with a slide so the ad view appears gradually.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade(1));
        transitionSet.addTransition(new Slide());
        transitionSet.addTarget((NativeAdView) view.findViewById(ViewIds.nativeAdview));

        // Must run before the visibility change below. The transition records the current state
        // and animates the change made in the same frame; done afterwards, nothing would animate.
        TransitionManager.beginDelayedTransition((NativeAdView) view.findViewById(ViewIds.nativeAdview), transitionSet);

        ((NativeAdView) view.findViewById(ViewIds.nativeAdview)).setVisibility(View.VISIBLE);
        ((ProgressBar) view.findViewById(ViewIds.progresBar)).setVisibility(View.GONE);


    }


}
