/*
 * Shows a non-cancelable dialog asking for microphone access when RECORD_AUDIO is missing, and
 * finishes at once when access is already granted. Cancel, or either outcome of the request made
 * through PermissionHelper, dismisses the dialog and finishes the activity, which returns to the
 * screen that started it.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.Utils.PermissionHelper
import com.almefen.typing.keyboard.arabickeyboard.Utils.PermissionUtils

class PermissonActivity : FragmentActivity() {
    private var rootLayout: RelativeLayout? = null

    private fun showPermissionDialog(message: String, openSetting: Boolean) {
        val alertDialog = AlertDialog.Builder(this@PermissonActivity).create()
        alertDialog.setTitle("Alert")
        // With cancel disabled, the dialog can only close through its two buttons.
        alertDialog.setCancelable(false)
        alertDialog.setMessage(message)
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel")
        { dialog, which ->
            dialog.dismiss()
            finish()
        }
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Allow")
        { dialog, which ->
            PermissionHelper.requestPermissions(
                this,
                this@PermissonActivity,
                {
                    dialog.dismiss()
                    finish()
                },
                {
                    dialog.dismiss()
                    finish()
                }, Manifest.permission.RECORD_AUDIO
            )
        }
        alertDialog.show()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permisson)
        // Runs before rootLayout is looked up; when access is already granted, finish() only
        // schedules the close, so the rest of onCreate still runs.
        checkAudioPermission()
        rootLayout = findViewById<View>(R.id.rootLayout) as RelativeLayout
        rootLayout!!.setOnClickListener {

        }
    }


    private fun checkAudioPermission() {
        if (!PermissionUtils.hasPermissions(
                this@PermissonActivity,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            val message = this@PermissonActivity.resources.getString(R.string.audio_permission_dialoug_message)
            showPermissionDialog(
                message,
                false
            )
        } else {
            finish()
        }
    }


}
