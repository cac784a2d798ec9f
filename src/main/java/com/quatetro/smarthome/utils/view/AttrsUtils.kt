/*
 * Reads a styled attribute from a TypedArray when that index has a value, and falls back to the
 * caller's default when it does not.
 */
package com.quatetro.smarthome.utils.view

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

fun TypedArray.getStringValue(id: Int, defaultValue: String) =
    if (hasValue(id)) {
        getString(id)
    } else defaultValue

fun TypedArray.getDrawableValue(id: Int, defaultValue: Drawable) =
    if (hasValue(id)) {
        getDrawable(id)
    } else defaultValue
