/*
 * Binds a native ad into a recycler row. When bind gets no cached ad, it hides the row's ad view
 * and requests one through AdHelper. The loaded ad is kept in nativeAd and passed to
 * callback.onAdLoaded so the listener can store it, then the views are filled. A cached ad is
 * filled directly. populateAdViews registers the headline, call-to-action and icon views, sets
 * their content, hands the ad to the NativeAdView, and reveals it 300 ms later with a
 * fade-and-slide transition.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.typing.keyboard.arabickeyboard.Model.NativeAdListener
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper
import com.almefen.typing.keyboard.arabickeyboard.ViewIds

class NativeAdViewHolder(
    private val view: View,
    private val nativeAdId: String,
    val callback: NativeAdListener,
) :
    RecyclerView.ViewHolder(view) {

    /**
     * Set only when this holder loads the ad itself; a cached ad passed to bind is never stored
     * here.
     */
    var nativeAd: NativeAd? = null

    val adView: NativeAdView = view.findViewById(R.id.adView)

    /**
     * i is captured by the load and click callbacks, so a late result still reports the position
     * this holder was bound at.
     */
    fun bind(ad: NativeAd?, i: Int) {
        if (ad == null) {
            // Kept hidden until the delayed reveal in populateAdViews, so no empty ad shows while
            // loading.
            adView.visibility = View.GONE
            AdHelper.loadNativeAdWithAdListener(
                itemView.context,
                1,
                nativeAdId,
                object : AdListener() {
                    // A click on the ad reports onAdRemoved with the bound position rather than a
                    // click event.
                    override fun onAdClicked() {
                        super.onAdClicked()
                        callback.onAdRemoved(i)
                    }
                },
                {
                    nativeAd = it
                    // Handing the ad back lets the listener cache it; a later bind with that ad
                    // takes the else branch and makes no new request.
                    callback.onAdLoaded(it, i)
                    populateAdViews(nativeAd!!, adView)
                })
        } else {
            // Hidden even for a cached ad, so every bind gets the same delayed transition.
            adView.visibility = View.GONE
            populateAdViews(ad, adView)
        }
    }

    /**
     * Asset views are assigned on nativeAdView before setNativeAd, so the ad is given a view that
     * already has them registered.
     */
    private fun populateAdViews(nativeAd: NativeAd, nativeAdView: NativeAdView) {
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_icon)
        (nativeAdView.headlineView as TextView).text = nativeAd.headline

        // INVISIBLE keeps the button's space in the layout, while a missing icon below uses GONE
        // and collapses.
        if (nativeAd.callToAction == null) nativeAdView.callToActionView.visibility = View.INVISIBLE
        else {
            nativeAdView.callToActionView.visibility = View.VISIBLE
            (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) nativeAdView.iconView.visibility = View.GONE
        else {
            (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            nativeAdView.iconView.visibility = View.VISIBLE
        }

        // The body text goes to ViewIds.tvAdBody, which is filled here but never registered as an
        // asset view on the NativeAdView.
        if (nativeAd.body != null) {
            nativeAdView.findViewById<TextView>(ViewIds.tvAdBody).visibility = View.VISIBLE
            nativeAdView.findViewById<TextView>(ViewIds.tvAdBody).text = nativeAd.body
        } else {
            nativeAdView.findViewById<TextView>(ViewIds.tvAdBody).visibility = View.GONE
        }

        nativeAdView.setNativeAd(nativeAd)
        // beginDelayedTransition animates the next layout change under rounded_background, so the
        // visibility change after it plays as a fade-in plus slide.
        val myBlock = {
            val transitionSet = TransitionSet().apply {
                addTransition(Fade(Fade.IN))
                addTransition(Slide())
            }

            TransitionManager.beginDelayedTransition(
                itemView.findViewById(R.id.rounded_background),
                transitionSet
            )

            adView.visibility = View.VISIBLE
        }
        // Handler() with no arguments posts to the current thread's looper, so the reveal runs 300
        // ms later on that thread.
        Handler().postDelayed(myBlock, 300)
    }
}
