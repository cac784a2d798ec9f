/*
 * Polling helpers for the screen tests: a wait that drains the Robolectric main looper between
 * checks, and a walk that lists the texts a user sees on an activity.
 */
package com.quatetro.smarthome

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds, while the app's background threads (Rx io,
 * OkHttp) do their work; fails after the timeout.
 */
fun waitUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Idling first runs the main-thread work that background threads posted since the last
        // check, which the condition may depend on.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMillis ms" }
        // The short sleep gives those threads time without a busy spin.
        Thread.sleep(20)
    }
}

/**
 * The texts of the views a user sees on the activity's screen, in layout order; a button's text
 * is marked as such.
 */
fun visibleTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            texts += if (view is Button) "[${view.text}]" else view.text.toString()
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts
}
