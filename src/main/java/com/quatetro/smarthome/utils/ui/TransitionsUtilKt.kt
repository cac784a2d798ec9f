/*
 * Animates layout changes of a ViewGroup with an AutoTransition that lasts 150 ms.
 */
@file:JvmName("TransitionsUtilKt")

package com.quatetro.smarthome.utils.ui

import android.view.ViewGroup

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

fun ViewGroup.animateChanges() {
    // Records the current layout, so changes made after this call in the same frame are animated.
    TransitionManager.beginDelayedTransition(this, defaultContentTransition())
}

fun defaultContentTransition() = AutoTransition().apply {
    duration = DEFAULT_ANIMATION_TIME
}

const val DEFAULT_ANIMATION_TIME = 150L
