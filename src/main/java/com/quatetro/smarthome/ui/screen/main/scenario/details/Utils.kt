/*
 * Turns a Scenario and the known UIDevice list into the flat row list shown by
 * ScenarioDetailsRVAdapter. An arm-location scenario becomes a delay row, a devices header and one
 * delay row per arming device, separated by dividers. Any other scenario becomes an "if" block
 * built from its sensor predicates, followed by a "then" block built from its actions. Each
 * predicate or action is matched to a UIDevice, or becomes a RemovedDevice row when none matches,
 * and gets an optional caption chosen from the device type and the condition or command value.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details

import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.models.location.ScenarioAction
import com.quatetro.domain.models.location.ScenarioPredicate
import com.quatetro.domain.models.location.SensorPredicateDescriptor
import com.quatetro.domain.util.endpoint
import com.quatetro.domain.util.isArmLocation
import com.quatetro.domain.util.sensorId
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.ui.isArmingDevice
import com.quatetro.smarthome.utils.ui.isPowerPlugSensor
import java.util.LinkedList

/**
 * For an arm location the order is Delay, Header, full Divider, then DeviceDelay and short Divider
 * pairs, with the final divider made full width; for example, two arming devices give 7 rows.
 */
fun scenarioToRVAdapterItem(
    scenario: Scenario,
    devices: List<UIDevice>
): List<ScenarioDetailsRVAdapter.Item> {
    return if (scenario.isArmLocation()) {
        val list = arrayListOf<ScenarioDetailsRVAdapter.Item>()
        val derices = devices.filter { it.isArmingDevice() }
            .map { ScenarioDetailsRVAdapter.Item.DeviceDelay(it) }

        val delayRecycleViews = arrayListOf<ScenarioDetailsRVAdapter.Item>()
        derices.forEach {
            delayRecycleViews.add(it)
            delayRecycleViews.add(
                ScenarioDetailsRVAdapter.Item.Divider(
                    short = true,
                    inCard = false
                )
            )
        }

        // Missing predicate parameters, or a null minute or second, show as 0.
        list.add(
            ScenarioDetailsRVAdapter.Item.Delay(
                minutes = scenario.predicate.parameters?.minute ?: 0,
                seconds = scenario.predicate.parameters?.second ?: 0
            )
        )
        list.add(ScenarioDetailsRVAdapter.Item.Header(R.string.scenario_devices))
        list.add(ScenarioDetailsRVAdapter.Item.Divider(short = false, inCard = false))
        list.addAll(delayRecycleViews)

        // The trailing divider is replaced by a full-width one
        if (list.size > 1) {
            // The list already holds three rows here, so this always runs; with no arming devices
            // the removed row is the header's own full-width divider, and an identical one is
            // added back.
            list.removeAt(list.lastIndex)
            list.add(ScenarioDetailsRVAdapter.Item.Divider(short = false, inCard = false))
        }

        list
    } else {
        val list = predicateSensorEventToListItems(scenario.predicate, devices)
        val actionsList = actionsToListItems(scenario.actions, devices)
        // Predicate rows come first, then action rows, and each block starts with its own header.
        list + actionsList
    }
}

private fun predicateSensorEventToListItems(
    predicate: ScenarioPredicate,
    devices: List<UIDevice>
): List<ScenarioDetailsRVAdapter.Item> {

    val list: LinkedList<ScenarioDetailsRVAdapter.Item> = LinkedList()

    list.add(ScenarioDetailsRVAdapter.Item.Header(R.string.scenarios_template_create_if))

    // When parameters or sensors are null, only the "if" header is returned.
    predicate.parameters?.sensors?.let { predicates ->
        predicates.forEachIndexed { index, predicateDescriptor ->
            list.add(predicateDescriptorToListItem(predicateDescriptor, devices))

            // A Condition row goes between neighbouring sensors, never after the last one: three
            // sensors give sensor, condition, sensor, condition, sensor.
            if (index < predicates.size - 1) {
                list.add(getItemConditionForLogicOperator(predicate.parameters?.logicOperator))
            }
        }
    }

    return list
}

