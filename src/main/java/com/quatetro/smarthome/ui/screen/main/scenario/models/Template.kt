/*
 * Defines the scenario templates, each pairing a trigger device kind with a power plug as the
 * action, along with the string and drawable resources for their cards and setup steps. Every
 * resource getter takes a predicate flag that picks the trigger side (true) or the action side
 * (false). groupDevices counts how many of the user's devices fit each side, and needDevices
 * reports how many sides have no fitting device at all.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenarioTemplateViewModel
import com.quatetro.smarthome.utils.ui.toUIType

/**
 * predicateModels lists the device models accepted as the trigger, actionModels lists those
 * accepted as the action, and actionModel is the single model used to stand for the action side in
 * devicesModels and groupDevices.
 */
enum class Template(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val details: Int,
    @StringRes val detailsFull: Int,
    @DrawableRes val placeholder: Int,
    val predicateModels: Set<String>,
    val actionModels: Set<String>,
    val actionModel: String,
    val defaultImagePath: String
) {
    POWER_MOTION(
        title = R.string.scenarios_template_power_on_off,
        subtitle = R.string.scenarios_template_motion_subtitle,
        details = R.string.scenarios_template_motion_detail,
        detailsFull = R.string.scenarios_template_motion_detail_full,
        placeholder = R.drawable.bg_template_motion,
        predicateModels = setOf(DeviceType.MotionSensor.model),
        actionModels = setOf(DeviceType.Powerplug.model, DeviceType.PowerplugZwave.model),
        actionModel = DeviceType.Powerplug.model,
        defaultImagePath = "local/template_motion_power_plug"
    ) {
        // The motion trigger side yields a single fixed action, while the power side lets the user
        // choose between the on and off strings.
        override fun getState(predicate: Boolean): StateRes =
            if (predicate) StateRes.SingleAction(R.string.scenarios_template_setup_motion)
            else StateRes.StateChoose(
                R.string.scenarios_template_setup_action,
                R.string.scenarios_template_setup_power_on,
                R.string.scenarios_template_setup_power_off,
            )

        override fun getDetail(predicate: Boolean): Int =
            if (predicate) R.string.scenarios_template_setup_motion_detail
            else R.string.scenarios_template_setup_power_detail

        override fun getSelect(predicate: Boolean): Int =
            if (predicate) R.string.scenarios_template_setup_motion_select
            else R.string.scenarios_template_setup_select

        override fun getTitle(predicate: Boolean): Int =
            if (predicate) R.string.scenarios_template_setup_motion_title
            else R.string.scenarios_template_setup_power_title
    },
    POWER_DOOR(
        title = R.string.scenarios_template_power_on_off,
        subtitle = R.string.scenarios_template_door_subtitle,
        details = R.string.scenarios_template_door_detail,
        detailsFull = R.string.scenarios_template_door_detail_full,
        placeholder = R.drawable.bg_template_door,
        predicateModels = setOf(DeviceType.DoorWindowSensor.model),
        actionModels = setOf(DeviceType.Powerplug.model, DeviceType.PowerplugZwave.model),
        actionModel = DeviceType.Powerplug.model,
        defaultImagePath = "local/template_door_power_plug"
    ) {
        // Both sides of the door template offer a two-way choice: open or close for the sensor,
        // and on or off for the plug.
        override fun getState(predicate: Boolean): StateRes =
            if (predicate) {
                StateRes.StateChoose(
                    R.string.scenarios_template_setup_door_status,
                    R.string.scenarios_template_setup_door_open,
                    R.string.scenarios_template_setup_door_close,
                )
            } else {
                StateRes.StateChoose(
                    R.string.scenarios_template_setup_action,
                    R.string.scenarios_template_setup_power_on,
                    R.string.scenarios_template_setup_power_off,
                )
            }

        override fun getDetail(predicate: Boolean): Int =
            if (predicate) R.string.scenarios_template_setup_door_detail
            else R.string.scenarios_template_setup_power_detail

        override fun getSelect(predicate: Boolean): Int =
            if (predicate) R.string.scenarios_template_setup_door_select
            else R.string.scenarios_template_setup_select

        override fun getTitle(predicate: Boolean): Int =
            if (predicate) R.string.scenarios_template_setup_door_title
            else R.string.scenarios_template_setup_power_title
    };

    /**
     * Holds only the predicate models plus the one actionModel, so PowerplugZwave is left out even
     * though actionModels accepts it; for POWER_MOTION this is the MotionSensor and Powerplug
     * models.
     */
    val devicesModels = predicateModels + actionModel

    /**
     * In this method and the three below, true selects the trigger-side resource and false selects
     * the action-side resource.
     */
    abstract fun getState(predicate: Boolean): StateRes
    abstract fun getDetail(predicate: Boolean): Int
    abstract fun getSelect(predicate: Boolean): Int
    abstract fun getTitle(predicate: Boolean): Int

    /**
     * Builds one entry per predicate model, then one for actionModel, and drops any model that
     * parseType or toUIType cannot map. Counts are pooled rather than per model: a predicate entry
     * counts devices matching any predicate model, and the action entry counts devices matching
     * any actionModels entry. For example, POWER_MOTION with [MotionSensor, Powerplug,
     * PowerplugZwave] gives a motion count of 1 and a plug count of 2.
     */
    open fun groupDevices(devices: List<UIDevice.Type<*>>): List<DetailsScenarioTemplateViewModel.TemplateDevice> {
        return predicateModels.mapNotNull {
            val type = it.parseType()?.toUIType() ?: return@mapNotNull null
            DetailsScenarioTemplateViewModel.TemplateDevice(type, devices.count { it.model in predicateModels })
        } + listOf(actionModel).mapNotNull {
            val type = it.parseType()?.toUIType() ?: return@mapNotNull null
            DetailsScenarioTemplateViewModel.TemplateDevice(type, devices.count { it.model in actionModels })
        }
    }

    /**
     * Returns 0, 1 or 2, the number of sides with no matching device. For POWER_DOOR, a list
     * holding only a door sensor gives 1, and an empty list gives 2.
     */
    fun needDevices(deviceTypes: List<UIDevice.Type<*>>): Int {
        // The double negation makes this true only when no device's model is in actionModels.
        val actionNeeded = !(deviceTypes.firstOrNull { it.model in actionModels } != null)
        val predicateNeeded =  !(deviceTypes.firstOrNull { it.model in predicateModels } != null)
        return (if (actionNeeded) 1 else 0) + (if (predicateNeeded) 1 else 0)
    }
}
