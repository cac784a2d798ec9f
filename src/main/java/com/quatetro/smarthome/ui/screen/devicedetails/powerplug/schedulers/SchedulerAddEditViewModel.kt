/*
 * Holds the add/edit form state for one power plug schedule and turns it into a saved Scheduler.
 * initState must run first: it either seeds defaults for a new entry or loads the existing entry
 * whose hashCode matches, and every other method does nothing while there is no state. The UI
 * methods only copy State with changed fields. save checks the period, rewrites the whole
 * scheduler list through updateSchedulers, then waits until the device list contains the new
 * entry. The calendar field is shared scratch space that initState and State.scheduler both
 * overwrite.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.Scheduler
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.mapper.toSchedulerUi
import com.quatetro.smarthome.utils.currentDayOfWeek
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SchedulerAddEditViewModel @Inject constructor(
    private val powerPlugSection: DataSource.PowerPlugSection,
) : StatefulViewModel<SchedulerAddEditViewModel.State, SchedulerAddEditViewModel.Event>() {
    /**
     * Scratch calendar. Its time is overwritten by initState and State.scheduler, so read it only
     * right after setting it.
     */
    val calendar: Calendar = Calendar.getInstance()

    fun initState(
        endpointId: String,
        powerplugId: String,
        schedulerHashCode: Int?,
    ) {
        // Only the first call initializes, so a repeated call keeps any edits already made.
        if (currentState != null) return

        if (schedulerHashCode == null) {
            // Zeroing seconds and milliseconds makes start and end compare at minute resolution in
            // save.
            calendar.apply { set(SECOND, 0); set(MILLISECOND, 0) }

            // In hour 23 the start is moved back to 22:59 so that start plus one hour stays on the
            // same day. For example, 23:40 becomes 22:59 to 23:59, while 14:25 gives 14:25 to
            // 15:25.
            val currentTime = if (calendar.get(HOUR_OF_DAY) == 23) {
                calendar.apply { set(HOUR_OF_DAY, 22); set(MINUTE, 59) }
                calendar.time
            } else calendar.time

            val endTime = Date(currentTime.time + TimeUnit.HOURS.toMillis(1))

            // The new schedule starts with a single selected day, today's day as given by
            // currentDayOfWeek.
            val days = setOf(calendar.currentDayOfWeek())

            putState(
                State(
                    endpointId = endpointId,
                    powerplugId = powerplugId,
                    startTime = currentTime,
                    endTime = endTime,
                    selectedDayOfWeek = days,
                    endTimeEnabled = true,
                    stateOn = true
                )
            )
            return
        }

        // The first emission of the list is searched by hashCode. If nothing matches, the !!
        // throws inside map, the error callback runs and SchedulerNotFound is posted.
        val observable = powerPlugSection.getSchedulers(powerplugId)
            .map { notInitCurrentSchedulers ->
                notInitCurrentSchedulers.firstOrNull { it.hashCode() == schedulerHashCode }
                    ?.toSchedulerUi(calendar)!!
            }
            .firstOrError()

        val disposable = observable.subscribeOnIoObserveOnMain()
            .subscribe({ schedulerUi ->
                val currentState = schedulerUi

                // The calendar is set to the start so that a default end can be derived when the
                // entry has none.
                calendar.time = currentState.startDate

                // A stored entry without an end still gets a picker value. A start in hour 23
                // gives 23:59, for example 23:15 to 23:59, and any other start gives one hour
                // later, for example 08:30 to 09:30.
                val endTime = currentState.endDate ?: run {
                    if (calendar.get(HOUR_OF_DAY) == 23) {
                        calendar.set(HOUR_OF_DAY, 23); calendar.set(MINUTE, 59)
                        calendar.time
                    } else {
                        calendar.add(HOUR_OF_DAY, 1); Date(calendar.time.time)
                    }
                }

                putState(
                    State(
                        endpointId = endpointId,
                        powerplugId = powerplugId,
                        schedulerHashCode = schedulerHashCode,
                        startTime = currentState.startDate,
                        endTime = endTime,
                        selectedDayOfWeek = currentState.scheduler.days,
                        stateOn = currentState.scheduler.on,
                        endTimeEnabled = currentState.endDate != null,
                        startTimePickerVisible = false,
                        endTimePickerVisible = false
                    )
                )
            }, { error ->
                postEvent(Event.SchedulerNotFound)
            })
        // The subscription is registered with addToClearedDisposable.
        disposable.addToClearedDisposable()
    }

    /**
     * Marker error thrown inside getSaveCompletable and mapped to Event.AlreadyExist in save.
     */
    private class AlreadyExist : Exception()

    fun save() {
        val currentState = currentState ?: return

        /**
         * The order checks only apply while the end time is enabled. Start 10:00 with end 09:00
         * gives WrongPeriod, and 10:00 with 10:00 gives SameTime.
         */
        if (currentState.endTime.time < currentState.startTime.time && currentState.endTimeEnabled) {
            postEvent(Event.WrongPeriod(currentState.stateOn))

        } else if (currentState.endTime.time == currentState.startTime.time && currentState.endTimeEnabled) {
            postEvent(Event.SameTime)

        } else {

            // The loading flag is set before the save starts and cleared in doFinally on success
            // or error.
            this.currentState?.let { putState(it.copy(loading = true)) }

            val saveCompletable: Completable = getSaveCompletable(currentState)

            saveCompletable.subscribeOnIoObserveOnMain()
                .doFinally { this.currentState?.let { putState(it.copy(loading = false)) } }
                .subscribe({
                    postEvent(Event.SavedSuccessful)
                }, { throwable ->
                    if (throwable is AlreadyExist) {
                        postEvent(Event.AlreadyExist)
                    } else {
                        postEvent(Event.SomethingWentWrong)
                    }
                })
        }
    }

    /**
     * Reads the current list once and builds the replacement list. After the write, it reads the
     * list again and completes only when an entry equal to newScheduler appears, failing after 12
     * seconds.
     */
    private fun getSaveCompletable(state: State): Completable {
        val newScheduler = state.scheduler(calendar)

        return powerPlugSection.getSchedulers(state.powerplugId)
            .firstOrError()
            .flatMapCompletable {
                // In edit mode the old entry is dropped and the new one is appended at the end,
                // keeping the old creation time.
                val newSchedulers = if (state.schedulerHashCode != null) {
                    val currentScheduler =
                        it.firstOrNull { it.hashCode() == state.schedulerHashCode }
                    val notInitSchedulers = it.filter { it.hashCode() != state.schedulerHashCode }
                    // The fallback truncates the current time to whole seconds, for example 12345
                    // ms becomes 12000 ms.
                    val timeCreation = currentScheduler?.timeCreation
                        ?: (System.currentTimeMillis() / 1000 * 1000)

                    notInitSchedulers + newScheduler.copy(timeCreation = timeCreation)

                } else {
                    // In create mode, an entry equal to the new one makes the flow fail with
                    // AlreadyExist before anything is written.
                    if (it.contains(newScheduler)) {
                        throw AlreadyExist()
                    }
                    it + newScheduler
                }

               powerPlugSection.updateSchedulers(state.endpointId, state.powerplugId, newSchedulers)
            }
            .andThen(powerPlugSection.getSchedulers(currentStateNotNull.powerplugId))
            // wait until the saved scheduler appears in the device's list
            .filter { schedules ->
                schedules.any { it == newScheduler }
            }
            .firstOrError()
            .timeout(12L, TimeUnit.SECONDS)
            .ignoreElement()
    }


    fun startTimeSelect(date: Date) {
        currentState?.let { putState(it.copy(startTime = date)) }
    }

    fun endTimeSelect(date: Date) {
        currentState?.let { putState(it.copy(endTime = date)) }
    }

    fun endTime(enable: Boolean) {
        // Turning the end time off also hides its picker.
        currentState?.let { putState(it.copy(endTimeEnabled = enable, endTimePickerVisible = if (!enable) false else it.endTimePickerVisible)) }
    }

    fun changeState(on: Boolean) {
        // Switching the action to off also hides the end picker.
        currentState?.let { putState(it.copy(stateOn = on, endTimePickerVisible = if (!on) false else it.endTimePickerVisible)) }
    }

    fun startClick() {
       // Opening one picker always closes the other, so at most one is visible.
       currentState?.let { putState(it.copy(startTimePickerVisible = !it.startTimePickerVisible, endTimePickerVisible = false)) }
    }

    fun endClick() {
        currentState?.let { putState(it.copy(startTimePickerVisible = false, endTimePickerVisible = !it.endTimePickerVisible)) }
    }

    fun onDayClick(index: Int) {
        currentState?.let {
            putState(
                it.copy(
                    selectedDayOfWeek = if (it.selectedDayOfWeek.contains(index) && it.selectedDayOfWeek.size > 1) it.selectedDayOfWeek - index
                    else it.selectedDayOfWeek + index
                )
            )
        }
    }

    /**
     * One-off UI signals, posted by initState and save.
     */
    sealed class Event {
        object SchedulerNotFound : Event()
        object SavedSuccessful : Event()
        data class WrongPeriod(val stateOn: Boolean) : Event()
        object SameTime : Event()
        object AlreadyExist : Event()
        object SomethingWentWrong : Event()
    }

    /**
     * Form state. Only the hour and minute of startTime and endTime reach the saved Scheduler.
     */
    data class State(
        val endpointId: String,
        val powerplugId: String,
        val startTime: Date,
        val endTime: Date,
        val selectedDayOfWeek: Set<Int>,
        val schedulerHashCode: Int? = null,
        val stateOn: Boolean = true,
        val endTimeEnabled: Boolean = true,
        val startTimePickerVisible: Boolean = false,
        val endTimePickerVisible: Boolean = false,
        val loading: Boolean = false
    ) {
        /**
         * True for a new entry, when no existing entry was chosen by hashCode.
         */
        val create = schedulerHashCode == null

        /**
         * Writes startTime and then endTime into the shared calendar to read the hours and
         * minutes. The end fields are null when the end is disabled. The creation time is the
         * current time truncated to whole seconds.
         */
        fun scheduler(calendar: Calendar): Scheduler{
            calendar.time = startTime

            val startHour = calendar.get(Calendar.HOUR_OF_DAY)
            val startMin = calendar.get(Calendar.MINUTE)

            if (endTimeEnabled) calendar.time = endTime

            val endHour = if (endTimeEnabled) calendar.get(Calendar.HOUR_OF_DAY) else null
            val endMin = if (endTimeEnabled) calendar.get(Calendar.MINUTE) else null

            return Scheduler(
                startHour,
                startMin,
                endHour,
                endMin,
                stateOn,
                false,
                selectedDayOfWeek,
                (System.currentTimeMillis() / 1000) * 1000
            )
        }
    }
}
