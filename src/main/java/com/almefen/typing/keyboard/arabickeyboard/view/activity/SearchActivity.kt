/*
 * Lets the user type or dictate a query and opens it in the browser on one of many search sites,
 * chosen by the integer "engine_sub_type" extra, which holds a SearchEngine ordinal. onCreate
 * reads that ordinal, sets the title, wires the four click targets and starts loading the
 * interstitial, banner and native ads. onClick dispatches taps: the language row shows a loaded
 * interstitial or else opens LanguageSelectionActivity, the mic launches the speech recognizer,
 * and the search button builds the URL. Both launched activities report back through
 * onActivityResult, which tells them apart by request code and updates the language label and flag
 * or the query field. sourceLanguageCode is the state shared by the picker, the recognizer and the
 * translator URL.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.ViewIds
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper
import com.almefen.typing.keyboard.arabickeyboard.view.activity.SearchDashBoardActivity.SearchEngine
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.LanguageViewModel
import org.jetbrains.anko.browse
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Resolves LanguageViewModel through Koin on first read. NONE skips locking, so it depends on
     * being read only from the main thread, where the framework delivers activity results.
     */
    private val languageLazy = lazy(
        LazyThreadSafetyMode.NONE
    ) { getViewModel(null, null, LanguageViewModel::class, null) }

    /**
     * Exposes the lazily created view model; onActivityResult uses it to map a language code to a
     * display name and a flag drawable.
     */
    val languageViewModel: LanguageViewModel
        get() {
            return languageLazy.value
        }

    /**
     * Attached to the native ad's MediaView so any ImageView the ad SDK adds inside it keeps its
     * aspect ratio and fits within the view instead of being cropped or stretched.
     */
    class ChildImageScaler : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            try {
                // Other child types are left untouched, and any exception while adjusting is
                // swallowed so ad rendering goes on.
                if (child is ImageView) {
                    child.setAdjustViewBounds(true)
                    child.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Nothing to undo on removal, since the settings live on the removed child itself.
         */
        override fun onChildViewRemoved(parent: View, child: View) {
        }
    }

    /**
     * Holds a SearchEngine ordinal rather than the enum because it arrives as an Int extra. It
     * selects both the title in onCreate and the base URL in onClick, and GOOGLE is used when no
     * extra is given.
     */
    private var engineSubType = SearchEngine.GOOGLE.ordinal
    /**
     * Starts as "en" and falls back to "en" whenever the picker returns no code.
     */
    private var sourceLanguageCode = "en"

    /**
     * The two request codes only need to differ; onActivityResult branches on them to tell a
     * picker result from a speech result.
     */
    private val languageRequestCode = 1
    private val speechRequestCode = 3

    /**
     * Set by the interstitial load callbacks in onCreate; while it is non-null, tapping the
     * language row shows the ad instead of opening the picker.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Passes the current code so the picker can start from it; the answer arrives in
     * onActivityResult under languageRequestCode.
     */
    private fun openLanguageSelection() {
        val intent = Intent(this, LanguageSelectionActivity::class.java)
        intent.putExtra("source_language_code", sourceLanguageCode)
        startActivityForResult(intent, languageRequestCode)
    }

    /**
     * Fills the layout's NativeAdView with the ad's media, headline and call to action, then swaps
     * the shimmer placeholder for the ad.
     */
    private fun bindNativeAd(ad: NativeAd, view: NativeAdView) {
        val mediaView = view.findViewById<MediaView>(R.id.nativeAd_media)
        view.mediaView = mediaView
        // Registered before setNativeAd so that images the SDK inserts into the media view are
        // already caught by ChildImageScaler.
        mediaView.setOnHierarchyChangeListener(ChildImageScaler())

        view.headlineView = view.findViewById(R.id.nativeAd_headline)

        view.callToActionView = view.findViewById(R.id.nativeAd_cta)
        (view.headlineView as TextView).text = ad.headline

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        if (ad.callToAction == null) view.callToActionView.visibility = View.INVISIBLE
        else {
            view.callToActionView.visibility = View.VISIBLE
            (view.callToActionView as Button).text = ad.callToAction
        }

        // Called after every asset view is assigned, so the SDK can find the headline, media and
        // button it should track.
        view.setNativeAd(ad)
        // Shown only once an ad is bound; until then the shimmer container is what the user sees.
        findViewById<NativeAdView>(ViewIds.nativeAdview).visibility =
            View.VISIBLE
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_container).visibility =
            View.GONE
    }

    /**
     * Asks the system recognizer for free-form speech in sourceLanguageCode; the transcript comes
     * back through onActivityResult under speechRequestCode.
     */
    private fun startSpeechRecognition() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE, sourceLanguageCode
            )
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_input))
            // ActivityNotFoundException means no app handles the recognize intent, and the user is
            // told the language is unsupported. Any other failure while building or launching the
            // intent falls to the outer catch and shows the speech-not-supported message.
            try {
                startActivityForResult(intent, speechRequestCode)
            } catch (e: ActivityNotFoundException) {
                val toast = Toast.makeText(
                    this,
                    getString(R.string.language_not_supported) + "",
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
        } catch (e: Exception) {
            val speech_not_supported: String =
                getString(R.string.speech_not_supported)
            val toast = Toast.makeText(
                this,
                speech_not_supported,
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }

    /**
     * Called from the interstitial load callbacks; passing null makes the next language-row tap
     * open the picker directly.
     */
    fun setInterstitialAd(interstitialAd: InterstitialAd?) {
        this.interstitialAd = interstitialAd
    }

    /**
     * Result codes other than RESULT_OK, such as a cancelled picker or recognizer, leave all state
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == languageRequestCode) {
            if (resultCode == RESULT_OK) {
                // The picker's answer is read under the key "lnguage_code". If that extra or the
                // whole intent is missing, the code resets to "en", and the label and flag follow
                // it.
                sourceLanguageCode = data?.getStringExtra("lnguage_code") ?: "en"
                findViewById<TextView>(ViewIds.tvLanguage).text =
                    languageViewModel.getLanguageName(sourceLanguageCode)
                findViewById<ImageView>(ViewIds.ivFlag).setImageResource(
                    languageViewModel.getFlagResource(
                        sourceLanguageCode
                    )
                )
            }
        } else if (requestCode == speechRequestCode) {
            if (resultCode == RESULT_OK) {
                // The recognizer returns candidate transcripts with the best match first; only the
                // first one is used.
                val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                if (result != null) {
                    // Replaces, rather than appends to, whatever was already typed.
                    findViewById<TextInputEditText>(ViewIds.etText).setText(result[0])
                }
            }
        }
    }

    /**
     * A null view has a null id, so it matches no branch and nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                onBackPressed()
            }

            R.id.llLanguage -> {
                // With an ad loaded, this branch does not open the picker itself; the second
                // callback given to loadInterstitialAd in onCreate is the path that clears the
                // stored ad and opens it.
                if (interstitialAd != null) {
                    interstitialAd!!.show(this)
                } else {
                    openLanguageSelection()
                }
            }

            R.id.ivMic -> {
                startSpeechRecognition()
            }

            R.id.fabSearch -> {
                // isNullOrEmpty rejects only zero-length text, so a query made only of spaces goes
                // on to be searched.
                if (findViewById<TextInputEditText>(
                        ViewIds.etText
                    ).text.isNullOrEmpty()
                ) {
                    val toast = Toast.makeText(this, "Please enter text!", Toast.LENGTH_SHORT)
                    toast.show()
                    findViewById<TextInputEditText>(ViewIds.etText).requestFocus()
                } else {
                    val query = findViewById<TextInputEditText>(ViewIds.etText).text.toString()
                    val baseUrl: String = when (engineSubType) {
                        SearchEngine.location.ordinal -> {
                            "https://www.google.com/maps/place/"
                        }

                        SearchEngine.weather.ordinal -> {
                            "https://play.google.com/store/search?q=Weather Live"
                        }

                        SearchEngine.imdb.ordinal -> {
                            "https://www.imdb.com/find?q="
                        }

                        SearchEngine.hbo.ordinal -> {
                            "https://www.hbo.com/searchresults?q="
                        }

                        SearchEngine.hotstar.ordinal -> {
                            "https://www.hotstar.com/search?q="
                        }

                        SearchEngine.bbc.ordinal -> {
                            "https://www.bbc.co.uk/search?q="
                        }

                        SearchEngine.aljazeera.ordinal -> {
                            "https://www.aljazeera.com/Search/?q="
                        }

                        SearchEngine.cnn.ordinal -> {
                            "https://edition.cnn.com/search?q="
                        }

                        SearchEngine.reddit.ordinal -> {
                            "https://www.reddit.com/search/?q="
                        }

                        SearchEngine.msn.ordinal -> {
                            "https://www.msn.com/en-xl/"
                        }

                        SearchEngine.GOOGLE.ordinal -> {
                            "http://www.google.com/#q="
                        }

                        SearchEngine.YAHOO.ordinal -> {
                            "https://search.yahoo.com/search?q="
                        }

                        SearchEngine.DUCKGO.ordinal -> {
                            "https://duckduckgo.com/?q="
                        }

                        SearchEngine.BING.ordinal -> {
                            "https://www.bing.com/search?q="
                        }

                        SearchEngine.startPage.ordinal -> {
                            "https://www.startpage.com/sp/search?q="
                        }

                        SearchEngine.WIKIPEDIA.ordinal -> {
                            "https://en.wikipedia.org/wiki/"
                        }

                        SearchEngine.YOUTUBE.ordinal -> {
                            "http://www.youtube.com/results?search_query="
                        }

                        SearchEngine.TWITTER.ordinal -> {
                            "https://twitter.com/search?q="
                        }

                        SearchEngine.flipboard.ordinal -> {
                            "https://flipboard.com/topic/"
                        }

                        // Both cricket ordinals map to the same search URL, though onCreate gives
                        // them different titles.
                        SearchEngine.espncricinfo.ordinal, SearchEngine.crickinfo.ordinal -> {
                            "https://www.espncricinfo.com/search/results?q="
                        }

                        SearchEngine.pinterest.ordinal -> {
                            "https://www.pinterest.com/search/pins/?q="
                        }

                        SearchEngine.amazon.ordinal -> {
                            "https://www.amazon.com/s?k="
                        }

                        SearchEngine.alibaba.ordinal -> {
                            "https://www.alibaba.com/trade/search?fsb=y&IndexArea=product_en&CatId=&SearchText="
                        }

                        SearchEngine.aliexpress.ordinal -> {
                            "https://www.aliexpress.com/wholesale?SearchText="
                        }

                        SearchEngine.drazz.ordinal -> {
                            "https://www.daraz.pk/catalog/?q="
                        }

                        SearchEngine.ebay.ordinal -> {
                            "https://www.ebay.com/sch/i.html?_from=R40&_trksid=m570.l1313&_nkw="
                        }

                        SearchEngine.olx.ordinal -> {
                            "https://www.olx.com.pk/items/q-"
                        }

                        // Translates from the chosen language into Arabic, or into English
                        // when Arabic is chosen.
                        SearchEngine.TRANSLATOR.ordinal -> {
                            "https://translate.google.com/?hl=en&tab=TT#view=home&op=translate&sl=$sourceLanguageCode&tl=${if (sourceLanguageCode == "ar") "en" else "ar"}&text="
                        }

                        else -> return
                    }
                    // The query is URL-encoded, so spaces, '&' or '#' stay part of it. For
                    // "location" with query "Cairo", this opens the maps base URL followed by
                    // "Cairo". For bases that end without a query parameter, such as the msn and
                    // weather ones, the text is simply concatenated onto that fixed URL.
                    browse("$baseUrl${Uri.encode(query)}")
                }
            }
        }
    }

    /**
     * setContentView must come first so the findViewById lookups below find their views; the ads,
     * title and listeners are set up after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        val interstitialKey = getString(R.string.intrestitial_ad1)
        // The first callback stores a loaded interstitial. The second clears it and opens the
        // language picker, which onClick relies on because it shows the ad without opening the
        // picker.
        AdHelper.loadInterstitialAd(this, interstitialKey, {
            setInterstitialAd(it)
        }, {
            setInterstitialAd(null)
            openLanguageSelection()
        }, true)

        // A missing intent and a missing extra both fall back to GOOGLE, matching the field's
        // initial value.
        engineSubType = intent?.getIntExtra("engine_sub_type", SearchEngine.GOOGLE.ordinal)
            ?: SearchEngine.GOOGLE.ordinal
        // Sets the title text by ordinal. Any ordinal not listed, including a value outside the
        // enum, keeps whatever title the layout declares.
        if (engineSubType == SearchEngine.YOUTUBE.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Youtube"
        } else if (engineSubType == SearchEngine.GOOGLE.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Google"
        } else if (engineSubType == SearchEngine.YAHOO.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Yahoo"
        } else if (engineSubType == SearchEngine.DUCKGO.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "DuckGo"
        } else if (engineSubType == SearchEngine.BING.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Bing"
        } else if (engineSubType == SearchEngine.startPage.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Start Page"
        } else if (engineSubType == SearchEngine.TWITTER.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Twitter"
        } else if (engineSubType == SearchEngine.flipboard.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Flipboard"
        } else if (engineSubType == SearchEngine.espncricinfo.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Espncricinfo"
        } else if (engineSubType == SearchEngine.crickinfo.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Crick Info"
        } else if (engineSubType == SearchEngine.pinterest.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Pinterest"
        } else if (engineSubType == SearchEngine.aliexpress.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Aliexpress"
        } else if (engineSubType == SearchEngine.alibaba.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Alibaba"
        } else if (engineSubType == SearchEngine.drazz.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Drazz"
        } else if (engineSubType == SearchEngine.olx.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "OLX"
        } else if (engineSubType == SearchEngine.ebay.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Ebay"
        } else if (engineSubType == SearchEngine.amazon.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Amazon"
        } else if (engineSubType == SearchEngine.bbc.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "BBC"
        } else if (engineSubType == SearchEngine.aljazeera.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Aljazeera"
        } else if (engineSubType == SearchEngine.cnn.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "CNN"
        } else if (engineSubType == SearchEngine.reddit.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Reddit"
        } else if (engineSubType == SearchEngine.msn.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Msn"
        } else if (engineSubType == SearchEngine.hbo.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "HBO"
        } else if (engineSubType == SearchEngine.imdb.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "IMDB"
        } else if (engineSubType == SearchEngine.hotstar.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Hot Star"
        } else if (engineSubType == SearchEngine.location.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Location"
        } else if (engineSubType == SearchEngine.weather.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Weather"
        } else if (engineSubType == SearchEngine.WIKIPEDIA.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Wikipedia"
        } else if (engineSubType == SearchEngine.TRANSLATOR.ordinal) {
            findViewById<TextView>(ViewIds.tvTitle).text = "Translator"
        }

        // This activity handles all four taps in onClick, which dispatches on the view id.
        findViewById<ImageView>(ViewIds.btnBack).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.llLanguage).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.ivMic).setOnClickListener(this)
        findViewById<FloatingActionButton>(ViewIds.fabSearch).setOnClickListener(this)

        // Adview
        AdHelper.loadBannerAd(findViewById(ViewIds.adview), object : AdListener() {
            // The banner view is made visible only from this load callback, so it is shown only
            // once it has content.
            override fun onAdLoaded() {
                super.onAdLoaded()
                findViewById<AdView>(ViewIds.adview).visibility =
                    View.VISIBLE
            }
        })

        // NativeAd
        val admobNative = getString(R.string.native_advance1)
        // When a native ad loads, the callback binds it into the layout's NativeAdView, and that
        // binding also hides the shimmer placeholder.
        AdHelper.loadNativeAd(
            this,
            1,
            admobNative,
            0,
            { ad: NativeAd ->
                bindNativeAd(
                    ad,
                    findViewById<NativeAdView>(ViewIds.nativeAdview)
                )
            })
    }

}
