/*
 * Forces a single-line TextView to scroll its overflow as an endless marquee.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text that always reports focus, so a text too long for it keeps scrolling as a
 * marquee.
 */
class AlwaysInFocusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
    }

    /**
     * A marquee only scrolls while the view is focused or selected, so always answering true keeps
     * it moving without taking real focus.
     */
    override fun isFocused(): Boolean = true
}
