/*
 * A text screen where the user can type, bookmark, copy, paste, clear, read the text aloud, or
 * dictate into the field through the system speech recognizer, in a language picked on another
 * screen. The interstitial ad gates both back navigation and language selection. When an ad is
 * held, the click stores a PendingAction and shows the ad. The second callback given to
 * AdHelper.loadInterstitialAd then drops the ad and runs that stored action. Results from the
 * language screen, the bookmark list and the recognizer all return through onActivityResult, told
 * apart by request codes 1, 2 and 3. A native ad fills the ad card once it loads.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper
import com.almefen.typing.keyboard.arabickeyboard.ViewIds
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt.setTermsAgreed
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.LanguageViewModel
import de.hdodenhof.circleimageview.CircleImageView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TestKeyboardActivity : AppCompatActivity() {
    /**
     * Stays null until AdHelper's first callback hands over a loaded ad. It is set back to null in
     * the second callback, so later clicks take the direct path.
     */
    var interstitialAd: InterstitialAd? = null

    val viewModel: LanguageViewModel by viewModel()
    /**
     * Starts as "en" and changes only when the language screen returns RESULT_OK. It is sent to
     * that screen, used as the recognizer language, and used as the key for the viewModel's
     * speech, name and flag lookups.
     */
    var languageCode = "en"
    /**
     * Each request code is matched in onActivityResult to route the returned Intent, so the three
     * values must stay distinct.
     */
    private val languageRequestCode = 1
    val bookmarkRequestCode = 2
    private val speechRequestCode = 3

    /**
     * Records which step to run once the interstitial's second callback fires, because showing the
     * ad replaces the step the click would otherwise have done at once.
     */
    private enum class PendingAction { BACKPRESS, INPUT_LANGUAGE, OUTPUT_LANGUAGE }
    /**
     * Defaults to BACKPRESS, so if the callback fires with no click having set a value, it leaves
     * the screen.
     */
    private var pendingAction: PendingAction = PendingAction.BACKPRESS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_keyboard_activty)

        initViews()

        // Interstitial load (with action dispatch after ad)
        AdHelper.loadInterstitialAd(
            this,
            getString(R.string.intrestitial_ad1),
            { ad -> interstitialAd = ad },
            {
                // Clearing the reference first means the onBackPressed override and the language
                // click no longer find an ad, so a shown ad is never offered again.
                interstitialAd = null
                when (pendingAction) {
                    // Calls the superclass version directly, which skips the ad check in this
                    // class's onBackPressed override.
                    PendingAction.BACKPRESS -> super.onBackPressed()
                    PendingAction.INPUT_LANGUAGE -> openLanguageSelection()
                    PendingAction.OUTPUT_LANGUAGE -> {
                    }
                }
            },
            true
        )

        // Native ad
        AdHelper.loadNativeAd(
            this, 1,
            getString(R.string.native_advance1),
            0,
            { nativeAd -> populateNativeAd(nativeAd) }
        )

        // Language text -> if ad loaded, show first else open selection
        findViewById<TextView>(ViewIds.tvLanguage).setOnClickListener {
            if (interstitialAd != null) {
                // This must be set before show, because the callback reads pendingAction to decide
                // what to run after the ad.
                pendingAction = PendingAction.INPUT_LANGUAGE
                interstitialAd?.show(this)
                setTermsAgreed(true)
            } else {
                openLanguageSelection()
            }
        }

        // bookmark history
        findViewById<TextView>(ViewIds.btnHistory).setOnClickListener {
            startActivityForResult(
                Intent(this, BookmarkActivity::class.java),
                bookmarkRequestCode
            )
        }

        // close
        findViewById<ImageView>(ViewIds.btnBack).setOnClickListener {
            onBackPressed()
        }

        // bookmark/copy/paste/clear/speak
        findViewById<ImageView>(ViewIds.ivBookmark).setOnClickListener {
            // Empty text is ignored without any message, unlike copy and speak, which show a
            // toast.
            if (findViewById<EditText>(ViewIds.etText).text.isNotEmpty())
                viewModel.addBookmark(findViewById<EditText>(ViewIds.etText).text.toString())
        }
        findViewById<ImageView>(ViewIds.ivCopy).setOnClickListener {
            if (findViewById<EditText>(ViewIds.etText).text.isNullOrEmpty()) {
                Toast.makeText(this, "Enter text first", Toast.LENGTH_SHORT).show()
            } else {
                copyToClipboard(findViewById<EditText>(ViewIds.etText).text.toString())
            }
        }
        findViewById<ImageView>(ViewIds.ivPaste).setOnClickListener {
            pasteFromClipboard()
        }
        findViewById<ImageView>(ViewIds.ivClear).setOnClickListener {
            findViewById<EditText>(ViewIds.etText).text.clear()
        }

        findViewById<FloatingActionButton>(ViewIds.fab).setOnClickListener {

           startSpeechRecognition()
        }
        findViewById<TextView>(ViewIds.btnSpeak).setOnClickListener {
            if (findViewById<EditText>(ViewIds.etText).text.isNullOrEmpty()) {
                Toast.makeText(this, "Enter text first", Toast.LENGTH_SHORT).show()
            } else {
                viewModel.speak(
                    viewModel.getLanguage(languageCode)?.codeForSpeechRecognizer ?: "en",
                    findViewById<EditText>(ViewIds.etText).text.toString()
                )
            }
        }
    }

    private fun initViews() {
    }

    private fun openLanguageSelection() {
        val intent = Intent(this, LanguageSelectionActivity::class.java).apply {
            // Sends the current code so the selection screen receives it under
            // "source_language_code". The choice comes back under a different key, which
            // onActivityResult reads.
            putExtra("source_language_code", languageCode)
        }
        startActivityForResult(intent, languageRequestCode)
    }

    private fun startSpeechRecognition() {
        // The outer catch covers any failure while building the Intent and shows
        // speech_not_supported. The inner catch handles the case where no activity on the device
        // accepts ACTION_RECOGNIZE_SPEECH.
        try {
            val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    languageCode
                )
                putExtra(RecognizerIntent.EXTRA_PROMPT, getString(2131886337))
            }
            try {
                startActivityForResult(i, speechRequestCode)
            } catch (a: ActivityNotFoundException) {
                Toast.makeText(this, "${getString(2131886203)}", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun pasteFromClipboard() {
        // Overwrites the whole field with the first clip item rather than inserting at the cursor.
        // A missing clip makes the !! throw, and the catch below absorbs it.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            findViewById<EditText>(ViewIds.etText).setText(
                clipboard.primaryClip!!.getItemAt(0).text
            )
        } catch (e: Exception) {
            // clipboard empty or unreadable: leave the text as it is
        }
    }

    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The "label" string is only the clip's description; the copied content is text alone.
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == languageRequestCode) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK with no code extra resets the language to "en", and the label and
                // flag are then refreshed from the viewModel for that code.
                languageCode = data?.getStringExtra("lnguage_code") ?: "en"
                findViewById<TextView>(ViewIds.tvLanguage).text =
                    viewModel.getLanguageName(languageCode)
                findViewById<ImageView>(ViewIds.ivFlag).setImageResource(
                    viewModel.getFlagResource(languageCode)
                )
            }
        } else if (requestCode == bookmarkRequestCode) {
            if (resultCode == RESULT_OK) {
                findViewById<EditText>(ViewIds.etText).setText(
                    data?.getStringExtra("bookmark_text") ?: "en"
                )
            }
        } else if (requestCode == speechRequestCode) {
            // A cancelled recognizer or a null Intent leaves the field unchanged.
            if (resultCode == RESULT_OK && null != data) {
                val result = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS
                )
                result?.let {
                    // Only the first candidate is used; the recognizer puts its most likely match
                    // first in EXTRA_RESULTS.
                    findViewById<EditText>(ViewIds.etText).setText(it[0])
                }
            }
        }
    }

    override fun onBackPressed() {
        // With an ad held, leaving is deferred: pendingAction becomes BACKPRESS and the ad's
        // callback later performs the real back press.
        if (interstitialAd != null) {
            pendingAction = PendingAction.BACKPRESS
            interstitialAd?.show(this)
            setTermsAgreed(true)
        } else {
            super.onBackPressed()
        }
    }

    private fun populateNativeAd(nativeAd: NativeAd?) {
        // With no ad, the card keeps whatever visibility the layout gives it.
        if (nativeAd == null) {
            return
        }
        findViewById<TextView>(ViewIds.tvAdTitle).text = nativeAd.headline
        // The media view has to be registered with the NativeAdView before setNativeAd, so the SDK
        // knows where to render the ad's media.
        findViewById<NativeAdView>(ViewIds.nativeAdview).setMediaView(findViewById<MediaView>(ViewIds.ad_media))
        findViewById<NativeAdView>(ViewIds.nativeAdview).getMediaView()
            .setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(view: View?, view2: View?) {
                    if (view2 is ImageView) {
                        view2.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                }

                override fun onChildViewRemoved(view: View?, view2: View?) {}
            })
        if (nativeAd.icon == null) {
            findViewById<CircleImageView>(ViewIds.ivAdIcon).visibility = View.GONE
        } else {
            findViewById<CircleImageView>(ViewIds.ivAdIcon).visibility = View.VISIBLE
            // The icon drawable is set as the view's background, not as its image source.
            findViewById<CircleImageView>(ViewIds.ivAdIcon).background =
                nativeAd.icon.drawable
        }
        if (nativeAd.callToAction == null) {
            findViewById<Button>(ViewIds.btnAdCallToAction).visibility = View.GONE
        } else {
            findViewById<Button>(ViewIds.btnAdCallToAction).visibility = View.VISIBLE
            findViewById<Button>(ViewIds.btnAdCallToAction).text = nativeAd.callToAction
            // Registering the button as the call-to-action view lets the SDK treat taps on it as
            // ad clicks.
            findViewById<NativeAdView>(ViewIds.nativeAdview)
                .setCallToActionView(findViewById<Button>(ViewIds.btnAdCallToAction))
        }
        // Binding comes last, after every asset view is registered, and only then is the card made
        // visible.
        findViewById<NativeAdView>(ViewIds.nativeAdview).setNativeAd(nativeAd)
        findViewById<NativeAdView>(ViewIds.nativeAdview).visibility = View.VISIBLE
    }
}
