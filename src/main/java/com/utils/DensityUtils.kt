package com.utils

import android.content.res.Resources

/**
 * Sizes in pixels of the screen that the app runs on.
 */
object DensityUtils {
    @JvmStatic val density: Float get() = Resources.getSystem().displayMetrics.density
    @JvmStatic val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels
    @JvmStatic val screenHeight: Int get() = Resources.getSystem().displayMetrics.heightPixels

    /** Pixels of [dp] density-independent pixels, rounded. */
    @JvmStatic fun dpToPx(dp: Float): Int = (dp * density + 0.5f).toInt()
    @JvmStatic fun dp2px(dp: Float) = dpToPx(dp)
    @JvmStatic fun dip2px(dp: Float) = dpToPx(dp)
    @JvmStatic fun dp(dp: Float) = dpToPx(dp)
    @JvmStatic fun toPx(dp: Float) = dpToPx(dp)

    /** Pixels of [sp] scaled pixels, rounded. */
    @JvmStatic fun sp2px(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}
