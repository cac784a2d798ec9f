/*
 * Holds the scheduler screen state for one device. It builds a State from the device details
 * stream, then fetches that device's schedulers and stores them as UI items. Toggling or deleting
 * a scheduler calls the scheduler data source and then patches the matching list entry by
 * scheduler id. Failures and deletions are reported as one-off events. initDevice has to run
 * first, because reloadSchedulers, switchScheduler and deleteScheduler read their ids from
 * currentStateNotNull; every subscription is added to the cleared disposable.
 */
package com.quatetro.smarthome.ui.screen.schedulers

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import com.quatetro.domain.models.device.powerplug.SchedulerException
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.DeviceSchedulerUi
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.info.heaterInfo
import com.quatetro.smarthome.models.mapper.toSchedulerUi
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import java.util.Calendar

import javax.inject.Inject

class DeviceSchedulersViewModel @Inject constructor(
        private val getDeviceDetailsUseCase: GetUIDeviceUseCase,
        private val schedulerSection: DataSource.SchedulerSection) :
        StatefulViewModel<DeviceSchedulersViewModel.State, DeviceSchedulersViewModel.Event>() {

    /**
     * This single Calendar instance is reused for every scheduler mapped in updateSchedulers.
     */
    private val calendar: Calendar = Calendar.getInstance()

    fun initDevice(uniqueId: String) {
        // Only a call made while no state exists starts the device subscription; any later call
        // does nothing.
        if (currentState == null) {
            getDeviceDetailsUseCase.execute(uniqueId)
                    .map { device -> device.toState() }
                    .distinctUntilChanged()
                    .subscribeOnIoObserveOnMain()
                    .subscribe({ state ->
                        if (currentState == null) {
                            // The first emission sets the state and starts the first scheduler
                            // load.
                            putState(state)
                            loadSchedulers(state.endpointId, state.sensorId, state.tempScale)
                        } else {
                            // toState always sets schedulers to null, so the loaded list is copied
                            // over to keep later device updates from wiping it.
                            putState(state.copy(schedulers = currentState?.schedulers))
                        }
                    }, ::defaultHandleException)
                    .addToClearedDisposable()
        }
    }

    fun reloadSchedulers() {
        loadSchedulers(currentStateNotNull.endpointId, currentState?.sensorId, currentState?.tempScale)
    }

    private fun loadSchedulers(endpointId: String, sensorId: String?, tempScale: TempScale?) {
        // Only the failure branch clears this flag; on success, updateSchedulers clears it.
        currentState?.let { putState(it.copy(loading = true)) }
        schedulerSection.getSchedulers(endpointId, sensorId, tempScale)
                .subscribeOnIoObserveOnMain()
                .subscribe(::updateSchedulers, {
                    currentState?.let { state -> putState(state.copy(loading = false)) }
                    defaultHandleException(it)
                    postEvent(Event.SomethingWentWrong)
                })
                .addToClearedDisposable()
    }

    private fun updateSchedulers(schedulers: List<DeviceScheduler>) {
        val uiSchedulers = schedulers.map { it.toSchedulerUi(calendar) }
        // active is true when the device is online or when at least 8 schedulers are enabled. For
        // example, an offline device with 8 enabled schedulers is active, but with 7 it is not.
        val activeSchedulersCount = schedulers.count { it.enabled }
        currentState?.let { state ->
            putState(state.copy(
                    active = state.online || activeSchedulersCount >= 8,
                    loading = false,
                    schedulers = uiSchedulers
            ))
        }
    }

    private fun UIDevice.toState(): State {
        // deviceId gets the id only for non-sensor types, and sensorId only for sensors, so
        // exactly one of them is set. The state starts online and inactive. tempScale is null when
        // there is no heater info.
        return State(if (!type.isSensor) id else null, if (type.isSensor) id else null, uniqueId, endpointId, name, true,
                false, schedulers = null, tempScale = this.heaterInfo?.measurement, type = type, device = this)
    }

    fun switchScheduler(scheduler: DeviceSchedulerUi) {
        // A missing state or list counts as 0. Enabling is refused when 15 or more are already on,
        // while disabling is always allowed. For example, with 15 enabled and the target off, a
        // ValidationError is posted and no call is made.
        val count = currentState?.schedulers?.count { schedulerUi -> schedulerUi.scheduler.enabled }
                ?: 0
        if (count >= 15 && !scheduler.scheduler.enabled) {
            postEvent(Event.ValidationError(SchedulerException(SchedulerException.Validation.WEEKLY_TIMER_MORE_THAN_10_ACTIVE_TIMERS, "")))
            return
        }
        // Only the target row shows loading; doFinally clears it after both success and error.
        updateLoading(scheduler, true)

        val completable = if (scheduler.scheduler.enabled) {
            schedulerSection.turnOffScheduler(
                    currentStateNotNull.endpointId,
                    scheduler.scheduler.id,
                    currentStateNotNull.sensorId)
        } else {
            schedulerSection.turnOnScheduler(
                    currentStateNotNull.endpointId,
                    scheduler.scheduler.id,
                    currentStateNotNull.sensorId)
        }
        completable
                .subscribeOnIoObserveOnMain()
                .doFinally {
                    updateLoading(scheduler, false)
                }
                .subscribe({
                    // The new flag is the opposite of the value captured when the call was made,
                    // so an enabled scheduler becomes disabled.
                    updateOnOff(scheduler, !scheduler.scheduler.enabled)
                }, {
                    postEvent(Event.SomethingWentWrong)
                }).addToClearedDisposable()

    }

    /**
     * The entry whose scheduler id matches the target is replaced and all others are kept; a null
     * list stays null.
     */
    private fun updateLoading(target: DeviceSchedulerUi, enable: Boolean) {
        currentState?.run {
            putState(copy(schedulers =
            schedulers?.map { ui ->
                if (ui.scheduler.id == target.scheduler.id) ui.copy(loading = enable) else ui
            }))
        }
    }

    /**
     * The new entry is built from the target's scheduler, not from the list entry's, with only
     * enabled changed.
     */
    private fun updateOnOff(target: DeviceSchedulerUi, enable: Boolean) {
        currentState?.run {
            putState(copy(schedulers =
            schedulers?.map { ui ->
                if (ui.scheduler.id == target.scheduler.id) ui.copy(scheduler = target.scheduler.copy(enabled = enable)) else ui
            }))
        }
    }

    fun deleteScheduler(scheduler: DeviceSchedulerUi) {
        currentState?.let { putState(it.copy(loading = true)) }
        val endpointId = currentStateNotNull.endpointId
        val sensorId = currentStateNotNull.sensorId
        schedulerSection.deleteScheduler(
                endpointId,
                scheduler.scheduler.id,
                sensorId)
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    // On success, the entry with the deleted id is removed and the screen-wide
                    // loading flag is cleared, before ItemDeleted is posted.
                    currentState?.run {
                        putState(copy(
                                loading = false,
                                schedulers = schedulers?.filter { it.scheduler.id != scheduler.scheduler.id }
                        ))
                    }
                    postEvent(Event.ItemDeleted)
                }, {
                    currentState?.let { state -> putState(state.copy(loading = false)) }
                    postEvent(Event.SomethingWentWrong)
                }).addToClearedDisposable()
    }

    /**
     * schedulers stays null until the first load succeeds. loading is the screen-wide flag,
     * separate from the per-row flag in each DeviceSchedulerUi.
     */
    data class State(
            val deviceId: String?,
            val sensorId: String?,
            val uniqueId: String,
            val endpointId: String,
            val deviceName: String,
            val online: Boolean,
            val active: Boolean,
            val loading: Boolean = false,
            val schedulers: List<DeviceSchedulerUi>? = null,
            val tempScale: TempScale? = null,
            val type: UIDevice.Type<*>? = null,
            val device: UIDevice
    )

    /**
     * These are one-off reactions sent through postEvent rather than kept in State;
     * ValidationError carries the SchedulerException.
     */
    sealed class Event {
        data class ValidationError(val message: SchedulerException) : Event()
        object SomethingWentWrong : Event()
        object ItemDeleted : Event()
    }
}
