/*
 * Reads input-method state from the system on every call to tell whether this app's keyboard is
 * enabled and whether it is the current default, so callers always see live settings.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

import com.almefen.typing.keyboard.arabickeyboard.services.KeyboardInputMethodService

fun Activity.isKeyboardEnabled(): Boolean {
    val packageId = packageName
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val list: List<InputMethodInfo> = imm.enabledInputMethodList

    for (item in list) {
        // Only the package is compared, so any input method declared in this package counts as
        // enabled.
        if (item.packageName == packageId) return true
    }

    return false
}

fun Activity.isDefaultKeyboard(): Boolean {
    // The secure setting holds a flattened "package/class" name. A string that cannot be parsed
    // gives null, which never equals the service's component, so the result is false.
    val defaultInputMethod: Boolean = (ComponentName(
        this, KeyboardInputMethodService::class.java
    )
            ==
            ComponentName.unflattenFromString(
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.DEFAULT_INPUT_METHOD
                )
            ))
    return defaultInputMethod
}
