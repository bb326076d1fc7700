/*
 * Binds a native ad into a recycler row that shows a progress bar while loading. With no cached
 * ad, bindAd loads one through AdHelper, passes it to callback with the row position so the caller
 * can keep it, and fills the row. A cached ad, typed Any?, is cast to NativeAd and filled
 * directly. populateAdView registers the media, headline and call-to-action views, hands the ad to
 * the NativeAdView, shows it and hides the progress bar. ImageScaleListener fits images added to
 * the media view.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper

class AdMobViewHolder(val view: View, private val admobId: String,
val callback: (nativeAd:Any?,position:Int)->Unit): RecyclerView.ViewHolder(view) {

    /**
     * Any non-null nativeAd must be a NativeAd; anything else throws ClassCastException at the
     * cast below.
     */
    fun bindAd(nativeAd:Any?,position: Int){
        if (nativeAd==null){
            AdHelper.loadNativeAd(view.context,1,admobId,0, {

                // The position is captured when the load starts, so the callback reports that
                // position even if the row has since been rebound.
                callback.invoke(it,position)
                populateAdView(it,view.findViewById(R.id.adView))

            })
        }else{
            val ad=nativeAd as NativeAd
            val adView = view.findViewById<NativeAdView>(R.id.adView)
            populateAdView(ad, adView)
        }
    }
    private fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        val adMedia = adView.findViewById<MediaView>(R.id.ad_media_button)
        val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)

        adView.mediaView = adMedia
        // The listener is attached before setNativeAd, so images the media view adds after getting
        // the ad pass through onChildViewAdded.
        adView.mediaView.setOnHierarchyChangeListener(ImageScaleListener())
        adView.headlineView = headlineView
        adView.callToActionView = callToActionView
        (adView.headlineView as TextView).text = nativeAd.headline

        // INVISIBLE keeps the button's space, so rows without a call to action keep the same
        // layout.
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        adView.setNativeAd(nativeAd)
        adView.visibility = View.VISIBLE
        // The progress bar sits in itemView outside adView and is hidden only after the ad is
        // filled. If no ad ever arrives, it stays visible.
        val loadingProgressBar=itemView.findViewById<ProgressBar>(R.id.progress_bar_ad)
        loadingProgressBar.isVisible=false

    }
    class ImageScaleListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewRemoved(p0: View?, p1: View?) {

        }
        /**
         * Only ImageView children are changed; any other child keeps its own scaling.
         */
        override fun onChildViewAdded(parent: View?, child: View?) {
            if (child is ImageView) {
                child.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

}
