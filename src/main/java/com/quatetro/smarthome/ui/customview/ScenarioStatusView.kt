/*
 * Renders a scenario's state as a pill-shaped row that holds a switch, an icon, a text label and a
 * progress spinner, showing only some of them at a time. Each public state method first stops any
 * running countdown, then sets which children are visible, their margins and padding through the
 * two margin helpers, and the background. timer shows a mm:ss countdown that is recomputed once
 * per second from a start timestamp. When the countdown reaches zero, the view moves into the
 * arming-progress state, which also ends the countdown.
 */
package com.quatetro.smarthome.ui.customview

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.visible

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.layout_custom_view_arm_status.view.*

class ScenarioStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Holds the one-second countdown subscription. Every state method disposes it first, so an old
    // countdown cannot overwrite tvStatus after the view has moved to another state.
    private var timerDisposable: Disposable? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_custom_view_arm_status, this)
        setBackgroundResource(R.drawable.device_status_activated_bg)
        // CHANGING animates size changes inside the container, not only children appearing or
        // disappearing, because the state methods change margins and padding as well as
        // visibility.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setPaddings(start = 20.dpToPx(), end = 20.dpToPx())
    }

    // arm and partialArm differ only in the background drawable; both show the same armed text.
    fun arm() {
        stopTimer()
        switchCompat.isChecked = true
        switchCompat.visible()
        ivStatusIcon.gone()
        progress.gone()
        tvStatus.visible()
        applyArmMargins()
        setBackgroundResource(R.drawable.scenario_status_active_bg)
        progress.stop()
        tvStatus.setText(R.string.scenarios_armed)
    }

    fun partialArm() {
        stopTimer()
        switchCompat.isChecked = true
        switchCompat.visible()
        ivStatusIcon.gone()
        progress.gone()
        tvStatus.visible()
        applyArmMargins()
        setBackgroundResource(R.drawable.scenario_status_partial_active_bg)
        progress.stop()
        tvStatus.setText(R.string.scenarios_armed)
    }

    // A null start time, or a zero-length delay, skips the countdown and goes straight to the
    // arming spinner. Otherwise the label gets its first mm:ss value inside startTimer.
    fun timer(startTime: Long?, min: Int, sec: Int) {
        if (startTime == null || (min == 0 && sec == 0)) {
            loadingArming()
            return
        }
        startTimer(startTime, min, sec)
        switchCompat.isChecked = true
        switchCompat.visible()
        ivStatusIcon.gone()
        progress.gone()
        tvStatus.visible()
        applyArmMargins()
        setBackgroundResource(R.drawable.scenario_status_disabled_bg)
        progress.stop()
    }

    private fun startTimer(startTime: Long, min: Int, sec: Int) {
        ticTime(startTime, min, sec)
        // Disposing the previous interval before replacing it keeps only one ticker writing to the
        // label.
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOnIoObserveOnMain()
            .subscribe {
                ticTime(startTime, min, sec)
            }
    }

    // Shows the remaining countdown as mm:ss, or switches to the arming progress once it has run out
    private fun ticTime(startTime: Long, min: Int, sec: Int) {
        // The remaining milliseconds come from the start plus the delay minus now. For example,
        // 89,500 ms gives roundSec 89, so m = 1 and s = 29, shown as "01:29". Long division
        // truncates, so anything under 1,000 ms becomes 0.
        val duration = startTime + min * 60 * 1000 + sec * 1000 - System.currentTimeMillis()
        val roundSec = duration / 1000
        val m = roundSec / 60
        val s = roundSec - 60 * m
        // Both a fraction of a second left (m = 0, s = 0) and an overdue start end the countdown.
        // For instance, -1,500 ms gives roundSec -1, m = 0 and s = -1. The branch reaches
        // loadingArming, whose stopTimer disposes the interval.
        if (m <= 0 && s <= 0) {
            loadingArming()
            return
        }
        tvStatus.text = String.format("%02d:%02d", m, s)
    }

    private fun stopTimer() {
        timerDisposable?.dispose()
    }

    // In plain loading only the spinner is shown. Its left margin is cleared and the padding drops
    // to 12dp, so the pill shrinks around it. The background is left as it was.
    fun loading() {
        stopTimer()
        switchCompat.gone()
        ivStatusIcon.gone()
        tvStatus.gone()
        progress.visible()
        progress.start()
        (progress.layoutParams as LayoutParams).leftMargin = 0
        requestLayout()
        setPaddings(start = 12.dpToPx(), end = 12.dpToPx())
    }

    // Unlike loading, this keeps the switch visible and checked beside the spinner, and it uses
    // the arm margins and padding. It does not change the background.
    private fun loadingArming() {
        stopTimer()
        switchCompat.isChecked = true
        switchCompat.visible()
        ivStatusIcon.gone()
        tvStatus.gone()
        progress.visible()
        progress.start()
        applyArmMargins()
    }

    fun disarm() {
        stopTimer()
        switchCompat.isChecked = false
        switchCompat.visible()
        ivStatusIcon.gone()
        progress.gone()
        tvStatus.visible()
        applyArmMargins()
        setBackgroundResource(R.drawable.scenario_status_disabled_bg)
        progress.stop()
        tvStatus.setText(R.string.scenarios_disarmed)
    }

    // activated and notActivated differ only in the icon and label, stop versus run. The switch is
    // hidden in both.
    fun activated() {
        stopTimer()
        switchCompat.gone()
        progress.gone()
        ivStatusIcon.visible()
        tvStatus.visible()
        applyScenarioMargin()
        ivStatusIcon.setImageResource(R.drawable.ic_stop)
        setBackgroundResource(R.drawable.scenario_custom_status_bg)
        tvStatus.setText(R.string.scenario_button_stop)
    }

    fun notActivated() {
        stopTimer()
        switchCompat.gone()
        progress.gone()
        ivStatusIcon.visible()
        tvStatus.visible()
        applyScenarioMargin()
        ivStatusIcon.setImageResource(R.drawable.ic_play)
        setBackgroundResource(R.drawable.scenario_custom_status_bg)
        tvStatus.setText(R.string.scenario_button_run)
    }

    // Changing layoutParams fields in place does not trigger a new layout, so requestLayout is
    // called after the margins and padding are updated.
    private fun applyScenarioMargin() {
        (tvStatus.layoutParams as LayoutParams).marginStart = 32.dpToPx()
        (tvStatus.layoutParams as LayoutParams).leftMargin = 32.dpToPx()
        (progress.layoutParams as LayoutParams).leftMargin = 0
        setPaddings(start = 20.dpToPx(), end = 20.dpToPx())
        requestLayout()
    }

    // The 64dp start offsets leave room for the switch, which all callers of this helper show.
    // Padding is reset to 20dp, undoing the 12dp set by loading.
    private fun applyArmMargins() {
        (tvStatus.layoutParams as LayoutParams).marginStart = 64.dpToPx()
        (progress.layoutParams as LayoutParams).leftMargin = 64.dpToPx()
        setPaddings(start = 20.dpToPx(), end = 20.dpToPx())
        requestLayout()
    }

    // Disabling dims the label and the switch by different amounts and stops the view from
    // accepting clicks. Enabling restores full opacity and clickability.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            tvStatus.alpha = 1.0f
            switchCompat.alpha = 1.0f
            isClickable = true
        } else {
            tvStatus.alpha = 0.38f
            switchCompat.alpha = 0.7f
            isClickable = false
        }
    }
}
