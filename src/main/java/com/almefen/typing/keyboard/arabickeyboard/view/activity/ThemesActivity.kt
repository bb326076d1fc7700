/*
 * A theme picker that lists fixed preview drawables and saves the chosen position in
 * PreferenceHelper under getSelectedThemeKey(). onCreate builds one ThemeModel per drawable, with
 * themeId equal to its array position, and marks the saved one selected. The adapter's click
 * callback saves the new id, moves the selection flag and redraws the list. AdsViewModel LiveData
 * supplies the adsLoaded flag to the adapter and, when adsEnabled emits, starts an interstitial
 * load. Back press then shows that ad first, and the ad's second callback finishes leaving the
 * screen.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.almefen.typing.keyboard.arabickeyboard.Model.ThemeModel
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper
import com.almefen.typing.keyboard.arabickeyboard.ViewIds
import com.almefen.typing.keyboard.arabickeyboard.adapter.ThemeListAdapter
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt.getSelectedThemeKey
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt.setTermsAgreed
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.AdsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.preference.helper.store.PreferenceHelper

class ThemesActivity : AppCompatActivity() {
    var interstitialAd: InterstitialAd? = null
    /**
     * This is compared against each array position, so it must match a themeId for any row to
     * start selected.
     */
    private var selectedThemeIndex = 0
    var themeAdapter: ThemeListAdapter? = null
    /**
     * Starts false, so the adapter's first setThemes call in onCreate always gets false until the
     * LiveData emits.
     */
    var adsLoaded = false
    var adsEnabled = false
    val adsViewModel: AdsViewModel by viewModel()
    val themes = ArrayList<ThemeModel>()
    /**
     * Array order defines themeId, so reordering entries changes which theme a saved index points
     * to.
     */
    private val themeImages = intArrayOf(
        2131232119,
        2131232125,
        2131232126,
        2131232127,
        2131232128,
        2131232129,
        2131232130,
        2131232131,
        2131232132,
        2131232120,
        2131232121,
        2131232122,
        2131232123,
        2131232124
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_themes_activty)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.getback_arrow)
        observeViewModel()
        selectedThemeIndex = PreferenceHelper.getInstance(this).getInt(getSelectedThemeKey())
        for (i in themeImages.indices) {
            val theme = ThemeModel()
            theme.themeId = i
            theme.setimage_resouce(themeImages[i])
            theme.boolean_selected = i == selectedThemeIndex
            themes.add(theme)
        }

        // create adapter
        themeAdapter = ThemeListAdapter(getString(R.string.native_advance1)){ theme ->
            PreferenceHelper.getInstance(this).putInt(
                getSelectedThemeKey(),
                theme.themeId
            )
            Toast.makeText(
                this,
                "Theme Selected  ",
                Toast.LENGTH_SHORT
            ).show()
            // Clearing every flag before setting the tapped one keeps at most one theme marked.
            for (model in themes) {
                model.boolean_selected = false
            }
            theme.boolean_selected = true
            // A full refresh is used because both the old and the new selected rows change.
            themeAdapter?.notifyDataSetChanged()
        }
        themeAdapter?.setThemes(adsLoaded, themes)
        findViewById<RecyclerView>(ViewIds.rvThemes).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvThemes).adapter = themeAdapter
    }

    private fun observeViewModel() {
        adsViewModel.adsLoaded.observe(this, Observer { loaded ->
            adsLoaded = loaded
            // Sends the new flag together with the unchanged list.
            themeAdapter?.setThemes(adsLoaded, themes)
        })
        adsViewModel.adsEnabled.observe(this, Observer { enabled ->
            adsEnabled = enabled
            // Loading only when no ad is held means a repeated adsEnabled emission does not start
            // a second load.
            if (interstitialAd == null) {
                AdHelper.loadInterstitialAd(
                    this, getString(R.string.intrestitial_ad),
                    { ad -> interstitialAd = ad },
                    {
                        interstitialAd = null
                        // Calls the superclass version, so the onBackPressed override and its ad
                        // check are skipped after the ad.
                        super.onBackPressed()
                    }, false
                )
            }
        })
    }




    override fun onBackPressed() {
        // Both conditions must hold. A loaded ad is not shown once adsEnabled has turned false.
        if (adsEnabled && interstitialAd != null) {
            interstitialAd?.show(this)
            setTermsAgreed(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_vertical_scroll, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_input) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Toggles the soft keyboard using the root layout's window token, forcing it open when
            // it is hidden.
            imm.toggleSoftInputFromWindow(
                findViewById<RelativeLayout>(ViewIds.rootTheme).applicationWindowToken,
                InputMethodManager.SHOW_FORCED, 0
            )
        }
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow goes through the same back path, so the ad logic applies to
            // it too.
            onBackPressed()
        }
        // Returns true for every item, including ones not handled above.
        return true
    }
}
