/*
 * Animates text colour and raises views while a scroll container is away from its top. The two
 * scroll helpers share one pattern: a captured pending flag blocks new animations while one runs.
 * When the animation ends, the flag is cleared and the scroll state is checked again, so scrolling
 * that happened mid-animation is still applied.
 */
package com.quatetro.smarthome.utils.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.dpToPx

fun TextView.animateTextColor(@ColorInt from: Int, @ColorInt to: Int): ObjectAnimator? {
    // Compares the current colour with the target, not with from, and returns null so callers must
    // handle the no-animation case.
    return if (currentTextColor == to) {
        null
    } else {
        // ArgbEvaluator interpolates each colour channel separately, since plain integer steps
        // between packed colours would pass through unrelated hues.
        ObjectAnimator.ofInt(this, "textColor", from, to).apply {
            setEvaluator(ArgbEvaluator())
        }
    }
}

fun TextView.animateTextColorRes(@ColorRes from: Int, @ColorRes to: Int): ObjectAnimator? {
    return animateTextColor(context.getColorCompat(from), context.getColorCompat(to))
}

// Raises the given views while the scroll view is not scrolled to the top.
fun ScrollView.animateToolbarShadow(vararg view: View, elevation: Float = 16f.dpToPx()) {
    var pending = false
    viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            if (pending) {
                return
            }
            // canScrollVertically(-1) is true when the content can still scroll up, meaning the
            // view is not at the top.
            val elevationNow = if (canScrollVertically(-1)) {
                elevation
            } else {
                0f
            }
            // Only the first view's translationZ is compared, so all views are expected to move
            // together; at least one view must be passed.
            if (elevationNow == view.first().translationZ) {
                return
            }
            pending = true
            // Each view's end action clears the flag and re-checks, so with several views the
            // check runs once per view and returns early when nothing changed.
            view.forEach {
                it.animate()
                        .translationZ(elevationNow)
                        .withEndAction(object : Runnable {
                            override fun run() {
                                pending = false
                                onScrollChanged()
                            }
                        }).start()
            }
        }
    })
}

// Raises the given views while the list is not scrolled to the top.
fun RecyclerView.animateElevation(vararg view: View, elevation: Float = 16f.dpToPx()) {
    var pending = false
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (pending) {
                return
            }
            val elevationNow = if (canScrollVertically(-1)) {
                elevation
            } else {
                0f
            }
            if (elevationNow == view.first().translationZ) {
                return
            }
            pending = true

            view.forEach {
                it.animate()
                        .translationZ(elevationNow)
                        .withEndAction(object : Runnable {
                            override fun run() {
                                pending = false
                                // The dx and dy from the earlier call are reused; here they only
                                // reach the superclass call.
                                onScrolled(recyclerView, dx, dy)
                            }
                        }).start()
            }
        }
    })
}
