/*
 * Loads XML slide animators bound to the receiving view and restarts animator sets; the returned
 * animators are not started.
 */
package com.quatetro.smarthome.utils.ui

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import androidx.annotation.AnimatorRes
import com.quatetro.smarthome.R

fun View.slideInLeft() = loadAnimator(R.animator.slide_in_from_left)

fun View.slideOutRight() = loadAnimator(R.animator.slide_out_to_right)

fun View.slideInRight() = loadAnimator(R.animator.slide_in_from_right)

fun View.slideOutLeft() = loadAnimator(R.animator.slide_out_to_left)

fun AnimatorSet.restart() {
    // Cancelling first makes a running set begin again from its start instead of ignoring the
    // start call.
    cancel()
    start()
}

private fun View.loadAnimator(@AnimatorRes id: Int): Animator {
    return AnimatorInflater.loadAnimator(context, id).also {
        it.setTarget(this)
    }
}
