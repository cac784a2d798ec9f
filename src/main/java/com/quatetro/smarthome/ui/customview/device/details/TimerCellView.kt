/*
 * Shows a timer cell with a play or stop button, a settings button, and a dots progress indicator
 * that takes the play button's place while progress is set. Construction injects the date
 * formatter from the application component, so renderTimer can format the time the timer fires at.
 * Callers set the timer, preset, availability and progress fields, then call renderTimer to
 * rebuild the title, subtitle, colors and clickability.
 */
package com.quatetro.smarthome.ui.customview.device.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quatetro.domain.models.device.powerplug.Timer
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.DotsProgressBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible
import java.util.Date
import javax.inject.Inject

class TimerCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultCellView(context, attrs, defStyleAttr) {

    /**
     * Set by the injection call in init; renderTimer reads it only when the timer has a nonzero
     * time.
     */
    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    var timerPreset: TimerPreset? = null
    var timer: Timer? = null
    var timerCallback: (() -> Unit)? = null
    var timerAvailable: Boolean = false
    var settingCallback: (() -> Unit)? = null
    var settingAvailable: Boolean = false
    var progress: Boolean = false

    private val timerImageView = AppCompatImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            40.dpToPx(), 40.dpToPx()
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            marginEnd = 16.dpToPx()
        }
        setImageResource(R.drawable.ic_play)
        setBackgroundResource(R.drawable.bg_button_timer)
        setPadding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 8.dpToPx())
    }
    private val settingImageView = AppCompatImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            40.dpToPx(), 40.dpToPx()
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            marginEnd = 64.dpToPx()
        }
        setImageResource(R.drawable.ic_settings)
        setPadding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 8.dpToPx())
    }
    /**
     * Uses the same 40dp width and 16dp end margin as timerImageView, so it sits in that button's
     * slot.
     */
    private val timerProgressView = DotsProgressBar(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            40.dpToPx(), 20.dpToPx()
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            marginEnd = 16.dpToPx()
        }
    }
    /**
     * When false, renderTimer leaves the minutes out of the title.
     */
    var minutes: Boolean = true
    /**
     * Both texts are public vars, so callers can replace the subtitle strings before calling
     * renderTimer.
     */
    var timerOnText: String = context.getString(R.string.powerplug_timer_on)
    var timerOffText: String = context.getString(R.string.powerplug_timer_off)

    init {
        (context.applicationContext as QuatetroApp).appComponent.inject(this)
        setIcon(R.drawable.ic_timer)
        setIconBg(R.color.active_tint)
        addAdditionalView(timerImageView)
        addAdditionalView(settingImageView)
        addAdditionalView(timerProgressView)
        timerImageView.setOnClickListener {
            timerCallback?.invoke()
        }
        settingImageView.setOnClickListener {
            settingCallback?.invoke()
        }
    }

    fun renderTimer() {
        // A missing timer is treated as one with time 0, which counts as not running, and a
        // missing preset is replaced by a fixed default.
        val timer = timer ?: Timer(0L, true)
        val timerPreset = timerPreset ?: TimerPreset(1, 0, true)

        val hourText = context.getString(R.string.powerplug_timer_hour_short)
        val minText = context.getString(R.string.powerplug_timer_min_short)
        // For example, hour 2, minute 30 and minutes true give 2 and the short hour string, a
        // space, then 30 and the short minute string; with minutes false, the trailing space
        // stays.
        var description = "${timerPreset.hour}$hourText "
        if (minutes) {
            description += "${timerPreset.minute}$minText"
        }
        // A running timer also shows the time it fires at
        if (timer.timeSeconds != 0L) {
            // timeSeconds holds seconds, so it is multiplied by 1000 for the millisecond Date
            // constructor; 3600 becomes Date(3600000).
            description += " (${correctDateFormatter.formatTime12or24(Date(timer.timeSeconds * 1000))})"
        }
        timerImageView.setImageResource(
            if (timer.timeSeconds != 0L) R.drawable.ic_stop
            else R.drawable.ic_play
        )
        titleText = description
        subtitleText = if (timerPreset.on) timerOnText else timerOffText

        val iconBgColor = if (timerAvailable) R.color.powerplug_timer else R.color.pl_voltage_not_active
        // There are three cases: timer and settings both available give powerplug_timer_active,
        // timer available alone gives icons_tint, and timer unavailable gives
        // pl_voltage_not_active whatever the settings flag.
        val bgColor =
            if (timerAvailable) if (settingAvailable) R.color.powerplug_timer_active
            else R.color.icons_tint
            else R.color.pl_voltage_not_active
        val iconColor = if (settingAvailable) R.color.icons_tint else R.color.pl_voltage_not_active
        setIconBg(iconBgColor)
        timerImageView.setBackgroundTint(bgColor)
        settingImageView.setColorFilter(context.getColorCompat(iconColor))
        timerImageView.isClickable = timerAvailable
        // Settings stay unclickable while progress is shown, even when settingAvailable is true.
        settingImageView.isClickable = settingAvailable && !progress
        timerProgressView.setGone(!progress)
        timerProgressView.color = context.getColorCompat(R.color.powerplug_timer)
        // Making the button invisible rather than gone keeps its space while the dots occupy the
        // same slot.
        timerImageView.setInvisible(progress)
    }
}
