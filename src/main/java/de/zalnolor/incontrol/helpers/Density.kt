package de.zalnolor.incontrol.helpers

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * [dp] density-independent pixels in pixels of this context's display, rounded.
 */
fun Context.dpToPx(dp: Float): Int = dpToFloat(dp).roundToInt()

/**
 * [dp] density-independent pixels in pixels of this context's display.
 */
fun Context.dpToFloat(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
