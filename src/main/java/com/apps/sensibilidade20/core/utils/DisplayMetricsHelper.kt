/*
 * Reads screen size from an activity's display metrics, in pixels or as a diagonal in inches.
 */
package com.apps.sensibilidade20.core.utils

import android.app.Activity
import kotlin.math.sqrt

object DisplayMetricsHelper {

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    /** The screen's diagonal in inches, to one decimal. */
    fun getScreenSize(activity: Activity): Double {
        val metrics = activity.resources.displayMetrics
        val width = metrics.widthPixels / metrics.xdpi
        val height = metrics.heightPixels / metrics.ydpi
        // E.g. 1080x2340 px at 400 dpi: 2.7 and 5.85 in, diagonal 6.443, times 10 rounds to 64, so
        // 6.4.
        return Math.round(sqrt((width * width + height * height).toDouble()) * 10) / 10.0
    }
}
