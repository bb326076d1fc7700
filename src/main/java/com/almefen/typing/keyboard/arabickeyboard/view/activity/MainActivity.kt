/*
 * Runs the main screen of the keyboard app. onCreate wires five buttons to the shared onClick,
 * requests a native ad whose callback fills in and reveals the ad view, opens the microphone
 * permission screen when RECORD_AUDIO is missing, and seeds default preferences. Whether the
 * keyboard counts as selected is held in keyboardSelected. onResume, the delayed
 * refreshKeyboardStatus and showKeyboardPicker update it by checking this package against the
 * enabled input method list and the system's default input method setting. Back presses, from the
 * system or from btnBack, go through a confirmation dialog instead of closing the screen directly.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper
import com.almefen.typing.keyboard.arabickeyboard.Utils.PermissionUtils
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt.getAppName
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt.getSupportEmail
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt.getUserChangeSettingKey
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt.getWebsiteUrl
import com.almefen.typing.keyboard.arabickeyboard.services.KeyboardInputMethodService

import de.hdodenhof.circleimageview.CircleImageView

import shared.preference.helper.store.PreferenceHelper

import intent.helper.util.IntentHelper

class MainActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Whether this keyboard is treated as picked. It lives only in memory and is recomputed on
     * resume, in the delayed focus check and in showKeyboardPicker.
     */
    private var keyboardSelected = false
    /**
     * Limits the permission screen launched from refreshKeyboardStatus to one time per activity
     * instance; a recreated activity starts again at false.
     */
    private var micPermissionAsked = false

    fun isKeyboardSelected(): Boolean {
        return keyboardSelected
    }

    /**
     * True only when the default_input_method setting parses to exactly this app's
     * KeyboardInputMethodService component. A value naming another package or class, or one that
     * does not parse and so yields null, compares unequal.
     */
    val isDefaultKeyboard: Boolean
        get() = (ComponentName(this, KeyboardInputMethodService::class.java)
                == ComponentName.unflattenFromString(
            Settings.Secure.getString(contentResolver, "default_input_method")
        ))

    fun updateKeyboardEnabled(enabled: Boolean) {
    }

    fun setKeyboardSelected(b: Boolean) {
        keyboardSelected = b
    }

    /**
     * Replaces the default back behaviour: the activity is not finished here, only through the
     * exit dialog's OK button.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnSetting -> {
                startActivity(Intent(this@MainActivity, SettingDashboardActivity::class.java))
            }

            R.id.btnMoreOption -> {
                // The ContextThemeWrapper applies PopupMenuStyle to a new menu on each click, and
                // the menu is anchored to the more-options button.
                val popupMenu = PopupMenu(
                    ContextThemeWrapper(this@MainActivity, R.style.PopupMenuStyle),
                    findViewById<ImageView>(R.id.btnMoreOption)
                )
                popupMenu.menuInflater.inflate(R.menu.other_menu, popupMenu.menu)
                // Returns true for the four handled items so the click is consumed, and false for
                // any other item.
                popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                    when (item.itemId) {
                        R.id.feedback -> {
                            val supportEmail = getSupportEmail()
                            val appName = resources.getString(R.string.app_name)
                            IntentHelper.sendEmail(
                                this@MainActivity,
                                supportEmail,
                                appName,
                                "Feedback"
                            )
                            true
                        }

                        R.id.share -> {
                            shareApp()
                            true
                        }

                        R.id.moreApp -> {
                            // The developer page link is built by appending getAppName() to the
                            // store's developer query.
                            IntentHelper.openUrl(
                                this@MainActivity, "https://play.google.com/store/apps/developer?id=" + getAppName(), false
                            )
                            true
                        }

                        R.id.webPage -> {
                            IntentHelper.openUrl(
                                this@MainActivity, getWebsiteUrl(), false
                            )
                            true
                        }

                        else -> false
                    }
                }
                popupMenu.show()

            }

            R.id.btnEnableKeyboard -> {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Looks for the package name as a substring of the list's text form, so any
                // enabled entry whose description mentions this package counts. If none does, the
                // system input method settings open; otherwise a toast says the keyboard is
                // already enabled.
                if (!inputMethodManager.enabledInputMethodList.toString()
                        .contains(packageName)
                ) {
                    startActivityForResult(Intent("android.settings.INPUT_METHOD_SETTINGS"), 0)
                } else {
                    Toast.makeText(
                        this@MainActivity,
                        R.string.keyboard_already_enabled,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.btnSelectKeyboard -> {
                showKeyboardPicker()
            }

            R.id.btnBack -> {
                // Goes through onBackPressed so the on-screen back button shows the same exit
                // dialog.
                onBackPressed()
            }
        }
    }


    /**
     * The theme is set before super.onCreate and setContentView so the inflated layout uses
     * AppTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.btnEnableKeyboard).setOnClickListener(this)
        findViewById<View>(R.id.btnSelectKeyboard).setOnClickListener(this)
        findViewById<View>(R.id.btnSetting).setOnClickListener(this)
        findViewById<View>(R.id.btnBack).setOnClickListener(this)
        findViewById<View>(R.id.btnMoreOption).setOnClickListener(this)
        // The ad loads asynchronously and bindNativeAd receives the result; a null ad leaves the
        // ad view as it was.
        AdHelper.loadNativeAd(
            this,
            1,
            getString(R.string.native_advance),
            0
        ) { nativeAd -> bindNativeAd(nativeAd) }


        // Opens the permission screen on every creation while microphone access is missing, with
        // the main screen staying underneath it.
        if (!PermissionUtils.hasPermissions(
                this@MainActivity, Manifest.permission.RECORD_AUDIO
            )
        ) {
            val intent = Intent(this@MainActivity, PermissonActivity::class.java)
            startActivity(intent)
        }

        // Defaults are written again on each creation until the flag stored under
        // getUserChangeSettingKey() reads true.
        if (!PreferenceHelper.getInstance(this@MainActivity).getBoolean(getUserChangeSettingKey())) {
            setDefaultPreferences()
        }


    }


    /**
     * Turns on key preview and prediction; both are plain boolean writes, so repeated runs give
     * the same result.
     */
    private fun setDefaultPreferences() {

        PreferenceHelper.getInstance(
            this@MainActivity
        ).putBoolean("prefKeyPreview", true)
        PreferenceHelper.getInstance(
            this@MainActivity
        ).putBoolean("prefPrediction", true)

    }

    /**
     * Three outcomes: not enabled gives false, enabled and default gives true, and enabled but not
     * default keeps the previous value, for example true after showKeyboardPicker found this
     * keyboard already default.
     */
    override fun onResume() {
        super.onResume()
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledInputMethods = inputMethodManager.enabledInputMethodList.toString()
        if (!enabledInputMethods.contains(packageName)) {
            keyboardSelected = false
        } else if (isDefaultKeyboard && enabledInputMethods.contains(packageName)) {
            keyboardSelected = true
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Handler() uses the calling thread's looper, here the main thread, so the check runs
            // on the UI thread half a second after focus returns, for example once the input
            // method picker closes. Each regain of focus posts one more check.
            Handler().postDelayed({ refreshKeyboardStatus() }, 500)
        }
    }

    // Syncs the selection state with the system's enabled and default input methods
    private fun refreshKeyboardStatus() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledInputMethods = inputMethodManager.enabledInputMethodList.toString()
        // After the enabled test, three cases remain: this service is the default, another method
        // is default but the keyboard was selected earlier, or neither of these.
        if (!enabledInputMethods.contains(packageName)) {
            setKeyboardSelected(false)
        } else if (ComponentName.unflattenFromString(
                Settings.Secure.getString(contentResolver, "default_input_method")
            ) == ComponentName(applicationContext, KeyboardInputMethodService::class.java)
        ) {
            updateKeyboardEnabled(true)
            // Once this keyboard is the default, voice typing needs the microphone, so the
            // permission screen is shown again, once, if access is still missing.
            if (!micPermissionAsked && !PermissionUtils.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                micPermissionAsked = true
                startActivity(Intent(this, PermissonActivity::class.java))
            }
        } else if (isKeyboardSelected()) {
            updateKeyboardEnabled(false)
        } else {
            // Enabled, not default and not selected: the flag is cleared explicitly.
            setKeyboardSelected(false)
            updateKeyboardEnabled(true)
        }
    }

    private fun bindNativeAd(nativeAd: NativeAd?) {

        // A failed load passes null, and the ad view's visibility is not touched in that case.
        if (nativeAd == null) {
            return
        }


        findViewById<NativeAdView>(R.id.nativeAdview).findViewById<TextView>(R.id.tvAdTitle).text =
            nativeAd.headline
        // The media view is registered with the NativeAdView before setNativeAd, and its hierarchy
        // listener crops every image child later added to it.
        findViewById<NativeAdView>(R.id.nativeAdview).mediaView =
            findViewById<NativeAdView>(R.id.nativeAdview).findViewById<MediaView>(R.id.ad_media)
        findViewById<NativeAdView>(R.id.nativeAdview).mediaView!!
            .setOnHierarchyChangeListener(CenterCropHierarchyListener())
        // A missing icon or call to action hides its view so no empty slot shows. The
        // call-to-action button is registered as a clickable asset only when that text exists.
        if (nativeAd.icon == null) {
            findViewById<NativeAdView>(R.id.nativeAdview).findViewById<CircleImageView>(R.id.ivAdIcon).visibility =
                View.GONE
        } else {
            findViewById<NativeAdView>(R.id.nativeAdview).findViewById<CircleImageView>(R.id.ivAdIcon).visibility =
                View.VISIBLE
            // The icon drawable goes into the CircleImageView's background, not its image source.
            findViewById<NativeAdView>(R.id.nativeAdview).findViewById<CircleImageView>(R.id.ivAdIcon).background =
                nativeAd.icon!!.drawable
        }

        if (nativeAd.callToAction == null) {
            findViewById<NativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction).visibility =
                View.GONE
        } else {
            findViewById<NativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction).visibility =
                View.VISIBLE
            findViewById<NativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction).text =
                nativeAd.callToAction
            findViewById<NativeAdView>(R.id.nativeAdview).callToActionView =
                findViewById<NativeAdView>(R.id.nativeAdview).findViewById<Button>(R.id.btnAdCallToAction)
        }

        // Binding comes after all asset views are assigned, so the ad is attached with the
        // complete set of views.
        findViewById<NativeAdView>(R.id.nativeAdview).setNativeAd(nativeAd)
        // Combines a fade with a slide from the end edge, limited to the ad view.
        // beginDelayedTransition must run on rootMain before the visibility change so that the
        // change is animated rather than instant.
        val transition = TransitionSet()
        transition.addTransition(Fade())
        transition.addTransition(Slide(Gravity.END))
        val nextTransition = transition.addTarget(findViewById<NativeAdView>(R.id.nativeAdview))
        TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.rootMain), nextTransition)
        findViewById<NativeAdView>(R.id.nativeAdview).visibility = View.VISIBLE

    }


    /**
     * If the default input method is anything other than this service, the system picker opens and
     * keyboardSelected is left for the focus check to update; if it already is the default, the
     * flag is set directly.
     */
    private fun showKeyboardPicker() {
        if (ComponentName.unflattenFromString(
                Settings.Secure.getString(contentResolver, "default_input_method")
            ) != ComponentName(applicationContext, KeyboardInputMethodService::class.java)
        ) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
        } else {
            Toast.makeText(this, R.string.toast_keyboard_already_enabled, Toast.LENGTH_SHORT).show()
            keyboardSelected = true
        }
    }

    private fun shareApp() {
        val string = getString(R.string.app_name)
        // The share text embeds a store details link built from packageName, so it points at the
        // listing for whatever package this build is installed as.
        val message = "\nInstall this amazing application\n\n" +
                "https://play.google.com/store/apps/details?id=" +
                packageName + "\n\n"
        val title = "$string App"
        IntentHelper.shareText(this, message, title)
    }

    private fun showExitDialog() {
        val exitDialog = Dialog(this)
        exitDialog.requestWindowFeature(1)
        exitDialog.setContentView(R.layout.layout_exit_dailog)
        if (exitDialog.window != null) {
            // -1 and -2 make the dialog fill the width and wrap its content height; a
            // ColorDrawable of 0 is fully transparent and replaces the default window background.
            exitDialog.window!!.setLayout(-1, -2)
            exitDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            exitDialog.setCanceledOnTouchOutside(true)
            exitDialog.setCancelable(true)
        } else {
            Log.i("i", "exitDialog.getWindow is null")
        }
        exitDialog.findViewById<TextView>(R.id.tv_ok).setOnClickListener { view: View ->
            exitDialog.dismiss()
            // finishAffinity closes this activity and every activity below it in the task with the
            // same affinity, not just this one.
            androidx.core.app.ActivityCompat.finishAffinity(this@MainActivity)
        }
        exitDialog.show()
    }

}
