/*
 * Converts dip values to pixels with the display density of the given context.
 */
package com.quatetro.smarthome.utils.ui

import android.content.Context
import android.util.TypedValue

/**
 * Dips in pixels for the given context's display.
 */
fun Float.toDp(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

/**
 * Truncates, so 1 dip at density 1.5 becomes 1 pixel.
 */
fun Int.toDp(context: Context): Int = toFloat().toDp(context).toInt()
