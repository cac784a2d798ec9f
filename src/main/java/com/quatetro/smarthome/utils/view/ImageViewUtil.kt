/*
 * Tints an ImageView from a color resource, either through the image tint list or through a SRC_IN
 * color filter, and can clear the tint list.
 */
package com.quatetro.smarthome.utils.view

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

fun ImageView.setTint(colorResId: Int) {
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, colorResId))
    )
}

fun ImageView.setAlphaTint(colorResId: Int) {
    // SRC_IN keeps the drawable's alpha and replaces its color, so transparent pixels stay
    // transparent.
    setColorFilter(
        ContextCompat.getColor(context, colorResId),
        PorterDuff.Mode.SRC_IN
    )
}

fun ImageView.clearTintColor() {
    // Only the tint list is cleared, so a color filter set by setAlphaTint stays in place.
    ImageViewCompat.setImageTintList(
        this,
        null
    )
}
