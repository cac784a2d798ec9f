/*
 * Inflates toolbar action views lazily and wraps each in a small holder that drives a badge,
 * either a counter text or an alert icon. The Lazy delegates build the view on first access with
 * no parent, so the caller must attach it itself. Each holder starts with its badge hidden: count
 * 0, or alert off. The Fragment variant yields null when first read before attachment, and the
 * Lazy keeps that null for every later read.
 */
package com.quatetro.smarthome.utils.actionview

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.quatetro.smarthome.utils.view.setGone

/**
 * A toolbar action view with a counter badge on it.
 */
class CounterActionView(val actionView: View, private val counterView: TextView) {

    /**
     * The badge shows only a positive count.
     */
    fun setCounter(count: Int) {
        // The text is set even for zero or negative counts, but setGone hides the badge then; for
        // example, 3 shows "3" and 0 hides it.
        counterView.text = count.toString()
        counterView.setGone(count <= 0)
    }

    fun setBackgroundRes(@DrawableRes backgroundRes: Int) {
        counterView.setBackgroundResource(backgroundRes)
    }
}

/**
 * A toolbar action view with an alert icon on it that can be shown or hidden.
 */
class AlertActionView(val actionView: View, private val alertView: ImageView) {

    var visibility: Boolean = false
        set(value) {
            field = value
            // The flag is stored before the icon is toggled, so the getter matches what the last
            // assignment applied; true passes false to setGone.
            alertView.setGone(!value)
        }
}

fun Activity.actionView(@LayoutRes layoutRes: Int, @IdRes counterId: Int): Lazy<CounterActionView?> =
    lazy { inflateCounterActionView(this, layoutRes, counterId) }

/**
 * Null until the fragment is attached.
 */
fun Fragment.actionView(@LayoutRes layoutRes: Int, @IdRes counterId: Int): Lazy<CounterActionView?> =
    lazy { context?.let { inflateCounterActionView(it, layoutRes, counterId) } }

fun Activity.alertActionView(@LayoutRes layoutRes: Int, @IdRes alertId: Int): Lazy<AlertActionView?> =
    lazy {
        // Inflating with a null root means the layout's root layout params are not applied until
        // the view is added to a parent.
        val view = LayoutInflater.from(this).inflate(layoutRes, null)
        // The apply goes through the setter with false, so the icon starts hidden whatever the
        // layout declares.
        AlertActionView(view, view.findViewById(alertId)).apply { visibility = false }
    }

/**
 * Shared by both actionView variants; setCounter(0) keeps the badge hidden until a positive count
 * arrives.
 */
private fun inflateCounterActionView(context: Context, @LayoutRes layoutRes: Int, @IdRes counterId: Int): CounterActionView {
    val view = LayoutInflater.from(context).inflate(layoutRes, null)
    return CounterActionView(view, view.findViewById(counterId)).apply { setCounter(0) }
}
