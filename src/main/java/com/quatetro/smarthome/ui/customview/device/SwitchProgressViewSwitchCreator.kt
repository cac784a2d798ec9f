/*
 * Builds a `SwitchCompat` for the given context, sized to wrap its content and centred inside a
 * `FrameLayout` parent. Each call returns a new switch.
 */
package com.quatetro.smarthome.ui.customview.device

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.SwitchCompat

internal class SwitchProgressViewSwitchCreator(private val context: Context): () -> SwitchCompat {
    override fun invoke() = SwitchCompat(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
    }
}
