package com.almefen.typing.keyboard.arabickeyboard.Utils

import androidx.annotation.Keep

@Keep
data class RemoteAdValues(

    val splash_screen_native: Boolean = true,
    val splash_close_interstitial: Boolean = true,
    val drawerNative: Boolean = true,
    val enableKeyboardNative: Boolean = true,
    val setKeyboardNative: Boolean = true,

    val exitAppInterstitial: Boolean = true,
    val themesListNative: Boolean = true,
    val btnSettingInterstitial: Boolean = true,
    val btnAboutInterstitial: Boolean = true,
    val btnTestInterstitial: Boolean = true,
    val themesBackInterstitial: Boolean = true
)
