/*
 * Backs the screen that creates or edits a device schedule: it loads the device, builds the form
 * state, applies user edits to it and saves it as a scheduler. initState fetches the device once;
 * loadScheduler then either reads the stored scheduler and turns it into an edit form, or fills a
 * new form from the device's current readings. The UI setters only copy and replace State, and
 * mode and wind stepping go through setNewRule so that temperature and its range follow the chosen
 * conditioner rule. On save, State converts itself into a forward action at the start time and an
 * optional reverse action at the end time. One Calendar is shared by all of these steps, and each
 * step resets its time before reading fields.
 */
package com.quatetro.smarthome.ui.screen.schedulers

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.usecase.redatom.Commands
import com.quatetro.domain.usecase.redatom.Mode
import com.quatetro.domain.usecase.redatom.Wind
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.DeviceSchedulerUi
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.conditionerInfo
import com.quatetro.smarthome.models.device.info.heaterInfo
import com.quatetro.smarthome.models.mapper.toSchedulerUi
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.currentDayOfWeek
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class DeviceSchedulerAddEditViewModel @Inject constructor(
    private val getDeviceDetailsUseCase: GetUIDeviceUseCase,
    private val schedulerSection: DataSource.SchedulerSection,
) : StatefulViewModel<DeviceSchedulerAddEditViewModel.State, DeviceSchedulerAddEditViewModel.Event>() {

    /**
     * Shared, mutable calendar. The scheduler mapping, both form builders and State.scheduler each
     * overwrite its time, so any value read from it is only valid right after it was set.
     */
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Runs only while no state exists, so repeated calls keep the form the user is editing. Only
     * the first device emission is used, and load errors go to defaultHandleException.
     */
    fun initState(uniqueId: String, schedulerId: String?) {
        if (currentState == null) {
            getDeviceDetailsUseCase
                .execute(uniqueId)
                .firstOrError()
                .subscribeOnIoObserveOnMain()
                .subscribe({ device ->
                    loadScheduler(schedulerId, device)
                }, {
                    defaultHandleException(it)
                }).addToClearedDisposable()
        }
    }

    /**
     * A non-null schedulerId means edit mode. Without it, the form is built at once from the
     * device.
     */
    private fun loadScheduler(schedulerId: String?, device: UIDevice) {
        if (schedulerId != null) {
            // On a first load there is no state yet, so no loading flag is shown here.
            currentState?.let { putState(it.copy(loading = true)) }
            // The heater's measurement is passed along; it is null for devices without heater
            // info.
            schedulerSection.getScheduler(device.endpointId, schedulerId, device.sensorId, device.heaterInfo?.measurement)
                .map { it.toSchedulerUi(calendar) }
                .subscribeOnIoObserveOnMain()
                .subscribe({ scheduler ->
                    putEditSchedulerState(device, scheduler)
                }, {
                    // Every read error, not only a missing record, clears loading and is reported
                    // as SchedulerNotFound.
                    currentState?.let { state -> putState(state.copy(loading = false)) }
                    postEvent(Event.SchedulerNotFound)
                }).addToClearedDisposable()
        } else {
            putAddSchedulerState(device)
        }
    }

    /**
     * Builds the edit form. Each field prefers the stored forward action, then the reverse action,
     * then the device's live data, then a fixed default.
     */
    private fun putEditSchedulerState(device: UIDevice, scheduler: DeviceSchedulerUi) {
        calendar.time = scheduler.startDate
        // With no stored end, the end defaults to one hour after the start, or to 23:59 when the
        // start is in hour 23, so it stays on the same day. For example, a start of 14:30 gives
        // 15:30, and a start of 23:10 gives 23:59.
        val endTime = scheduler.endDate ?: if (calendar[Calendar.HOUR_OF_DAY] == 23) {
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar.time
        } else {
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            // Copies the time after adding the hour, so later calendar changes cannot touch it.
            Date(calendar.time.time)
        }
        val heaterInfo = device.heaterInfo
        val conditionerInfo = device.conditionerInfo
        val forwardAction = scheduler.scheduler.forwardAction
        val heaterForwardAction = forwardAction as? DeviceScheduler.Action.Heater
        val reverseAction = scheduler.scheduler.reverseAction
        val heaterReverseAction = reverseAction as? DeviceScheduler.Action.Heater
        val conditionerForwardAction = forwardAction as? DeviceScheduler.Action.Conditioner
        val conditionerReverseAction = reverseAction as? DeviceScheduler.Action.Conditioner
        val type = device.type

        // Only heaters and conditioners carry a temperature scale; all other types get null.
        val tempScale = when {
            type == UIDevice.Type.RedAtomConditioner || type == UIDevice.Type.Heater -> {
                heaterForwardAction?.tempScale
                    ?: heaterReverseAction?.tempScale
                    ?: heaterInfo?.measurement
                    ?: TempScale.Celsius
            }
            else -> null
        }

        // Mode and wind come only from conditioner actions. Mode may also fall back to the
        // device's current rule, but wind has no fallback.
        val mode = conditionerForwardAction?.mode
            ?: conditionerReverseAction?.mode
            ?: conditionerInfo?.commands?.currentRule?.mode

        val wind = conditionerForwardAction?.wind
            ?: conditionerReverseAction?.wind

        val temp = heaterForwardAction?.temp
            ?: heaterReverseAction?.temp
            ?: conditionerForwardAction?.temp
            ?: conditionerReverseAction?.temp

        // Falls back to the device's current temperature when the scheduler has none
        val tempValue = temp
            ?: heaterInfo?.climateTemp
            ?: conditionerInfo?.commands?.temperature

        // A conditioner uses the range of the first rule matching the resolved mode; if no rule
        // matches, the range is null. A heater uses the range of its scale.
        val tempRange = when {
            type == UIDevice.Type.RedAtomConditioner -> conditionerInfo?.commands?.rules?.firstOrNull {
                it.mode == mode
            }?.tempRange
            type == UIDevice.Type.Heater -> (heaterInfo?.measurement ?: TempScale.Celsius).range
            else -> null
        }

        // tempEnabled is always true for a conditioner. For other types it is true only when the
        // stored actions held a temperature.
        putState(
            State(
                endpointId = device.endpointId,
                sensorId = device.sensorId,
                schedulerId = scheduler.scheduler.id,
                startTime = scheduler.startDate,
                endTime = endTime,
                endTimeEnabled = scheduler.endDate != null,
                selectedDayOfWeek = scheduler.scheduler.days,
                stateOn = scheduler.scheduler.on,
                tempEnabled = !(temp == null && type != UIDevice.Type.RedAtomConditioner),
                tempScale = tempScale,
                tempRange = tempRange,
                temp = tempValue,
                mode = mode,
                wind = wind,
                type = type,
                info = device.info,
            )
        )
    }

    /**
     * Builds the add form from the calendar's time, with seconds and milliseconds cleared.
     */
    private fun putAddSchedulerState(device: UIDevice) {
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // In hour 23 the start moves back to 22:59, so start plus one hour (23:59) stays on the
        // same day. For example, 23:40 gives a 22:59 to 23:59 period, and 14:20 gives 14:20 to
        // 15:20.
        val startTime = if (calendar[Calendar.HOUR_OF_DAY] == 23) {
            calendar[Calendar.HOUR_OF_DAY] = 22
            calendar[Calendar.MINUTE] = 59
            calendar.time
        } else {
            calendar.time
        }
        val type = device.type
        val heaterInfo = device.heaterInfo

        val tempScale = when {
            type == UIDevice.Type.RedAtomConditioner || type == UIDevice.Type.Heater -> {
                heaterInfo?.measurement ?: TempScale.Celsius
            }
            else -> null
        }

        // The form starts from the device's current temperature: heater climate first, then
        // conditioner command.
        val temp = heaterInfo?.climateTemp ?: device.conditionerInfo?.commands?.temperature

        val tempRange = when {
            type == UIDevice.Type.RedAtomConditioner -> device.conditionerInfo
                ?.commands
                ?.currentRule?.tempRange
            type == UIDevice.Type.Heater -> (heaterInfo?.measurement ?: TempScale.Celsius).range
            else -> null
        }

        putState(
            State(
                endpointId = device.endpointId,
                sensorId = device.sensorId,
                startTime = startTime,
                endTime = Date(startTime.time + 3600_000),
                selectedDayOfWeek = setOf(calendar.currentDayOfWeek()),
                type = type,
                tempEnabled = type == UIDevice.Type.RedAtomConditioner,
                tempScale = tempScale,
                temp = temp,
                tempRange = tempRange,
                mode = device.conditionerInfo?.commands?.currentRule?.mode,
                wind = device.conditionerInfo?.commands?.currentRule?.wind,
                info = device.info,
            )
        )
    }

    /**
     * Checks the period only when the end time is enabled. The checks compare full Date values, so
     * the date part counts too. For example, start 10:00 and end 09:00 gives WrongPeriod, and
     * equal values give SameTime.
     */
    fun save() {
        val state = currentState ?: return
        if (state.endTime.time < state.startTime.time && state.endTimeEnabled) {
            postEvent(Event.WrongPeriod(state.stateOn))
        } else if (state.endTime.time == state.startTime.time && state.endTimeEnabled) {
            postEvent(Event.SameTime)
        } else {
            currentState?.let { putState(it.copy(loading = true)) }
            getSaveCompletable(state)
                .subscribeOnIoObserveOnMain()
                .doFinally {
                    currentState?.let { putState(it.copy(loading = false)) }
                }.subscribe({
                    postEvent(Event.SavedSuccessful)
                }, {
                    // AlreadyExist gets its own event; any other error is shown as a generic
                    // failure and also passed to the default handler.
                    if (it is AlreadyExist) {
                        postEvent(Event.AlreadyExist)
                    } else {
                        postEvent(Event.SomethingWentWrong)
                        defaultHandleException(it)
                    }
                })
        }
    }

    /**
     * Which call is used depends on the current state's schedulerId: null creates a new scheduler,
     * and anything else updates the existing one.
     */
    private fun getSaveCompletable(
        state: State
    ): Completable {
        // Building the scheduler moves the shared calendar to the start time and then to the end
        // time.
        val scheduler = state.scheduler(calendar)
        return if (currentStateNotNull.schedulerId == null) {
            schedulerSection.createScheduler(
                endpointId = currentStateNotNull.endpointId,
                scheduler = scheduler,
                sensorId = currentState?.sensorId
            )
        } else {
            schedulerSection.updateScheduler(
                endpointId = currentStateNotNull.endpointId,
                scheduler = scheduler,
                sensorId = currentState?.sensorId
            )
        }
    }

    fun startTimeSelect(date: Date) {
        currentState?.let { putState(it.copy(startTime = date)) }
    }

    fun endTimeSelect(date: Date) {
        currentState?.let { putState(it.copy(endTime = date)) }
    }

    fun tempSelect(temp: Int) {
        currentState?.let { putState(it.copy(temp = temp)) }
    }

    fun endTime(enable: Boolean) {
        // Turning the end time off also hides its picker. Turning it back on keeps whatever
        // visibility the picker had.
        currentState?.run { putState(copy(endTimeEnabled = enable, endTimePickerVisible = enable && endTimePickerVisible)) }
    }

    fun temp(enable: Boolean) {
        // Disabling temperature also hides its picker.
        currentState?.run { putState(copy(tempEnabled = enable, tempPickerVisible = enable && tempPickerVisible)) }
    }

    fun tempClick() {
        currentState?.run { putState(copy(tempPickerVisible = !tempPickerVisible)) }
    }

    fun changeState(on: Boolean) {
        // Switching the target state to off hides the end time picker.
        currentState?.run { putState(copy(stateOn = on, endTimePickerVisible = on && endTimePickerVisible)) }
    }

    fun startClick() {
        // The start and end pickers exclude each other, so opening one closes the other.
        currentState?.run { putState(copy(startTimePickerVisible = !startTimePickerVisible, endTimePickerVisible = false)) }
    }

    fun endClick() {
        currentState?.run { putState(copy(endTimePickerVisible = !endTimePickerVisible, startTimePickerVisible = false)) }
    }

    fun onDayClick(index: Int) {
        // A selected day is removed only while more than one day is selected, so the set never
        // becomes empty. For example, {2,3} with a click on 2 becomes {3}, while {2} stays {2}.
        currentState?.run { putState(copy(selectedDayOfWeek = if (selectedDayOfWeek.contains(index) && selectedDayOfWeek.size > 1) selectedDayOfWeek - index else selectedDayOfWeek + index)) }
    }

    /**
     * Cycles forward through the modes that have rules, in Mode's natural order, and wraps to the
     * first mode after the last. For example, with modes [A,B,C] and current mode C, the index is
     * 2, getOrNull(3) is null, and the result is A. If the current mode has no rule, indexOf gives
     * -1 and the first mode is chosen.
     */
    fun nextMode() {
        val commands = (currentState?.info as? DeviceInfo.ConditionerInfo)?.commands ?: return
        val mode = currentState?.mode ?: return
        val rulesMap = commands.rules.groupBy { it.mode }.toSortedMap()
        val keys = rulesMap.keys
        val currentModeIndex = keys.indexOf(mode)
        val newMode = keys.toList().getOrNull(currentModeIndex + 1) ?: keys.firstOrNull()
        val newRule = newMode?.let(rulesMap::get)?.firstOrNull() ?: return
        setNewRule(newRule)
    }

    /**
     * Mirrors nextMode, wrapping to the last mode. A current mode with no rule gives index -2,
     * which also falls back to the last mode.
     */
    fun previousMode() {
        val commands = (currentState?.info as? DeviceInfo.ConditionerInfo)?.commands ?: return
        val mode = currentState?.mode ?: return
        val rulesMap = commands.rules.groupBy { it.mode }.toSortedMap()
        val keys = rulesMap.keys
        val currentModeIndex = keys.indexOf(mode)
        val newMode = keys.toList().getOrNull(currentModeIndex - 1) ?: keys.lastOrNull()
        val newRule = newMode?.let(rulesMap::get)?.firstOrNull() ?: return
        setNewRule(newRule)
    }

    /**
     * Steps through the current mode's rules sorted by wind and wraps to the first. A null or
     * unknown wind gives index -1, so the first rule is chosen.
     */
    fun nextWind() {
        val commands = (currentState?.info as? DeviceInfo.ConditionerInfo)?.commands ?: return
        val mode = currentState?.mode ?: return
        val wind = currentState?.wind
        val rules = commands.rules
            .filter { it.mode == mode }
            .sortedBy { it.wind }
        val currentWindIndex = rules.indexOfFirst { it.wind == wind }
        val newRule = rules.getOrNull(currentWindIndex + 1)
            ?: rules.firstOrNull()
            ?: return
        setNewRule(newRule)
    }

    /**
     * Mirrors nextWind, wrapping to the last rule. An unknown wind gives index -2 and falls back
     * to the last rule.
     */
    fun previousWind() {
        val commands = (currentState?.info as? DeviceInfo.ConditionerInfo)?.commands ?: return
        val mode = currentState?.mode ?: return
        val wind = currentState?.wind
        val rules = commands.rules
            .filter { it.mode == mode }
            .sortedBy { it.wind }
        val currentWindIndex = rules.indexOfFirst { it.wind == wind }
        val newRule = rules.getOrNull(currentWindIndex - 1)
            ?: rules.lastOrNull()
            ?: return
        setNewRule(newRule)
    }

    /**
     * Does nothing while the form has no temperature. Otherwise it clamps the temperature into the
     * new rule's range, for example 12 becomes 16 and 35 becomes 30 for a 16..30 range. If the
     * rule has no range, the temperature is kept.
     */
    private fun setNewRule(newRule: Commands.Rule) {
        val temp = currentState?.temp ?: return
        val newTemp = newRule.tempRange?.run {
            if (contains(temp)) {
                temp
            } else if (temp < first) {
                first
            } else {
                last
            }
        }
        currentState?.let {
            // The scroll event fires only when a temperature range appears where none existed
            // before.
            if (it.tempRange == null && newRule.tempRange != null) {
                postEvent(Event.ScrollToTemp)
            }
            putState(it.copy(
                tempRange = newRule.tempRange,
                tempEnabled = newRule.tempRange != null,
                temp = newTemp ?: temp,
                mode = newRule.mode,
                wind = newRule.wind,
            ))
        }
    }

    /**
     * Immutable form state. Every edit produces a copy through putState, and scheduler() turns it
     * into the saved model.
     */
    data class State(
        val endpointId: String,
        val sensorId: String?,
        val startTime: Date,
        val endTime: Date,
        val selectedDayOfWeek: Set<Int>,
        val schedulerId: String? = null,
        val stateOn: Boolean = true,
        val endTimeEnabled: Boolean = true,
        val startTimePickerVisible: Boolean = false,
        val endTimePickerVisible: Boolean = false,
        val loading: Boolean = false,
        val tempScale: TempScale? = null,
        val tempRange: IntRange? = null,
        val tempEnabled: Boolean = false,
        val temp: Int? = null,
        val tempPickerVisible: Boolean = false,
        val mode: Mode? = null,
        val wind: Wind? = null,
        val type: UIDevice.Type<*>?,
        val info: DeviceInfo?,
    ) {
        /**
         * Computed once from schedulerId when the state is built.
         */
        val create: Boolean = schedulerId == null

        /**
         * An empty id stands for a new scheduler. The forward action fires at the start time and
         * the reverse action, if any, at the end time.
         */
        fun scheduler(calendar: Calendar): DeviceScheduler {
            return DeviceScheduler(
                id = schedulerId ?: "",
                days = selectedDayOfWeek,
                enabled = false,
                forwardAction = getForwardAction(calendar),
                reverseAction = getReverseAction(calendar),
            )
        }

        /**
         * Only the hour and minute of startTime are kept. Temperature, mode and wind are sent only
         * when the action turns the device on; a conditioner also needs a temperature range.
         */
        private fun getForwardAction(calendar: Calendar): DeviceScheduler.Action {
            calendar.time = startTime
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minutes = calendar[Calendar.MINUTE]
            return when {
                type == UIDevice.Type.Heater -> {
                    val tempReal = if (stateOn && tempEnabled) {
                        temp
                    } else null
                    DeviceScheduler.Action.Heater(
                        hour, minutes,
                        on = stateOn,
                        tempScale = tempScale!!,
                        temp = tempReal
                    )
                }
                type == UIDevice.Type.RedAtomConditioner -> {
                    val tempReal = if (stateOn && tempEnabled && tempRange != null) {
                        temp
                    } else null
                    val modeReal = if (stateOn) {
                        mode
                    } else null
                    val windReal = if (stateOn) {
                        wind
                    } else null
                    DeviceScheduler.Action.Conditioner(
                        hour, minutes,
                        on = stateOn,
                        mode = modeReal,
                        wind = windReal,
                        temp = tempReal
                    )
                }
                // TV actions send the power command from the device's TV info and ignore stateOn.
                type == UIDevice.Type.RedAtomTv -> DeviceScheduler.Action.Tv(
                    hour, minutes,
                    (info as DeviceInfo.TvInfo).commands.power
                )
                else -> DeviceScheduler.Action.PowerPlugOn(hour, minutes, stateOn)
            }
        }

        /**
         * The reverse action undoes the forward one at the end time, and it carries settings only
         * when it turns the device on. For example, with stateOn false, a heater at 21, start
         * 08:00 and end 18:00, the device is turned off at 08:00 and turned on at 18:00 with 21.
         */
        private fun getReverseAction(calendar: Calendar): DeviceScheduler.Action? {
            return if (!endTimeEnabled) {
                null
            } else {
                calendar.time = endTime
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minutes = calendar[Calendar.MINUTE]
                when {
                    type == UIDevice.Type.Heater -> {
                        val isOn = !stateOn
                        val temp = if (!stateOn && tempEnabled) {
                            temp
                        } else null
                        DeviceScheduler.Action.Heater(
                            hour, minutes,
                            on = isOn,
                            tempScale = tempScale!!,
                            temp = temp
                        )
                    }
                    type == UIDevice.Type.RedAtomConditioner -> {
                        val isOn = !stateOn
                        val temp = if (!stateOn && tempEnabled && tempRange != null) {
                            temp
                        } else null
                        val modeReal = if (!stateOn) {
                            mode
                        } else null
                        val windReal = if (!stateOn) {
                            wind
                        } else null
                        DeviceScheduler.Action.Conditioner(
                            hour, minutes,
                            on = isOn,
                            mode = modeReal,
                            wind = windReal,
                            temp = temp
                        )
                    }
                    // TV reverse actions repeat the same power command as the forward action.
                    type == UIDevice.Type.RedAtomTv -> DeviceScheduler.Action.Tv(
                        hour, minutes,
                        (info as DeviceInfo.TvInfo).commands.power
                    )
                    else -> {
                        val isOn = !stateOn
                        DeviceScheduler.Action.PowerPlugOn(hour, minutes, on = isOn)
                    }
                }
            }
        }
    }

    /**
     * One-shot UI signals. WrongPeriod carries stateOn so the screen can word its message for on
     * or off.
     */
    sealed class Event {
        data class WrongPeriod(val stateOn: Boolean) : Event()
        object SameTime : Event()
        object SavedSuccessful : Event()
        object SchedulerNotFound : Event()
        object AlreadyExist : Event()
        object SomethingWentWrong : Event()
        object ScrollToTemp : Event()
    }

    /**
     * save() maps this exception type to the AlreadyExist event.
     */
    private class AlreadyExist : Exception()
}
