/*
 * Formats the injected date into a text line placed at the bottom-start of a FrameLayout parent,
 * and hides itself while the date is null. Setting either prefix or lastEventDate renders again,
 * so they can be set in either order. Injection comes first in init because render needs the
 * formatter.
 */
package com.quatetro.smarthome.ui.customview.device.list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setTextStyle
import java.util.Date
import javax.inject.Inject

/**
 * The line under a device tile that tells when its last event (or alarm, or recording) was, as
 * "prefix: 5 Mar at 14:20". It is hidden while there is no date.
 */
class LastEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Filled from the application's component in init. The application context must be a
     * QuatetroApp, or the cast throws.
     */
    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    var prefix: String = ""
        set(value) {
            field = value
            render()
        }

    var lastEventDate: Date? = null
        set(value) {
            field = value
            render()
        }

    init {
        (context.applicationContext as QuatetroApp).appComponent.inject(this)
        // Replaces any layout params that came from XML, so the margins and gravity only take
        // effect inside a FrameLayout parent.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.START
            marginStart = 16.dpToPx()
            bottomMargin = 16.dpToPx()
        }
        setTextStyle(R.style.TextMed_White_H3)
        render()
    }

    /**
     * With a null date the view is hidden and its text is set to null, so a stale date never
     * lingers behind a hidden view.
     */
    private fun render() {
        val date = lastEventDate
        setGone(date == null)
        text = date?.let {
            "$prefix: " + correctDateFormatter.format(
                it,
                CorrectDateFormatter.LAST_EVENT_FORMATTER_24,
                CorrectDateFormatter.LAST_EVENT_FORMATTER_12
            )
        }
    }
}
