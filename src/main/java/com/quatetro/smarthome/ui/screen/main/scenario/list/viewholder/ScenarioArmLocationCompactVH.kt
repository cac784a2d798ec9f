/*
 * Renders a compact list row for arming a location's devices. bind stores the item, then sets the
 * title, icon, device indicators and armed/armable summary, and finally picks one of four status
 * layouts from the scenario's status string. Row clicks and arm-view clicks pass the stored item
 * to the constructor callbacks. In the running state, an RxJava one-second interval, held in one
 * shared disposable, counts down the remaining delay. Each status setter except
 * setArmLoadingStatus disposes that timer first, so a recycled holder does not keep ticking for an
 * earlier item.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.list.viewholder

import android.view.View
import android.view.ViewGroup

import com.quatetro.domain.models.location.Scenario
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioVH
import com.quatetro.smarthome.ui.screen.main.scenario.list.getDeviceTypeIndicators
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getColorTintList
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.item_scenario_compact.view.*

import java.util.concurrent.TimeUnit

class ScenarioArmLocationCompactVH(parent: ViewGroup,
                                   private val onActionClickListener: (ScenarioListItem) -> Unit,
                                   private val onItemClickListener: (ScenarioListItem) -> Unit)
    : ScenarioVH(parent, R.layout.item_scenario_compact) {

    /**
     * The holder's only countdown subscription; startTimer disposes it before replacing it, and
     * stopTimer disposes it without clearing the reference.
     */
    private var timerDisposable: Disposable? = null

    init {
        itemView.setOnClickListener {
            data?.let(onItemClickListener)
        }
        itemView.armedView.setOnClickListener {
            // The action callback is skipped only when armableCount equals 0.
            if (data?.armableCount != 0) data?.let(onActionClickListener)
        }
    }

    override fun bind(scenario: ScenarioListItem) {
        data = scenario
        itemView.bind(scenario)
    }

    private fun View.bind(scenario: ScenarioListItem) {
        tvErrorBadge.gone()
        ivActivate.gone()
        dpbProgress.color = context.getColorCompat(R.color.progress_view_color)
        switchCompat.setThumbTintList(context.getColorTintList(R.color.arm_disable))
        deviceColorIndicatorView.processIndicators(
                getDeviceTypeIndicators(scenario.devices.filterNotNull())
        )
        tvTitle.text = context.getString(R.string.scenarios_arm_devices_title)
        ivScenarioIcon.setImageResource(R.drawable.ic_shield)
        ivScenarioIcon.setBackgroundResource(R.drawable.circle_white_bg)
        switchCompat.alpha = 1f
        // Null counts are read as 0. If armed is 0, the row is inactive. If armable exceeds armed,
        // it is partial, e.g. 2 armed of 5 armable. Otherwise, e.g. 3 of 3, it is enabled.
        when {
            scenario.armedCount ?: 0 == 0 -> {
                ivScenarioIcon.setBackgroundTint(R.color.scenario_item_compact_icon_inactive)
                tvDevicesCount.setText(R.string.scenarios_armeddevices_no_devices_armed)
                // The switch is dimmed when there is also nothing that could be armed.
                switchCompat.alpha = if (scenario.armableCount ?: 0 == 0) 0.38f else 1f
            }
            scenario.armableCount ?: 0 > scenario.armedCount ?: 0 -> {
                ivScenarioIcon.setBackgroundTint(R.color.scenario_item_partial_enabled_bg)
                switchCompat.setThumbTintList(context.getColorTintList(R.color.arm_partial))
                tvDevicesCount.text = context.getString(
                        R.string.scenarios_armeddevices_devices_armed,
                        scenario.armedCount ?: 0,
                        scenario.armableCount ?: 0
                )
            }
            else -> {
                ivScenarioIcon.setBackgroundTint(R.color.scenario_item_enabled_bg)
                switchCompat.setThumbTintList(context.getColorTintList(R.color.arm_enable))
                tvDevicesCount.text = context.getString(
                        R.string.scenarios_armeddevices_devices_armed,
                        scenario.armedCount ?: 0,
                        scenario.armableCount ?: 0
                )
            }
        }
        // Any other status matches no branch, so visibility and timer state stay as the previous
        // bind left them.
        when (scenario.scenario.status) {
            "RUNNING" -> setRunningStatus(scenario.scenario)
            "ON" -> setArmingStatus()
            "OFF" -> setDisarmedStatus()
            "LOADING" -> setLoadingStatus()
        }
    }

    private fun View.setRunningStatus(scenario: Scenario) {
        stopTimer()
        switchCompat.isChecked = true
        switchCompat.visible()
        tvTimer.visible()
        dpbProgress.stop()
        dpbProgress.gone()
        // The delay comes from the predicate's minute and second parameters, and a missing part
        // counts as 0.
        startTimer(
                thisView = this,
                startTime = scenario.statusChangedTime,
                min = scenario.predicate.parameters?.minute ?: 0,
                sec = scenario.predicate.parameters?.second ?: 0
        )
    }

    private fun View.setLoadingStatus() {
        stopTimer()
        switchCompat.gone()
        dpbProgress.start()
        tvTimer.gone()
        dpbProgress.visible()
    }

    /**
     * Does not stop the timer, because both callers reach it with no live countdown: ticTime stops
     * the timer first, and startTimer returns before creating one. The switch stays visible beside
     * the spinner.
     */
    private fun View.setArmLoadingStatus() {
        switchCompat.visible()
        dpbProgress.start()
        tvTimer.gone()
        dpbProgress.visible()
    }

    private fun View.setArmingStatus() {
        stopTimer()
        tvTimer.gone()
        switchCompat.isChecked = true
        switchCompat.visible()
        dpbProgress.stop()
        dpbProgress.gone()
    }

    private fun View.setDisarmedStatus() {
        stopTimer()
        tvTimer.gone()
        switchCompat.isChecked = false
        switchCompat.visible()
        dpbProgress.stop()
        dpbProgress.gone()
    }

    private fun startTimer(thisView: View, startTime: Long?, min: Int, sec: Int) {
        // Without a status change time there is nothing to count from, so the row shows the
        // loading spinner instead.
        if (startTime == null) {
            thisView.setArmLoadingStatus()
            return
        }
        timerDisposable?.dispose()
        timerDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOnIoObserveOnMain()
                .subscribe { ticTime(thisView, startTime, min, sec) }
        // Ticks once immediately so the text appears before the interval's first emission one
        // second later.
        ticTime(thisView, startTime, min, sec)
    }

    private fun ticTime(thisView: View, startTime: Long, min: Int, sec: Int) {
        // Seconds left until the scenario's delay ends
        val currentValue = (startTime + min * 60 * 1000 + sec * 1000 - System.currentTimeMillis()) / 1000
        // Example: with a 1 min 30 s delay started 45 s ago, currentValue is 45, giving minutes 0
        // and seconds 45, shown as "00:45".
        val minutes = currentValue / 60
        val seconds = currentValue % 60
        // Once the countdown reaches zero or goes negative, the timer is disposed and the row
        // switches to the arming spinner.
        if (minutes <= 0 && seconds <= 0) {
            stopTimer()
            thisView.setArmLoadingStatus()
            return
        }
        thisView.tvTimer.text = String.format("%02d:%02d", minutes, seconds)
    }

    private fun stopTimer() {
        // Only disposes, leaving the reference set; disposing an already disposed subscription
        // again has no effect.
        timerDisposable?.dispose()
    }

}
