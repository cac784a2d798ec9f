/*
 * View helpers for inflating layouts, turning off clicks and tinting backgrounds from a color
 * value.
 */
package com.quatetro.smarthome.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * By default the view gets this group's layout params but is not attached to it.
 */
fun ViewGroup.inflateView(@LayoutRes res: Int, add: Boolean = false): View =
    LayoutInflater.from(context).inflate(res, this, add)

const val DISABLE_ALPHA = 0.38f

fun View.removeClickListener() {
    setOnClickListener(null)
    isClickable = false
}

fun View.setBackgroundTint(color: Int) {
    backgroundTintList = context.getColorTintList(color)
}

fun Context.getColorTintList(color: Int): ColorStateList =
    ColorStateList.valueOf(getColorCompat(color))
