/*
 * Provides Activity extension functions that turn device hardware facts into display strings: the
 * full screen size in pixels, the total size of the data partition, and the total RAM. The storage
 * and RAM functions scale the same way. They divide the byte count by powers of 1024, round each
 * result to a whole number, and report the largest unit whose rounded value is above 1. The
 * functions share no state and can be called in any order.
 */
@file:JvmName("DeviceStatsKt")

package com.almefen.typing.keyboard.arabickeyboard.Utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager

import java.text.DecimalFormat

fun Activity.getScreenResolution(): String {
    val displayMetrics = DisplayMetrics()
    val windowManager =
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getRealMetrics also counts areas taken by system bars, so the result is the whole display in
    // its current orientation, for example "1080X2340".
    windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    return displayMetrics.widthPixels.toString() + "X" + displayMetrics.heightPixels
}

fun Activity.getTotalStorageSize(): String {
    var readableSpace = ""
    val dataDirectory = Environment.getDataDirectory()
    val stat = StatFs(dataDirectory.path)
    val blockSize = stat.blockSize.toLong()
    val totalBlocks = stat.blockCount.toLong()
    // Block count times block size gives the partition's full capacity in bytes, covering both
    // used and free blocks.
    val availableGBytes = totalBlocks * blockSize
    val kb = Math.round(availableGBytes / 1024.0)
    val mb = Math.round(availableGBytes / (1024.0 * 1024.0))
    val gb = Math.round(availableGBytes / (1024.0 * 1024.0 * 1024.0))
    val tb = Math.round(availableGBytes / (1024.0 * 1024.0 * 1024.0 * 1024.0))
    val format = DecimalFormat("#.##")
    // Each unit is already rounded to a whole number, so a unit is chosen only when it rounds to 2
    // or more. For example, 1.4 GiB gives gb = 1, which falls through to mb = 1434 and returns
    // "1434 MB".
    readableSpace = when {
        tb > 1 -> format.format(tb) + " TB"
        gb > 1 -> format.format(gb) + " GB"
        mb > 1 -> format.format(mb) + " MB"
        kb > 1 -> format.format(kb) + " KB"
        else -> format.format(availableGBytes) + " Bytes"
    }

    return readableSpace
}

fun Activity.getTotalRamSize(): String {
    var readableSpace = ""
    val activityManager =
        applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    val format = DecimalFormat("#.##")
    // totalMem is a byte count, so it goes through the same rounding and unit choice as the
    // storage size above.
    val totalRAM = memoryInfo.totalMem
    val kb = Math.round(totalRAM / 1024.0)
    val mb = Math.round(totalRAM / (1024.0 * 1024.0))
    val gb = Math.round(totalRAM / (1024.0 * 1024.0 * 1024.0))
    val tb = Math.round(totalRAM / (1024.0 * 1024.0 * 1024.0 * 1024.0))

    readableSpace = when {
        tb > 1 -> format.format(tb) + " TB"
        gb > 1 -> format.format(gb) + " GB"
        mb > 1 -> format.format(mb) + " MB"
        kb > 1 -> format.format(kb) + " KB"
        else -> format.format(totalRAM) + " Bytes"
    }

    return readableSpace
}
