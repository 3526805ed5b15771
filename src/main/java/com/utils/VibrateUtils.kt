/*
 * Gives one 200 ms vibration at default amplitude, unless the StopVibrator preference is set or
 * the device has no vibrator.
 */
package com.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
object VibrateUtils {
    fun vibrate(context: Context) {
        if (SpUtils.getBoolean2(null, "StopVibrator")) return
        val vibrate = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (!vibrate.hasVibrator()) return
        val effect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrate.vibrate(effect)
    }
}
