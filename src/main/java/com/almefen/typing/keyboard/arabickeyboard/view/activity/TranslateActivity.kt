/*
 * Drives a translation screen: it reads the last-used source and target language codes from
 * ProfileViewModel, takes text that is typed, pasted or dictated into etText, and sends it through
 * viewModel.translate, showing the returned entry in the result card. Most buttons open other
 * activities with startActivityForResult, and onActivityResult routes their replies by request
 * code back into the shared language codes, currentTranslation and favorite state. When an
 * interstitial is loaded, some actions wait behind it: the action is recorded in pendingAction and
 * run from the ad callback instead. A native ad is bound into the layout once it loads.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.typing.keyboard.arabickeyboard.Model.ListItem
import com.almefen.typing.keyboard.arabickeyboard.Model.LanguageSelectionListener
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper
import com.almefen.typing.keyboard.arabickeyboard.Utils.NetworkUtils
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.ProfileViewModel
import kotlinx.android.synthetic.main.activity_translate.*
import org.jetbrains.anko.share
import org.jetbrains.anko.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class TranslateActivity : AppCompatActivity() {

    /**
     * Injected by Koin on first access; it supplies the saved language codes, language names,
     * flags, speech, persistence and the translate call.
     */
    val viewModel: ProfileViewModel by viewModel()
    /**
     * Request codes that onActivityResult uses to tell the replies of started activities apart;
     * each branch there matches one of these values.
     */
    val inputLanguageRequestCode: Int = 1
    val outputLanguageRequestCode: Int = 2
    val historyRequestCode: Int = 3
    /**
     * Action to run when the interstitial callback fires; it starts as BACKPRESS and is
     * overwritten just before an ad is shown.
     */
    private var pendingAction: PendingAction = PendingAction.BACKPRESS
    /**
     * Mirrors the heart icon; it is set to false by a fresh translation result, copied from a
     * returned history entry, or flipped by toggleFavorite.
     */
    var favorite = false
    /**
     * Empty until onCreate fills them from the view model; they are sent with every translation
     * and speech request.
     */
    var inputLanguageCode: String = ""
    var outputLanguageCode: String = ""
    /**
     * Entry shown in the result card; toggleFavorite persists a change only while this is
     * non-null.
     */
    var currentTranslation: TranslationEntry? = null
    /**
     * Held from load until the ad callback; null means no ad is ready, so actions run at once.
     */
    var interstitialAd: InterstitialAd? = null
    val bookmarkRequestCode: Int = 2
    private val speechRequestCode: Int = 4

    private enum class PendingAction {
        BACKPRESS,
        INPUT_LANGUAGE,
        OUTPUT_LANGUAGE,
        TRANSLATE,
    }

    /**
     * The language codes are read before updateLanguageLabels so the labels show the saved pair,
     * and the ad loads start here so an interstitial may be ready by the first tap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translate)
        inputLanguageCode = viewModel.getLasSelectedSourceLanguageCode()
        outputLanguageCode = viewModel.getLasSelectedDestLanguageCode()
        updateLanguageLabels()
        observeFavoriteState()
        loadInterstitial()
        loadNativeAd()
        llInputLanguage.setOnClickListener { onInputLanguageClick(it) }
        llOutputLanguage.setOnClickListener { onOutputLanguageClick(it) }
        btnHistory.setOnClickListener { onHistoryClick(it) }
        btnBack.setOnClickListener { goBack(it) }
        ivVoice.setOnClickListener { speakInput(it) }
        ivCopy.setOnClickListener { copyResult(it) }
        ivPaste.setOnClickListener { pasteFromClipboard() }
        ivClear.setOnClickListener { clearInput(it) }
        ivVoice.setOnClickListener { startSpeechRecognition() }
        ivShare.setOnClickListener { shareResult(it) }
        ivFavorite.setOnClickListener { toggleFavorite(it) }
        ivSpeak.setOnClickListener { speakResult(it) }
        btnTranslate.setOnClickListener { onTranslateClick(it) }
        btnConversation.setOnClickListener { openConversation(it) }
        btnHistory.setOnClickListener { openHistory(it) }
        btnFavorite.setOnClickListener { openFavorites(it) }
    }

    /**
     * Uses the speech code of the output language, falling back to "es" when findLanguage returns
     * null or that language has no recognizer code.
     */
    private fun speakResult(view: View) {
        if (etText.text.isNullOrEmpty()) {
            Toast.makeText(this, "Enter text first", Toast.LENGTH_SHORT).show()
        } else {
            val speechLanguage =
                viewModel.findLanguage(outputLanguageCode)?.codeForSpeechRecognizer ?: "es"
            viewModel.speakTextIn(speechLanguage, tvResut.text.toString())
        }
    }

    /**
     * These three screens share historyRequestCode, so any of them can return a TranslationEntry
     * under the "history" extra and it is restored the same way.
     */
    private fun openConversation(view: View) {
        startActivityForResult(
            Intent(this@TranslateActivity, ChatActivity::class.java),
            historyRequestCode
        )
    }

    private fun openHistory(view: View) {
        startActivityForResult(
            Intent(this@TranslateActivity, TranslationHistoryActivity::class.java),
            historyRequestCode
        )
    }

    private fun openFavorites(view: View) {
        startActivityForResult(
            Intent(this@TranslateActivity, FavoriteTranslationActivity::class.java),
            historyRequestCode
        )
    }

    private fun shareResult(view: View) {
        share(tvResut.text.toString(), "Translation result")
    }

    /**
     * Flips the flag and the icon together; when no translation is shown, only the UI changes and
     * nothing is saved.
     */
    private fun toggleFavorite(view: View) {
        val updated = !favorite
        ivFavorite.setImageResource(if (updated) R.drawable.ic_heart_filled else R.drawable.ic_heart)
        favorite = updated
        currentTranslation?.let {
            it.favorite = updated
            viewModel.saveTranslation(it)
        }

    }

    /**
     * Clearing hides the result card but leaves currentTranslation set.
     */
    private fun clearInput(view: View) {
        etText.text.clear()
        hideResultCard()
    }

    private fun copyResult(view: View) {
        if (tvResut.text.isNullOrEmpty()) {
            Toast.makeText(this, "No text found to copy!", Toast.LENGTH_SHORT).show()
        } else {
            copyToClipboard(tvResut.text.toString())
        }
    }

    /**
     * Replaces the current primary clip with a plain-text clip.
     */
    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
    }

    /**
     * With no primary clip the !! throws, and the catch leaves etText unchanged.
     */
    fun pasteFromClipboard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            etText.setText(clipboard.primaryClip!!.getItemAt(0).text)
        } catch (e: Exception) {
            // clipboard may be empty
        }
    }

    fun onFavoriteChanged(isFavorite: Boolean) {
    }

    /**
     * Blank input is ignored without a message; speakText is given no language code here, unlike
     * speakResult.
     */
    private fun speakInput(view: View) {
        if (etText.text.isNotEmpty()) {
            viewModel.speakText(etText.text.toString())
        }
    }

    private fun onHistoryClick(view: View) {
        startActivityForResult(
            Intent(
                this@TranslateActivity,
                BookmarkActivity::class.java
            ), bookmarkRequestCode
        )
    }

    private fun goBack(view: View) {
        onBackPressed()
    }

    private fun onInputLanguageClick(view: View) {
        openLanguageSelection(inputLanguageRequestCode, inputLanguageCode)
    }

    /**
     * With an ad loaded, the selection screen is opened by the ad callback after OUTPUT_LANGUAGE
     * is recorded, not here.
     */
    private fun onOutputLanguageClick(view: View) {
        if (interstitialAd != null) {

            pendingAction = PendingAction.OUTPUT_LANGUAGE
            interstitialAd?.show(this)
        } else {
            openLanguageSelection(outputLanguageRequestCode, outputLanguageCode)

        }
    }

    /**
     * The current code goes out as "source_language_code"; the reply arrives in onActivityResult
     * under the given request code.
     */
    private fun openLanguageSelection(requestCode: Int, languageCode: String) {
        startActivityForResult(
            Intent(this@TranslateActivity, LanguageSelectionActivity::class.java).apply {
                putExtra("source_language_code", languageCode)
            }, requestCode
        )
    }

    /**
     * The first callback keeps a loaded ad; the second drops it, so each loaded ad is shown at
     * most once, and then runs whatever pendingAction holds.
     */
    private fun loadInterstitial() {
        AdHelper.loadInterstitialAd(
            this,
            getString(R.string.intrestitial_ad),
            { ad -> interstitialAd = ad },
            {
                interstitialAd = null
                when (pendingAction) {
                    PendingAction.BACKPRESS -> super.onBackPressed()
                    PendingAction.OUTPUT_LANGUAGE -> openLanguageSelection(
                        outputLanguageRequestCode,
                        outputLanguageCode
                    )

                    PendingAction.INPUT_LANGUAGE -> openLanguageSelection(
                        inputLanguageRequestCode,
                        inputLanguageCode
                    )

                    // Schedules the translation that requestTranslation held back for the ad.
                    PendingAction.TRANSLATE -> scheduleTranslation()
                }
            },
            true
        )
    }

    /**
     * The loaded ad is handed to bindNativeAd, which fills the ad views in the layout.
     */
    private fun loadNativeAd() {
        AdHelper.loadNativeAd(
            this, 1, getString(R.string.native_advance), 0,
            { ad ->
                bindNativeAd(ad)
            }
        )
    }

    /**
     * Handler() binds to the looper of the calling thread, here the main thread, so
     * performTranslation runs on the UI thread; an exception while posting restores the translate
     * button.
     */
    private fun scheduleTranslation() {
        try {
            // The translation runs 400 ms after posting.
            Handler().postDelayed({
                performTranslation()
            }, 400)
        } catch (ex: Exception) {
            resetTranslationState()
            ex.printStackTrace()
        }
    }

    private fun performTranslation() {
        // The trim removes leading and trailing characters with codes up to the space, control
        // characters included, so "  hola\n" becomes "hola"; onTranslateClick checks the untrimmed
        // text, so input of only spaces reaches the toast below after the delay.
        val sourceText = if (etText.text.isNullOrEmpty()) {
            ""
        } else {
            etText.text.toString().trim { it <= ' ' }
        }

        if (sourceText.isEmpty()) {
            toast("Enter  text to translate")
            etText.requestFocus()
            return
        }

        // The progress bar replaces the translate button before the network check, so the offline
        // branch has to call showTranslateButton to bring it back.
        showProgress()
        val postObj =
            ListItem(
                inputLanguageCode,
                outputLanguageCode,
                sourceText,
                false,
                inputLanguageCode,
                outputLanguageCode,
            )
        try {
            if (!NetworkUtils.isConnected(this)) {
                toast("Turn on Internet Connection")
                showTranslateButton()
                return
            }

            progressBar?.visibility = View.VISIBLE
            // Strips the characters | ? * # < and then collapses each whitespace run to one space,
            // so "Where  is #it?" becomes "Where is it".
            val cleanedText = Regex("[|?*#<]").replace(postObj.encodedTxt!!, "")
            postObj.encodedTxt = Regex("\\s+").replace(cleanedText, " ")
            // The listener serves as both outcome paths: onLanguageSelected carries the entry, and
            // onSearchQueryChanged carries an error message.
            viewModel.translate(postObj, false, object : LanguageSelectionListener {
                override fun onLanguageSelected(translationTable: TranslationEntry?) {
                    resetTranslationState()
                    try {
                        // A non-null entry with empty output hides the card; any other result, a
                        // null entry included, shows the card and becomes currentTranslation, and
                        // a fresh result always starts unfavorited.
                        if (translationTable != null && translationTable.outputStr.isEmpty()) {
                            toast("Sorry!No result found!")
                            hideResultCard()
                        } else {
                            currentTranslation = translationTable
                            findViewById<ConstraintLayout?>(R.id.clResult)?.visibility =
                                View.VISIBLE
                            findViewById<TextView?>(R.id.tvResut)?.text = translationTable?.outputStr
                            favorite = false
                            ivFavorite.setImageResource(R.drawable.ic_heart)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onSearchQueryChanged(message: String?) {
                    hideResultCard()
                    resetTranslationState()
                    // Messages starting with "Bad language pair:" are replaced by a same-language
                    // hint; other messages are shown as given.
                    toast(if (message?.startsWith("Bad language pair:") == true) "Source and target languages should not be same" else "$message")
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * showProgress and showTranslateButton swap the progress bar and the translate button, so only
     * one of the two is shown at a time.
     */
    fun showProgress() {
        try {
            progressBar?.visibility = View.VISIBLE
            findViewById<AppCompatButton?>(R.id.btnTranslate)?.visibility = View.GONE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    fun showTranslateButton() {
        try {
            progressBar?.visibility = View.GONE
            findViewById<AppCompatButton?>(R.id.btnTranslate)?.visibility = View.VISIBLE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun hideResultCard() {
        findViewById<ConstraintLayout?>(R.id.clResult)?.visibility = View.GONE
    }

    /**
     * Called on every completion path of a translation, success or error, to put the translate
     * button back.
     */
    fun resetTranslationState() {
        showTranslateButton()
        progressBar?.visibility = View.GONE
    }


    /**
     * Only empty text is rejected here, and every tap asks for an ad; whitespace is dealt with
     * after trimming in performTranslation.
     */
    private fun onTranslateClick(view: View) {

        if (etText.text.isNullOrEmpty()) {
            toast("Enter  text to translate")
            etText.requestFocus()
            return
        }
        val shouldShowAd = true
        requestTranslation(shouldShowAd)
    }

    fun requestTranslation(shouldShowAd: Boolean) {
        // shouldShowAd alone does not show an ad. An interstitial must also be loaded, otherwise
        // the translation is only scheduled; with the ad it is scheduled once the ad closes.
        if (shouldShowAd && interstitialAd != null) {
            pendingAction = PendingAction.TRANSLATE
            interstitialAd!!.show(this)
        } else {
            scheduleTranslation()
        }
    }

    /**
     * Asks for free-form recognition in the input language, with the reply arriving under
     * speechRequestCode; a missing recognizer activity and any other failure while building the
     * request give different toasts.
     */
    private fun startSpeechRecognition() {
        try {
            val str = "android.speech.action.RECOGNIZE_SPEECH"
            val intent = Intent(str)
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputLanguageCode)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_something))
            try {
                startActivityForResult(
                    intent,
                    speechRequestCode
                )
            } catch (unused: ActivityNotFoundException) {
                toast(
                    getString(R.string.speech_to_text_not_supported)
                )
            }
        } catch (e: Exception) {
            toast(
                getString(R.string.speech_not_supported)
            )
        }

    }

    /**
     * Called whenever both codes change together: at start and after a history entry is restored.
     */
    private fun updateLanguageLabels() {
        tvInputLanguage.text = viewModel.getLanguageName(inputLanguageCode)
        ivInputLanguageFlag.setImageResource(viewModel.getFlagResource(inputLanguageCode))
        tvOutputLanguage.text = viewModel.getLanguageName(outputLanguageCode)
        ivOutputLanguageFlag.setImageResource(viewModel.getFlagResource(outputLanguageCode))
    }

    private fun observeFavoriteState() {
        viewModel.getFavoriteState().observe(
            this,
            this::onFavoriteChanged
        )
    }

    /**
     * Only RESULT_OK replies change state, so a cancelled picker keeps the current codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            inputLanguageRequestCode -> if (resultCode == Activity.RESULT_OK) {
                // A missing extra falls back to "en" for input and "es" for output; the choice is
                // saved so that the next onCreate starts with it.
                inputLanguageCode = data?.getStringExtra("lnguage_code") ?: "en"
                viewModel.saveInputLanguage(inputLanguageCode)
                tvInputLanguage.text = viewModel.getLanguageName(inputLanguageCode)
                ivInputLanguageFlag.setImageResource(viewModel.getFlagResource(inputLanguageCode))
            }

            outputLanguageRequestCode -> if (resultCode == Activity.RESULT_OK) {
                outputLanguageCode = data?.getStringExtra("lnguage_code") ?: "es"
                viewModel.saveOutputLanguage(outputLanguageCode)
                tvOutputLanguage.text = viewModel.getLanguageName(outputLanguageCode)
                ivOutputLanguageFlag.setImageResource(viewModel.getFlagResource(outputLanguageCode))
            }

            historyRequestCode -> if (resultCode == Activity.RESULT_OK) {
                // The entry replaces currentTranslation even when the extra is missing; a present
                // entry restores the whole screen: both codes, the labels, the input text, the
                // result card and the heart state.
                val updated = data?.getParcelableExtra<TranslationEntry>("history")
                currentTranslation = updated
                updated?.let {
                    inputLanguageCode = it.inputLanguage
                    outputLanguageCode = it.outputLanguage
                    updateLanguageLabels()
                    etText.setText(it.inputText)
                    findViewById<ConstraintLayout?>(R.id.clResult)?.visibility = View.VISIBLE
                    findViewById<TextView?>(R.id.tvResut)?.text = it.outputStr
                    favorite = it.favorite
                    ivFavorite.setImageResource(if (it.favorite) R.drawable.ic_heart_filled else R.drawable.ic_heart)
                }
            }

            bookmarkRequestCode -> if (resultCode == Activity.RESULT_OK) {
                etText.setText(data?.getStringExtra("bookmark_text") ?: "en")
            }


            speechRequestCode -> {

                if (resultCode == Activity.RESULT_OK) {
                    // A missing results list returns from onActivityResult; otherwise the first,
                    // most confident hypothesis replaces the input text.
                    val speechResults = data?.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS
                    ) ?: return
                    etText.setText(speechResults[0])
                }
            }
        }
    }

    /**
     * A null ad leaves the ad views as they are.
     */
    private fun bindNativeAd(nativeAd: NativeAd?) {
        val ad = nativeAd ?: return
        tvAdTitle.text = ad.headline
        val adView = findViewById<NativeAdView>(R.id.nativeAdview)
        adView.mediaView = findViewById(R.id.ad_media)

        // The media view adds its own child views later; this listener makes every ImageView child
        // scale CENTER_INSIDE, so the image fits without cropping.
        adView.mediaView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                if (child is ImageView) {
                    child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        // Without call-to-action text the button is hidden and not registered with the ad view.
        if (ad.callToAction == null) {
            btnAdCallToAction.visibility = View.GONE
        } else {
            btnAdCallToAction.visibility = View.VISIBLE
            btnAdCallToAction.text = ad.callToAction
            adView.callToActionView = btnAdCallToAction
        }
        // setNativeAd is called after the asset views are assigned, so the SDK can register them
        // for clicks and impressions.
        adView.setNativeAd(ad)
        adView.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
