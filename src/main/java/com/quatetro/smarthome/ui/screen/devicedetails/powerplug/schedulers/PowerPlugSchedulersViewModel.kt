/*
 * Drives the power plug scheduler screen: it turns a device stream and that device's scheduler
 * list into a State, and posts one-shot Events for navigation and errors. initDevice starts a
 * subscription that rebuilds State on every emission, and updateState merges each emission with
 * the per-item flags already on screen. switchScheduler and deleteScheduler read the latest
 * scheduler list, write back a changed full list, and then watch the stream until the change shows
 * up or 12 seconds pass. While a toggle is pending, every item is locked so that only one toggle
 * runs at a time.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.Scheduler
import com.quatetro.domain.models.device.powerplug.SchedulerException
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.SchedulerUi
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.models.mapper.toSchedulerUi
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

class PowerPlugSchedulersViewModel @Inject constructor(
    private val getDeviceDetailsUseCase: GetUIDeviceUseCase,
    private val powerPlugSection: DataSource.PowerPlugSection
) :
    StatefulViewModel<PowerPlugSchedulersViewModel.State, PowerPlugSchedulersViewModel.Event>() {

    /**
     * A null schedulers list means no list has been built yet; toState always fills it.
     */
    data class State(
        val deviceId: String,
        val endpointId: String,
        val deviceName: String,
        val active: Boolean,
        val loading: Boolean = false,
        val schedulers: List<SchedulerUi>? = null
    )

    sealed class Event {
        data class AddScheduler(val endpointId: String, val deviceId: String) : Event()
        data class EditScheduler(val endpointId: String, val deviceId: String, val schedulerHashCode: Int) : Event()
        data class ValidationError(val message: SchedulerException) : Event()
        object ItemDeleted : Event()
        object SomethingWentWrong : Event()
        object SchedulerStartTimeout : Event()
        object SchedulerStopTimeout : Event()
    }

    private val calendar = Calendar.getInstance()

    /**
     * Key used with distinctUntilChanged, so the scheduler stream restarts only when one of these
     * four values changes.
     */
    data class SimpleDevice(val deviceId: String, val endpointId: String, val deviceName: String, val active: Boolean)

    fun initDevice(uniqueId: String) {
        // The subscription starts only while no state has been put; once the first emission
        // arrives, later calls do nothing.
        if (currentState == null) {
            val disposable = getDeviceDetailsUseCase.execute(uniqueId)
                .map {
                    // Reduces the device to the fields the screen needs, so unrelated changes to
                    // the device do not restart the scheduler subscription.
                    SimpleDevice(it.id, it.endpointId, it.name, it.online)
                }
                .distinctUntilChanged()
                .toObservable()
                .switchMap { device ->
                    powerPlugSection.getSchedulers(device.deviceId)
                        .map {
                            // switchMap drops the previous device's scheduler stream whenever a
                            // new SimpleDevice passes the distinct filter.
                            toState(it, device)
                        }
                }
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    updateState(it)
                }, ::defaultHandleException)
            disposable.addToClearedDisposable()
        }
    }

    private fun updateState(state: State) {
        if (currentState == null) {
            putState(state)
        } else {
            // Matches items by Scheduler equality, so a fresh emission during a pending toggle
            // keeps that item's loading and locked flags instead of resetting them to false.
            val map = currentStateNotNull.schedulers?.map { it.scheduler to it }?.toMap() ?: emptyMap()
            val stateSchedulers = state.schedulers?.map { stateScheduler ->
                if (map.containsKey(stateScheduler.scheduler)) {
                    stateScheduler.copy(
                        loading = map[stateScheduler.scheduler]?.loading ?: false,
                        locked = map[stateScheduler.scheduler]?.locked ?: false
                    )
                } else {
                    stateScheduler
                }
            }
            // The screen-level loading flag is also carried over, so a delete in progress keeps
            // its spinner across emissions.
            putState(
                state.copy(
                    loading = currentStateNotNull.loading,
                    schedulers = stateSchedulers
                )
            )
        }
    }

    private fun toState(schedulers: List<Scheduler>, device: SimpleDevice): State {
        return State(
            deviceId = device.deviceId,
            endpointId = device.endpointId,
            deviceName = device.deviceName,
            active = device.active,
            schedulers = schedulers.map {
                // The shared calendar is passed to the mapper, and sorted() relies on
                // SchedulerUi's natural ordering.
                it.toSchedulerUi(calendar)
            }.sorted()
        )
    }

    fun addScheduler() {
        currentState?.let { currentState ->
            postEvent(Event.AddScheduler(currentState.endpointId, currentState.deviceId))
        }
    }

    fun switchScheduler(scheduler: SchedulerUi) {
        // Enabling is refused once 8 entries are already enabled, while disabling is always
        // allowed. For example, with 8 enabled and a disabled item tapped, only a ValidationError
        // is posted and no request is made.
        val countEnabled = currentState?.schedulers?.count { it.scheduler.enabled } ?: 0
        if (countEnabled >= 8 && !scheduler.scheduler.enabled) {
            postEvent(
                Event.ValidationError(
                    SchedulerException(
                        SchedulerException.Validation.WEEKLY_TIMER_MORE_THAN_10_ACTIVE_TIMERS, ""
                    )
                )
            )
            return
        }

        // Sets the flags before subscribing, and doFinally clears them after success, error or
        // disposal.
        updateLoading(scheduler, true)

        currentState?.let { state ->
            val disposable = state.getSaveCompletable(scheduler.scheduler)
                .subscribeOnIoObserveOnMain()
                .doFinally {
                    updateLoading(scheduler, false)
                }
                .subscribe({

                }, { throwable: Throwable ->
                    when (throwable) {
                        is SchedulerException -> postEvent(Event.ValidationError(throwable))
                        is TimeoutException -> handleTimeout(scheduler)
                        else -> postEvent(Event.SomethingWentWrong)
                    }
                })
            disposable.addToClearedDisposable()
        }

    }

    /**
     * The scheduler holds its state from before the toggle, so enabled == true means the request
     * was turning it off.
     */
    private fun handleTimeout(scheduler: SchedulerUi) {
        if (scheduler.scheduler.enabled) {
            postEvent(Event.SchedulerStopTimeout)
        } else {
            postEvent(Event.SchedulerStartTimeout)
        }
    }

    private fun updateLoading(scheduler: SchedulerUi, enable: Boolean) {
        currentState?.let { state ->
            val updatedSchedulers = state.schedulers?.map {
                if (it.scheduler == scheduler.scheduler) {
                    // Only the target shows a spinner, but every item is locked.
                    it.copy(loading = enable, locked = enable)
                } else {
                    it.copy(locked = enable)
                }
            }
            putState(state.copy(schedulers = updatedSchedulers))
        }
    }

    /**
     * Takes one snapshot of the list and writes the toggled version. It then subscribes again and
     * completes once an entry equal to the scheduler reports the opposite enabled value. If that
     * never happens within 12 seconds, a TimeoutException reaches the handler in switchScheduler.
     */
    private fun State.getSaveCompletable(scheduler: Scheduler): Completable {
        return powerPlugSection.getSchedulers(deviceId)
            .firstOrError()
            .flatMapCompletable {
                it.switchSchedulers(scheduler, endpointId, deviceId)
            }
            .andThen(powerPlugSection.getSchedulers(deviceId))
            .filter {
                val stateScheduler = it.firstOrNull { scheduleEntry -> scheduleEntry == scheduler }
                stateScheduler != null && stateScheduler.enabled == !scheduler.enabled
            }
            .firstOrError()
            .ignoreElement()
            .timeout(12, TimeUnit.SECONDS, Schedulers.io())
    }

    // Sends the list with the given scheduler's enabled flag toggled
    private fun List<Scheduler>.switchSchedulers(
        scheduler: Scheduler,
        endpointId: String,
        deviceId: String
    ): Completable {
        // The full list is sent back, with only the entries equal to the target flipped.
        val updatedSchedulers = map { scheduleEntry ->
            if (scheduleEntry == scheduler) {
                scheduleEntry.copy(enabled = !scheduleEntry.enabled)
            } else {
                scheduleEntry
            }
        }
        return powerPlugSection.updateSchedulers(endpointId, deviceId, updatedSchedulers)
    }

    /**
     * Sets the screen-wide loading flag; the second let below then reads the state that already
     * has it.
     */
    fun deleteScheduler(scheduler: SchedulerUi) {
        currentState?.let { state ->
            putState(state.copy(loading = true))
        }

        currentState?.let { state ->
            val disposable = state.getDeleteCompletable(scheduler.scheduler)
                .andThen(
                    powerPlugSection
                        .getSchedulers(currentStateNotNull.deviceId)
                )
                .filter {
                    // Deletion counts as confirmed only when no entry equal to the removed
                    // scheduler is left in a later emission.
                    it.none { scheduleEntry -> scheduleEntry == scheduler.scheduler }
                }
                .firstOrError()
                .timeout(12, TimeUnit.SECONDS)
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    // Both the success and error paths clear loading before posting their event.
                    currentState?.let { currentState ->
                        putState(currentState.copy(loading = false))
                    }
                    postEvent(Event.ItemDeleted)
                }, {
                    currentState?.let { currentState ->
                        putState(currentState.copy(loading = false))
                    }
                    postEvent(Event.SomethingWentWrong)
                })
            disposable.addToClearedDisposable()
        }

    }

    private fun State.getDeleteCompletable(scheduler: Scheduler): Completable {
        // Reads one snapshot and writes it back using the list minus operator, which drops only
        // the first entry equal to the scheduler.
        return powerPlugSection.getSchedulers(this.deviceId)
            .firstOrError()
            .flatMap { schedulers ->
                powerPlugSection.updateSchedulers(
                    endpointId,
                    deviceId,
                    schedulers - scheduler
                ).toSingle { schedulers.filter { scheduleEntry -> scheduleEntry.enabled } }
            }
            .ignoreElement()
    }

    fun editScheduler(scheduler: SchedulerUi) {
        currentState?.let { currentState ->
            postEvent(Event.EditScheduler(currentState.endpointId, currentState.deviceId, scheduler.scheduler.hashCode()))
        }
    }

}
