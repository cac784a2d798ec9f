/*
 * Converts dp and sp using the system display metrics, and sets visibility and paddings on views.
 * Nullable Boolean flags map to a visibility, with null treated like false. It can also blur a
 * snapshot of a view. The visibility helpers only write when the state would change.
 */
package com.quatetro.smarthome.utils.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.utils.getColorCompat

/**
 * Uses the metrics from Resources.getSystem(), so 16f at density 2.0 gives 32f.
 */
fun Float.dpToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * toInt truncates, so 3 dp at density 1.5 gives 4.5f and becomes 4.
 */
fun Int.dpToPx(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

/**
 * The system font scale is included, so 14f at density 2.0 and font scale 1.15 gives 32.2f.
 */
fun Float.spToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * Each default is the current relative padding, so only the sides passed in change.
 */
fun View.setPaddings(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom
) {
    setPaddingRelative(start, top, end, bottom)
}

fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * Both null and false make the view visible, and only true hides it.
 */
fun View.setGone(state: Boolean?) {
    if (state == true) {
        gone()
    } else {
        visible()
    }
}

/**
 * Null counts as false here, so the view becomes gone.
 */
fun View.setVisible(state: Boolean?) {
    if (state == true) {
        visible()
    } else {
        gone()
    }
}

/**
 * Null and false both make the view visible, and only true makes it invisible.
 */
fun View.setInvisible(state: Boolean?) {
    if (state == true) {
        invisible()
    } else {
        visible()
    }
}

fun View.isVisible() = visibility == View.VISIBLE

var View.isGone: Boolean
    get() = visibility == View.GONE
    set(value) = setGone(value)

fun View.getColor(@ColorRes colorRes: Int) = context.getColorCompat(colorRes)

inline fun View.updateLayoutParams(updater: ViewGroup.MarginLayoutParams.() -> Unit) {
    // The cast throws if the params are null or are not MarginLayoutParams, and assigning them
    // back applies the changes to the view.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply(updater)
}

fun View.getBlurredBitmap(): Bitmap? = try {
    // A zero width or height, as before the first layout, makes createBitmap throw, and the catch
    // then returns null.
    val bitmap = Bitmap.createBitmap(
        this.width,
        this.height,
        Bitmap.Config.ARGB_8888
    )
    draw(Canvas(bitmap))

    RenderScript.create(context).let { rs ->
        Allocation.createFromBitmap(rs, bitmap).let { input ->
            Allocation.createTyped(rs, input.type).let { output ->
                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
                    // 25f is the largest radius that ScriptIntrinsicBlur accepts.
                    setRadius(25f)
                    setInput(input)
                    forEach(output)
                }
                // The blur goes from the input allocation into a separate output, and copyTo then
                // writes it back over the same bitmap that is returned.
                output.copyTo(bitmap)
            }
        }
    }
    bitmap
} catch (e: Exception) {
    e.printStackTrace()
    getSimpleTag()
    null
}
