/*
 * Binds a native ad into a row that shows a shimmer placeholder until the ad is ready. With no
 * cached ad, bind loads one through AdHelper, reports it through onLoadAd with the position, and
 * fills the row. A cached ad is filled directly. Clicks reported by the AdListener and clicks on
 * the row both go to onAdClick. populateAdView registers the media, headline and call-to-action
 * views, hands the ad to the NativeAdView, then shows it and hides the shimmer container.
 * ChildImageListener fits images that the media view adds.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper
import com.almefen.typing.keyboard.arabickeyboard.ViewIds

class ShimmerAdViewHolder(
    val view: View,
    private val nativeId: String,
    val onLoadAd: (nativeAd: NativeAd?, position: Int) -> Unit,
    val onAdClick: (position: Int) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    /**
     * position is captured by the load and click callbacks, so they report the position this
     * holder was bound at.
     */
    fun bind(item: NativeAd?, position: Int) {
        if (item == null) {
            AdHelper.loadNativeAdWithListener(view.context, 1, nativeId, 0, {
                onLoadAd.invoke(it, position)
                populateAdView(
                    it,
                    view.findViewById(ViewIds.nativeAdview),
                    view.findViewById(ViewIds.shimmer_view_container)
                )

            }, object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    onAdClick.invoke(position)
                }
            })
        } else {
            populateAdView(
                item,
                view.findViewById(ViewIds.nativeAdview),
                view.findViewById(ViewIds.shimmer_view_container)
            )
        }
        // The click listener is replaced on every bind in both branches, so a recycled row reports
        // its current position.
        itemView.setOnClickListener {
            onAdClick.invoke(position)
        }
    }

    private fun populateAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        container: ShimmerFrameLayout
    ) {
        val adMedia = adView.findViewById<MediaView>(R.id.ad_media_button)
        adView.mediaView = adMedia
        // Attached before setNativeAd, so images the media view adds for this ad get the
        // listener's scaling.
        adMedia.setOnHierarchyChangeListener(ChildImageListener())
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.headlineView as TextView).text = nativeAd.headline

        // INVISIBLE rather than GONE keeps the button's space, so the row height does not change.
        if (nativeAd.callToAction == null) adView.callToActionView.visibility = View.INVISIBLE
        else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }


        adView.setNativeAd(nativeAd)

        // The shimmer is hidden only here, so it keeps showing until an ad has been filled. If the
        // load never calls back, it stays.
        adView.visibility = View.VISIBLE
        container.visibility = View.GONE
    }

    class ChildImageListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            // adjustViewBounds with CENTER_INSIDE keeps the image's aspect ratio inside the media
            // view. Any exception is swallowed, so the hierarchy change goes on.
            try {
                if (child is ImageView) {
                    child.adjustViewBounds = true
                    child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Nothing is needed on removal, since settings live on the removed child itself.
         */
        override fun onChildViewRemoved(parent: View, child: View) {
        }
    }
}
