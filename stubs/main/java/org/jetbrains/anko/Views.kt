// Stand-in for Anko's view helpers (org.jetbrains.anko, anko-sdk), which no registry serves.
// Only the helpers this project calls; each passes the value on to the view's own setter.
package org.jetbrains.anko

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

/**
 * Throws UnsupportedOperationException when read, where Anko throws its own AnkoException.
 */
var TextView.textResource: Int
    get() = throw UnsupportedOperationException("textResource can only be set")
    set(value) = setText(value)

@JvmName("setTextResourceOf")
fun TextView.setTextResource(textResource: Int) = setText(textResource)

/**
 * Reads back the current text colour, where Anko's textColor has no getter and throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/**
 * Reads back only a plain colour background; any other background reads as transparent.
 */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    set(value) = setBackgroundColor(value)

var View.backgroundColorResource: Int
    get() = throw UnsupportedOperationException("backgroundColorResource can only be set")
    set(value) = setBackgroundColor(context.getColor(value))

@JvmName("setBackgroundColorResourceOf")
fun View.setBackgroundColorResource(colorResource: Int) = setBackgroundColor(context.getColor(colorResource))

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource can only be set")
    set(value) = setBackgroundResource(value)

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * The direct children of a ViewGroup, in order; any other view has none.
 */
fun View.childrenSequence(): Sequence<View> {
    val group = this as? ViewGroup ?: return emptySequence()
    return (0 until group.childCount).asSequence().map { group.getChildAt(it) }
}
