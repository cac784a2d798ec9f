/*
 * Provides TextView helpers for a text color from a resource, underlining, setting text or hiding
 * the view, applying a text appearance style on any API level, and a left compound drawable with a
 * fixed size.
 */
package com.quatetro.smarthome.utils.view

import android.graphics.Paint
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat

fun TextView.textColorByColorId(colorId: Int) {
    setTextColor(ContextCompat.getColor(context, colorId))
}

fun TextView.makeWithUnderline() {
    val content = SpannableString(text)
    content.setSpan(UnderlineSpan(), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = content
    // The span covers only the text present at this call, while the paint flag also underlines any
    // text set later.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.setTextOrGone(res: Int?) {
    // A null resource id returns without touching the text or the visibility, unlike a null or
    // empty string, which hides the view.
    if (res == null) return

    setTextOrGone(context.getString(res))
}

fun TextView.setTextOrGone(text: String?) {
    if (text.isNullOrEmpty()) {
        gone()
    } else {
        visible()
        setText(text)
    }
}

@Suppress("DEPRECATION")
fun TextView.setTextStyle(style: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The single-argument setTextAppearance exists from API 23, and older versions need the
        // Context overload.
        setTextAppearance(style)
    } else {
        setTextAppearance(context, style)
    }
}

fun TextView.leftDrawable(@DrawableRes id: Int = 0, @Px size: Int) {
    // An id of 0 gives no drawable, which clears the left compound drawable.
    val drawable = if (id != 0) ContextCompat.getDrawable(context, id) else null
    // setCompoundDrawables uses the bounds as given, so a size of 48 draws the icon at 48x48
    // pixels whatever its intrinsic size.
    drawable?.setBounds(0, 0, size, size)

    setCompoundDrawables(drawable, null, null, null)
}
