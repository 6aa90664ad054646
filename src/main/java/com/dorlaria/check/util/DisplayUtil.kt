package com.dorlaria.check.util

import android.content.Context

object DisplayUtil {

    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * Rounded to the nearest pixel.
     */
    fun dp2px(context: Context, dp: Float): Int = (dpToPx(context, dp) + 0.5f).toInt()

    /**
     * The platform's status_bar_height in pixels, 0 when the platform has none.
     */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
