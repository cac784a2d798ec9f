/*
 * Context and Activity helpers for colors, drawables, shadowed backgrounds, emulator detection and
 * orientation. Most are single calls. observeOrientation installs a sensor listener that keeps
 * running until the returned Disposable is disposed.
 */
package com.quatetro.smarthome.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.view.OrientationEventListener
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * The !! turns a null from ContextCompat into a NullPointerException, so callers always get a
 * non-null Drawable.
 */
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable = ContextCompat.getDrawable(this, drawableRes)!!

/**
 * A rounded background over a rounded shadow of the same shape, which shows below it by a quarter
 * of the elevation.
 */
fun Context.generateBackgroundWithShadow(
    @ColorRes backgroundColor: Int,
    @ColorRes shadowColor: Int,
    cornerRadius: Int,
    elevation: Int
): Drawable {
    // Eight radii, an x and a y for each of the four corners, all equal.
    val radii = FloatArray(8) { cornerRadius.toFloat() }
    val shadow = ShapeDrawable(RoundRectShape(radii, null, null)).apply { paint.color = getColorCompat(shadowColor) }
    val background = ShapeDrawable(RoundRectShape(radii, null, null)).apply { paint.color = getColorCompat(backgroundColor) }
    return LayerDrawable(arrayOf(shadow, background)).apply {
        // Example with an elevation of 8: the shadow starts 2 px below the top and the background
        // stops 2 px above the bottom, leaving a 2 px shadow strip underneath. Because of integer
        // division, an elevation below 4 gives no shadow.
        setLayerInset(0, 0, elevation / 4, 0, 0)
        setLayerInset(1, 0, 0, 0, elevation / 4)
    }
}

/**
 * A match on any one of these build strings is enough.
 */
fun isEmulator(): Boolean = Build.FINGERPRINT.startsWith("generic") ||
    Build.FINGERPRINT.contains("emulator") ||
    Build.MODEL.contains("Emulator") ||
    Build.MODEL.contains("Android SDK built for") ||
    Build.PRODUCT.contains("sdk")

fun Activity.isPortrait(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * Hands the screen back to the sensor once the device is turned to the orientation the screen was
 * locked to, so a full-screen switch made by a button follows the device again afterwards.
 */
fun Activity.observeOrientation(): Disposable {
    val listener = object : OrientationEventListener(this) {
        override fun onOrientationChanged(degrees: Int) {
            if (degrees == ORIENTATION_UNKNOWN) return
            // The gaps between the ranges, such as 31 to 59, change nothing, so a device held near
            // a diagonal does not release the lock.
            val landscape = degrees in 60..120 || degrees in 240..300
            val portrait = degrees <= 30 || degrees >= 330 || degrees in 150..210
            val locked = requestedOrientation
            if ((locked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && landscape) ||
                (locked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && portrait)) {
                // Unspecified lets the system and the sensor choose the orientation again.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }
    listener.enable()
    return Disposables.fromAction { listener.disable() }
}