private fun predicateDescriptorToListItem(
    descriptor: SensorPredicateDescriptor,
    devices: List<UIDevice>
): ScenarioDetailsRVAdapter.Item {
    // Matches by id alone; an unknown id yields a RemovedDevice row carrying the descriptor's id
    // and endpoint.
    return devices.firstOrNull { it.id == descriptor.id }?.let { device ->
            uiDeviceToItemDevice(device, descriptor)
    } ?: ScenarioDetailsRVAdapter.Item.RemovedDevice(descriptor.id, descriptor.endpointId)
}

private fun actionsToListItems(
    actions: List<ScenarioAction>,
    devices: List<UIDevice>
): List<ScenarioDetailsRVAdapter.Item> {
    val list = LinkedList<ScenarioDetailsRVAdapter.Item>()

    // For an empty action list this is -1, so only the header is returned; otherwise every action
    // but the last is followed by an "and" row.
    val actionsSize = actions.size - 1
    list.add(ScenarioDetailsRVAdapter.Item.Header(R.string.scenarios_template_create_then))
    actions.forEachIndexed { index, action ->
        list.add(actionToItem(action, devices))
        if (index != actionsSize) {
            val item =
                ScenarioDetailsRVAdapter.Item.Condition(R.string.scenarios_template_create_and)
            list.add(item)
        }
    }

    return list
}

private fun actionToItem(
    action: ScenarioAction,
    devices: List<UIDevice>
): ScenarioDetailsRVAdapter.Item {
    val endpoint = action.parameters.endpoint
    val sensorId = action.parameters.sensorId

    // A sensorId means the target is looked up by id; without one, the first non-sensor device on
    // the action's endpoint is used. If neither matches, the RemovedDevice row takes the sensorId
    // or, when that is absent, the action's own id.
    val device = if (sensorId != null) {
        devices.find { it.id == sensorId }
    } else {
        devices.find { it.endpointId == endpoint && !it.type.isSensor }
    }

    return if (device != null) {
        uiDeviceToItemDevice(device, action)
    } else {
        ScenarioDetailsRVAdapter.Item.RemovedDevice(
            id = action.parameters.sensorId ?: action.id,
            endpointId = action.parameters.endpoint
        )
    }
}

private fun uiDeviceToItemDevice(device: UIDevice, action: ScenarioAction) =
    ScenarioDetailsRVAdapter.Item.Device(device, getActionStringRes(device, action))

private fun uiDeviceToItemDevice(device: UIDevice, predicate: SensorPredicateDescriptor) =
    ScenarioDetailsRVAdapter.Item.Device(device, getActionStringRes(device, predicate))

/**
 * Only the exact string "AND" gives an "and" row; null or any other value, including lowercase,
 * gives "or".
 */
private fun getItemConditionForLogicOperator(logicalOperator: String?): ScenarioDetailsRVAdapter.Item.Condition {
    return if (logicalOperator == "AND") {
        ScenarioDetailsRVAdapter.Item.Condition(R.string.scenarios_template_create_and)
    } else {
        ScenarioDetailsRVAdapter.Item.Condition(R.string.scenarios_template_create_or)
    }
}

// For entry conditions of scenario
private fun getActionStringRes(device: UIDevice, predicate: SensorPredicateDescriptor?): Int? {
    if (predicate == null) return null
    return if (device.type == UIDevice.Type.Door) {
        // A condition of "0" reads as closed and any other value reads as open; motion devices get
        // one caption whatever the condition, and all other types get none.
        if (predicate.condition == "0") {
            R.string.scenarios_template_setup_door_close
        } else {
            R.string.scenarios_template_setup_door_open
        }
    } else if (device.type == UIDevice.Type.Motion) {
        R.string.scenarios_template_setup_motion
    } else {
        null
    }
}

// For action
private fun getActionStringRes(device: UIDevice, scenarioAction: ScenarioAction?): Int? {
    if (scenarioAction == null) return null
    return if (device.type.isPowerPlugSensor()) {
        // Only command "1" counts as on and every other command shows as off; devices that are not
        // power plugs get no caption.
        if (scenarioAction.parameters.command == "1") {
            R.string.scenarios_template_setup_power_on
        } else {
            R.string.scenarios_template_setup_power_off
        }
    } else {
        null
    }
}
