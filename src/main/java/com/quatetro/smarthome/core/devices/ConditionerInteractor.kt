/*
 * Controls an air conditioner through a data source. Each user action reads the current device's
 * conditioner commands, builds a ConditionerState, sends it with getExecute, and passes the
 * resulting Completable to executeWithAwait. The Await it passes carries a progress state, a
 * restore state and a predicate the device must meet. Power toggling and command changes use
 * separate keys and statuses. Mode and wind stepping wrap around at the ends and clamp the
 * temperature to the new rule's range.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.redatom.Commands
import com.quatetro.domain.usecase.redatom.ConditionerState
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.updateStatus
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.conditionerInfo

import io.reactivex.Completable
import io.reactivex.functions.Predicate

import javax.inject.Inject

open class ConditionerInteractor @Inject constructor(
    private val section: DataSource.RedAtomSection
) : DeviceInteractor() {

    //power
    fun switchPower() {
        if (!device.available) return
        val d = device
        val conditioner = d.conditionerInfo ?: return
        val commands = conditioner.commands
        // Mode and wind come from the current rule, so without one nothing is sent; the power flag
        // sent is the opposite of the current active flag.
        val rule = commands.currentRule ?: return
        getExecute(state = ConditionerState(!d.active, rule.mode, rule.wind, commands.temperature)).handelSwitchResult(d)
    }

    open fun Completable.handelSwitchResult(device: UIDevice) {
        executeWithAwait(
            Await(
                key = "KEY_EXECUTE_SWITCH",
                restoreState = { it.updateStatus(false, DeviceStatus.Progress) },
                progressState = { it.updateStatus(true, DeviceStatus.Progress) },
                until = Predicate {
                    // The device here is the snapshot passed in, which shadows the property, so
                    // the wait ends once the device reports the reverse of its state at the moment
                    // of the tap.
                    it.active == !device.active
                },
            )
        ) { _, _ -> postEvent(Event.SomethingWentWrong) }
    }

    //cmd
    fun tempPlus() {
        // Temperature steps are not clamped here: for example, 30 becomes 31 even if the rule's
        // range ends at 30.
        if (!device.active || !device.available) return
        val commands = device.conditionerInfo?.commands
        commands?.let { executeConditionerCommand(it.copy(temperature = it.temperature + 1)) }
    }

    fun tempMinus() {
        if (!device.active || !device.available) return
        val commands = device.conditionerInfo?.commands
        commands?.let { executeConditionerCommand(it.copy(temperature = it.temperature - 1)) }
    }

    fun setTemp(temp: Int) {
        if (!device.active || !device.available) return
        val commands = device.conditionerInfo?.commands
        commands?.let { executeConditionerCommand(it.copy(temperature = temp)) }
    }

    fun nextMode() {
        if (!device.active || !device.available) return
        val commands = device.conditionerInfo?.commands ?: return
        val currentRule = commands.currentRule ?: return

        // groupBy plus toSortedMap yields the modes in ascending order. With modes A, B, C and
        // current C, index 3 is absent, so getOrNull falls back to the first mode A.
        val modeMap = commands.rules.groupBy { it.mode }.toSortedMap()
        val nextMode = modeMap.keys.toList().getOrNull(modeMap.keys.indexOf(currentRule.mode) + 1) ?: modeMap.keys.firstOrNull() ?: return
        // Keeps the current wind when the new mode offers it; otherwise takes that mode's first
        // rule.
        val nextRule = modeMap[nextMode]?.firstOrNull { it.wind == currentRule.wind } ?: modeMap[nextMode]?.firstOrNull()

        if (nextRule != null) {
            executeConditionerCommand(
                commands.copy(
                    temperature = findNewTemp(nextRule, commands.temperature), currentRule = nextRule
                )
            )
        }
    }

    fun previousMode() {
        if (!device.active || !device.available) return
        val commands = device.conditionerInfo?.commands ?: return
        val currentRule = commands.currentRule ?: return

        val modeMap = commands.rules.groupBy { it.mode }.toSortedMap()
        // Stepping back from the first mode gives index -1, which getOrNull turns into null, so
        // the last mode is chosen.
        val nextMode = modeMap.keys.toList().getOrNull(modeMap.keys.indexOf(currentRule.mode) - 1) ?: modeMap.keys.lastOrNull() ?: return
        val nextRule = modeMap[nextMode]?.firstOrNull { it.wind == currentRule.wind } ?: modeMap[nextMode]?.firstOrNull()

        if (nextRule != null) {
            executeConditionerCommand(
                commands.copy(
                    temperature = findNewTemp(nextRule, commands.temperature), currentRule = nextRule
                )
            )
        }
    }

    fun nextVolume() {
        if (!device.active || !device.available) return
        val commands = device.conditionerInfo?.commands ?: return
        val currentRule = commands.currentRule ?: return

        // Wind levels are the rules of the current mode, sorted by wind. If the current rule is
        // not in the list, indexOf gives -1, so the step goes to index 0.
        val volumeRules = commands.rules.filter { it.mode == currentRule.mode }.sortedBy { it.wind }
        val nextRule = volumeRules.getOrNull(volumeRules.indexOf(currentRule) + 1) ?: volumeRules.firstOrNull()

        if (nextRule != null) {
            executeConditionerCommand(
                commands.copy(
                    temperature = findNewTemp(nextRule, commands.temperature), currentRule = nextRule
                )
            )
        }
    }

    fun previousVolume() {
        if (!device.active || !device.available) return
        val commands = device.conditionerInfo?.commands ?: return
        val currentRule = commands.currentRule ?: return

        val volumeRules = commands.rules.filter { it.mode == currentRule.mode }.sortedBy { it.wind }
        // From the lowest wind, index -1 wraps to the highest.
        val nextRule = volumeRules.getOrNull(volumeRules.indexOf(currentRule) - 1) ?: volumeRules.lastOrNull()

        if (nextRule != null) {
            executeConditionerCommand(
                commands.copy(
                    temperature = findNewTemp(nextRule, commands.temperature), currentRule = nextRule
                )
            )
        }
    }

    // Clamps the temperature to the nearest bound of the rule's range when it falls outside it
    private fun findNewTemp(rule: Commands.Rule, temp: Int): Int {
        // With no range, the temperature is kept as is.
        val range = rule.tempRange ?: return temp
        if (range.contains(temp)) return temp
        // With range 16..30, 32 becomes 30 and 10 becomes 16. An empty range leaves the
        // temperature unchanged.
        return if (range.toList().isEmpty()) return temp else if (temp < range.first) range.first else range.last
    }

    private fun executeConditionerCommand(newCommands: Commands.Conditioner) {
        // A local snapshot, so oldInfo and the ids used by getExecute come from the same device
        // value.
        val device = device
        val oldInfo = device.conditionerInfo
        // Power is always sent as true, because every caller returns early unless the device is
        // active.
        val currentRule = newCommands.currentRule ?: return
        val params = ConditionerState(
            power = true,
            mode = currentRule.mode,
            wind = currentRule.wind,
            temperature = newCommands.temperature
        )
        getExecute(params).handleCommandExecute(newCommands, oldInfo)
    }

    open fun Completable.handleCommandExecute(
        commands: Commands.Conditioner, oldInfo: DeviceInfo.ConditionerInfo?
    ) {
        // The progress state writes the new commands into the device info before the reply. The
        // restore state puts back the info captured before sending. A 1000 ms throttle is set and
        // the wait ends when sameCommands matches.
        executeWithAwait(
            Await(
                key = "KEY_EXECUTE_COMMAND",
                restoreState = { it.copy(info = oldInfo).updateStatus(false, DeviceStatus.CommandProgress) },
                progressState = {
                    it.copy(info = it.conditionerInfo?.copy(commands))
                        .updateStatus(true, DeviceStatus.CommandProgress)
                },
                throttleInMillis = 1000,
                until = Predicate { sameCommands(it, commands) },
            )
        ) { _, _ -> postEvent(Event.SomethingWentWrong) }
    }

    /**
     * Open, so tests or subclasses can replace the network call; it addresses the current device
     * by endpointId and id.
     */
    open fun getExecute(state: ConditionerState): Completable = section.commandConditioner(
        endpointId = device.endpointId, sensorId = device.id, state = state
    )

    /**
     * Compares only the current rule and temperature. It returns false when the device has no
     * conditioner info or no commands.
     */
    private fun sameCommands(uiDevice: UIDevice, newCommands: Commands.Conditioner): Boolean =
        uiDevice.conditionerInfo?.let {
            val commands = it.commands
            commands != null && (commands.currentRule == newCommands.currentRule && commands.temperature == newCommands.temperature)
        } ?: false
}
