/*
 * Shows a three-column grid of five search categories, together with a banner ad and a native ad.
 * buildDashboardItems gives each category its DashboardCategory ordinal as id. StatusAdapter hands
 * the tapped id back to the callback set up in onCreate, which opens SearchEngineActivity with
 * that ordinal as the "engine_type" extra. Both ads load asynchronously through AdHelper. The
 * banner is made visible on load, and the native ad goes through bindNativeAd, which swaps the
 * shimmer placeholder for the filled ad view. The back button is routed through onClick.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.typing.keyboard.arabickeyboard.Model.SearchDashBoardModel
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper
import com.almefen.typing.keyboard.arabickeyboard.ViewIds
import com.almefen.typing.keyboard.arabickeyboard.adapter.StatusAdapter

class SearchDashBoardActivity : AppCompatActivity(),View.OnClickListener {
    /**
     * Created in onCreate before items are supplied, so it is non-null for the rest of the
     * activity's life.
     */
    private var adapter: StatusAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_dashboard)

        findViewById<ImageView>(ViewIds.btnBack).setOnClickListener(this)
        // The banner is set VISIBLE only once an ad arrives, so a failed load leaves it as the
        // layout declares it.
        AdHelper.loadBannerAd(findViewById<AdView>(ViewIds.adview) ,object :AdListener(){
            override fun onAdLoaded() {
                super.onAdLoaded()
                findViewById<AdView>(ViewIds.adview).visibility =View.VISIBLE
            }
        })
        // When a native ad arrives, the callback binds it into this layout's native ad view.
        AdHelper.loadNativeAd(
            this, 1, getString(R.string.native_advance1),0
        ) { ad: NativeAd ->
            val r = findViewById<NativeAdView>(
                ViewIds.nativeAdview
            )
            bindNativeAd(
                ad,
                r
            )
        }
        adapter = StatusAdapter(
            "",

            ) { id: Int ->
            var intent: Intent? = null
            // Ids are matched against enum ordinals, the same values buildDashboardItems assigns.
            // For example, tapping Shopping yields id 2, and SearchEngineActivity receives
            // engine_type 2.
            if (id == DashboardCategory.SEARCH_ENGINE.ordinal) {
                intent = Intent(this@SearchDashBoardActivity, SearchEngineActivity::class.java)
                intent.putExtra(
                    "engine_type",
                    DashboardCategory.SEARCH_ENGINE.ordinal
                )
            }
            else if (id == DashboardCategory.SOCAIL_APPS.ordinal) {
                intent = Intent(this@SearchDashBoardActivity, SearchEngineActivity::class.java)
                intent.putExtra(
                    "engine_type",
                    DashboardCategory.SOCAIL_APPS.ordinal
                )
            }
            else if (id == DashboardCategory.COMMUNICATION.ordinal) {
                intent = Intent(this@SearchDashBoardActivity, SearchEngineActivity::class.java)
                intent.putExtra(
                    "engine_type",
                    DashboardCategory.COMMUNICATION.ordinal
                )
            }
            else if (id == DashboardCategory.SHOPPING.ordinal) {
                intent = Intent(this@SearchDashBoardActivity, SearchEngineActivity::class.java)
                intent.putExtra(
                    "engine_type",
                    DashboardCategory.SHOPPING.ordinal
                )
            }
            else if (id == DashboardCategory.OTHER.ordinal) {
                intent = Intent(this@SearchDashBoardActivity, SearchEngineActivity::class.java)
                intent.putExtra(
                    "engine_type",
                    DashboardCategory.OTHER.ordinal
                )
            }else{
                // An id matching no category opens nothing.
                return@StatusAdapter
            }
            startActivity(intent)

        }
        // With three columns, the five items fill one row of three and a second row of two.
        findViewById<RecyclerView>(ViewIds.rvSeachDashboard).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(ViewIds.rvSeachDashboard).adapter = adapter
        // Items are supplied after the adapter is attached, so the grid fills as soon as
        // setStatuses runs.
        adapter?.setStatuses(this.buildDashboardItems())
    }

    /**
     * List order is grid order. The ids here run 0 to 4 because each item uses its category's
     * ordinal, and the categories are added in enum order.
     */
    private fun buildDashboardItems(): java.util.ArrayList<SearchDashBoardModel> {
        val dashboardItems = java.util.ArrayList<SearchDashBoardModel>()

        dashboardItems.add(
            SearchDashBoardModel(
                DashboardCategory.SEARCH_ENGINE.ordinal, "Search Engine",
                R.drawable.search_engines
            )
        )
        dashboardItems.add(
            SearchDashBoardModel(
                DashboardCategory.SOCAIL_APPS.ordinal, "Social Apps",
                R.drawable.social_engines
            )
        )
        dashboardItems.add(
            SearchDashBoardModel(
                DashboardCategory.SHOPPING.ordinal, "Shopping",
                R.drawable.shopping
            )
        )
        dashboardItems.add(
            SearchDashBoardModel(
                DashboardCategory.COMMUNICATION.ordinal,
                "Communication",
                R.drawable.communication
            )
        )
        dashboardItems.add(
            SearchDashBoardModel(
                DashboardCategory.OTHER.ordinal, "Other",
                R.drawable.other
            )
        )

        return dashboardItems
    }

    /**
     * Ordinals serve both as item ids and as the engine_type extra, so reordering these constants
     * changes the values SearchEngineActivity receives.
     */
    enum class DashboardCategory {
        SEARCH_ENGINE, SOCAIL_APPS, SHOPPING, COMMUNICATION, OTHER

    }

    enum class SearchEngine {
        GOOGLE, DUCKGO, BING, YAHOO, WIKIPEDIA, TRANSLATOR, YOUTUBE, TWITTER, espncricinfo, pinterest, flipboard, amazon, alibaba, ebay, drazz, olx, aliexpress, startPage, cnn, aljazeera, bbc, msn, reddit, crickinfo, hbo, hotstar, imdb, location, weather
    }

    /**
     * Looks up the ad asset views by id inside adView. The !! calls throw if the ad layout lacks
     * the media or call-to-action view.
     */
    private fun bindNativeAd(ad: NativeAd, adView: NativeAdView) {
        // Set the media view.

        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        // Images placed inside the media view will scale to fit it without cropping.
        adView.mediaView!!.setOnHierarchyChangeListener(ChildImageScaleListener())

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.headlineView as TextView).text = ad.headline

        // Hide the call to action button when the ad has none.
        if (ad.callToAction == null) {
            // INVISIBLE rather than GONE keeps the button's space, so the ad layout does not
            // shift.
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = ad.callToAction
        }

        // Assign native ad object to the native view
        adView.setNativeAd(ad)
        // The placeholder is hidden only after the ad is bound, so the shimmer stays up until
        // there is real content to show.
        findViewById<NativeAdView>(ViewIds.nativeAdview).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).visibility = View.GONE

    }

    override fun onClick(v: View?) {
      // Only the back button is handled, and any other view id is ignored.
      when(v?.id){
          R.id.btnBack->{onBackPressed()}
      }
    }

}
