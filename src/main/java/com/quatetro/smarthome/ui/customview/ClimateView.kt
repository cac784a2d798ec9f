/*
 * Draws a small two-part pill in code, with an icon and a text on each side of a thin divider and
 * an optional tinted background behind each half. The child views are built as fields, linked to
 * each other through ConstraintLayout constraints on their ids, and added in init. Two update
 * methods reuse the same children for two modes. updateHeater shows the room and desired
 * temperatures and tints the whole view. updateHumidity shows temperature and humidity readings
 * and tints each half on its own. Each method resets the visibility and tints the other one
 * changes, so one instance can switch between modes.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.humidityAlarm
import com.quatetro.smarthome.models.device.info.temperatureAlarm
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.visible

import java.text.DecimalFormat

import org.jetbrains.anko.textColor

class ClimateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Prints at most one fractional digit and drops a trailing zero, so 21.0 becomes "21" and
     * 21.46 becomes "21.5".
     */
    private val formatter = DecimalFormat("#.#")

    /**
     * Pinned to the parent's start and centred vertically, this icon anchors the row, because the
     * first text is constrained to its end through ivFirst.
     */
    private val firstImageView = AppCompatImageView(context).apply {
        id = R.id.ivFirst
        setImageResource(R.drawable.ic_home_thermometer)
        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = 4.dpToPx()
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * The constraint names R.id.divider and is resolved by id at layout time, so it does not
     * matter that the divider field is declared later.
     */
    private val secondImageView = AppCompatImageView(context).apply {
        id = R.id.ivSecond
        setImageResource(R.drawable.ic_desired_temperature)
        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = 4.dpToPx()
            startToEnd = R.id.divider
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * The fractional 2.5dp margin is converted as a Float, and toInt then truncates it toward
     * zero.
     */
    private val firstTextView = AppCompatTextView(context).apply {
        id = R.id.tvFirst
        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = 4.dpToPx()
            marginEnd = 4.dpToPx()
            topMargin = 2.5f.dpToPx().toInt()
            bottomMargin = 3.dpToPx()
            startToEnd = R.id.ivFirst
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        textSize = 11f
        setTypeface(null, Typeface.BOLD)
        gravity = Gravity.CENTER
        textColor = context.getColorCompat(R.color.white)
    }

    /**
     * This text is the only child tied to the parent's end, so it closes the row, and the view's
     * wrap-content width comes from this chain of children.
     */
    private val secondTextView = AppCompatTextView(context).apply {
        id = R.id.tvSecond
        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = 4.dpToPx()
            marginEnd = 4.dpToPx()
            topMargin = 2.5f.dpToPx().toInt()
            bottomMargin = 3.dpToPx()
            startToEnd = R.id.ivSecond
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        textSize = 11f
        setTypeface(null, Typeface.BOLD)
        gravity = Gravity.CENTER
        textColor = context.getColorCompat(R.color.white)
    }

    /**
     * The divider is 1dp wide, and MATCH_CONSTRAINT stretches its height between the parent's top
     * and bottom; it follows the first text, and both half backgrounds are anchored to it.
     */
    private val divider = View(context).apply {
        id = R.id.divider
        layoutParams = ConstraintLayout.LayoutParams(
                1.dpToPx(),
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
            marginStart = 4.dpToPx()
            startToEnd = R.id.tvFirst
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        setBackgroundResource(R.color.white_20)
    }

    /**
     * This background spans from the parent's start to the divider's start, and bgSecond spans
     * from the divider's start to the parent's end, so together they cover the full width and meet
     * at the divider.
     */
    private val bgFirst = View(context).apply {
        id = R.id.bgFirst
        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = R.id.divider
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        setBackgroundResource(R.drawable.bg_climate_start)
    }

    private val bgSecond = View(context).apply {
        id = R.id.bgSecond
        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
            startToStart = R.id.divider
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        setBackgroundResource(R.drawable.bg_climate_end)
    }

    /**
     * The backgrounds are added before the icons and texts, so they are drawn underneath them. The
     * 18dp height set here is FrameLayout params, and it only applies as set if the parent is a
     * FrameLayout.
     */
    init {
        setBackgroundResource(R.drawable.red_armed_bg)
        addView(bgFirst)
        addView(bgSecond)
        addView(firstImageView)
        addView(firstTextView)
        addView(divider)
        addView(secondImageView)
        addView(secondTextView)
        layoutParams = FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                18.dpToPx())
    }

    /**
     * A null room hides the whole view, and a null desire hides the second icon and text. For
     * example, room 21 and desire 23 show "21" and "23", each followed by the scale's shortName.
     * The half backgrounds are hidden, so the tint on the view's own red_armed_bg supplies the
     * colour.
     */
    fun updateHeater(room: Int?, desire: Int?, measurement: TempScale) {
        setGone(room == null)

        firstTextView.text = if (room != null) "$room${measurement.shortName}" else ""

        setBackgroundTint(R.color.temp)
        bgFirst.gone()
        bgSecond.gone()
        firstImageView.setImageResource(R.drawable.ic_home_thermometer)
        secondImageView.setImageResource(R.drawable.ic_desired_temperature)
        // INVISIBLE keeps the divider's 1dp width and margin in the layout, while the second icon
        // and text are removed completely.
        divider.setInvisible(desire == null)
        secondImageView.setGone(desire == null)
        secondTextView.setGone(desire == null)
        secondTextView.text = if (desire != null) "$desire${measurement.shortName}" else ""
    }

    /**
     * A null value hides the view. Otherwise each half turns red when its own alarm flag is set
     * and uses the temp colour if not. The view's own tint is set to transparent so that only the
     * two half colours show.
     */
    fun updateHumidity(humidityInfo: DeviceInfo.HumidityInfo?) {
        if (humidityInfo == null) {
            gone()
            return
        }
        visible()
        firstImageView.setImageResource(R.drawable.ic_desired_temperature)
        secondImageView.setImageResource(R.drawable.ic_small_humidity)

        bgFirst.visible()
        bgSecond.visible()
        bgFirst.setBackgroundTint(if (humidityInfo.temperatureAlarm) R.color.red else R.color.temp)
        bgSecond.setBackgroundTint(if (humidityInfo.humidityAlarm) R.color.red else R.color.temp)
        this.setBackgroundTint(R.color.transparent)
        divider.visible()
        secondImageView.visible()
        secondTextView.visible()

        // The temperature always carries the Celsius suffix, whatever scale the user has chosen.
        // For example, 22.44 and 45.0 are shown as "22.4" plus that suffix and "45%".
        firstTextView.text = formatter.format(humidityInfo.temperature) + TempScale.Celsius.shortName
        secondTextView.text = formatter.format(humidityInfo.humidity) + "%"
    }
}
