/*
 * Resizes a view for video playback: it fills the parent in full screen, and otherwise it keeps
 * full width with a height that wraps its content.
 */
@file:JvmName("VideoViewUtilKt")

package com.quatetro.smarthome.utils.ui

import android.view.View
import android.view.ViewGroup

fun View.setVideoViewForFullScreenMode() {
    // Assigning layoutParams back to the view requests a layout, so the new size takes effect.
    layoutParams = layoutParams.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

fun View.setVideoViewForNonFullScreenMode() {
    layoutParams = layoutParams.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
