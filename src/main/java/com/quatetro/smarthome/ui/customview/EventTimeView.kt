/*
 * Shows an event's time as a styled label by inflating a fixed layout into this FrameLayout and
 * restyling its child views on request. setEventType picks a background, text colour, typeface and
 * icon/divider visibility from the sealed EventType, while setTime only replaces the label text,
 * so the two can be called in any order. Every call looks up its child views again with
 * findViewById.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.visible

class EventTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Colours and typefaces are resolved once per view instance and reused on every setEventType
     * call.
     */
    private val whiteColor: Int = ContextCompat.getColor(context, R.color.white)
    private val blueColor: Int = ContextCompat.getColor(context, R.color.perl)
    private val boldTypeFace: Typeface = Typeface.create("sans-serif-bold", Typeface.NORMAL)
    private val regularTypeFace: Typeface = Typeface.create("sans-serif-regular", Typeface.NORMAL)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the root attaches the inflated children to this view, which is what lets
        // the later findViewById calls find them.
        inflater.inflate(R.layout.layout_custom_view_event_time, this)
    }

    /**
     * showBell only affects Alarm and Warning; TextOnly always hides the icon and divider whatever
     * is passed.
     */
    fun setEventType(type: EventType, showBell: Boolean = true) {
        if (type is EventType.Alarm) {
            findViewById<LinearLayout>(R.id.llEventTimeRoot).setBackgroundResource(R.drawable.alarm_red_rectangle_bg)
            findViewById<TextView>(R.id.tvEventTime).setTextColor(whiteColor)
            findViewById<TextView>(R.id.tvEventTime).typeface = boldTypeFace
            if (showBell) {
                findViewById<ImageView>(R.id.ivEventTimeIcon).visible()
                findViewById<View>(R.id.vwEventDivider).visible()
            } else {
                findViewById<ImageView>(R.id.ivEventTimeIcon).gone()
                // The divider is made invisible rather than gone, so it still takes up its space
                // while the icon's space is removed.
                findViewById<View>(R.id.vwEventDivider).invisible()
            }
        } else if (type is EventType.Warning) {
            findViewById<LinearLayout>(R.id.llEventTimeRoot).setBackgroundResource(R.drawable.alarm_yellow_rectangle_bg)
            findViewById<TextView>(R.id.tvEventTime).setTextColor(whiteColor)
            findViewById<TextView>(R.id.tvEventTime).typeface = boldTypeFace
            if (showBell) {
                findViewById<ImageView>(R.id.ivEventTimeIcon).visible()
                findViewById<View>(R.id.vwEventDivider).visible()
            } else {
                findViewById<ImageView>(R.id.ivEventTimeIcon).gone()
                findViewById<View>(R.id.vwEventDivider).invisible()
            }
        } else if (type is EventType.TextOnly) {
            // A null background removes the drawable entirely instead of swapping in another one.
            findViewById<LinearLayout>(R.id.llEventTimeRoot).background = null
            findViewById<TextView>(R.id.tvEventTime).setTextColor(blueColor)
            findViewById<TextView>(R.id.tvEventTime).typeface = regularTypeFace
            findViewById<ImageView>(R.id.ivEventTimeIcon).gone()
            findViewById<View>(R.id.vwEventDivider).gone()
        }
    }

    fun setTime(time: String) {
        findViewById<TextView>(R.id.tvEventTime).text = time
    }

    /**
     * setEventType checks the subtypes in an if/else chain with no fallback, so a new subtype
     * would leave the current styling unchanged.
     */
    sealed class EventType {
        object Alarm : EventType()
        object Warning : EventType()
        object TextOnly : EventType()
    }
}
