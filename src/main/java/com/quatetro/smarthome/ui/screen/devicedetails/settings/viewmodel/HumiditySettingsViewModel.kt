/*
 * Builds the ordered list of settings cells for a humidity and temperature sensor, and sends new
 * alarm limits through the humidity data source. createSettingsCellsList turns a UIDevice into
 * cells whose callbacks point back into this view model. setTempLimits and setHumidityLimits pass
 * the chosen limits to humiditySection. In their end action, they rebuild the cells from a copy of
 * the device carrying the new limits and put that list into the current state. The sensor,
 * currentState, putState and the subscription helper come from SensorSettingsViewModel.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.info.humidityInfo
import com.quatetro.smarthome.models.device.zWave
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.BatteryNotificationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.HumidityLimitsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TemperatureLimitsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell
import javax.inject.Inject

/**
 * humiditySection is the only dependency injected here; the image loader and the shared rename,
 * room and disconnect handlers are inherited.
 */
class HumiditySettingsViewModel @Inject constructor(
    private val humiditySection: DataSource.HumiditySection
) : SensorSettingsViewModel() {

    /**
     * Returns an empty list when the device has no humidityInfo, so then not even the image or
     * name rows appear. The list order is the screen order: each section header sits between full
     * dividers, and rows inside a section are split by short dividers.
     */
    override fun createSettingsCellsList(sensor: UIDevice): List<SettingConfig> {
        val cellsArray = ArrayList<SettingConfig>()

        sensor.humidityInfo?.let { info ->
            cellsArray += ImageSettingCell.Config(
                imageLoader,
                null,
                sensor.imageUrl,
                sensor.type.placeholder
            ) { postSelectImageEvent(sensor.imageUrl) }
            cellsArray += TextSettingCell.Config(R.string.locationsetup_location_parameters)
            cellsArray += DividerSettingCell.Config
            // Bound references such as ::onRenameListener keep user edits routed back to this view
            // model instance.
            cellsArray += NameSettingCell.Config(sensor.name, ::onRenameListener)
            cellsArray += DividerShortSettingCell.Config
            cellsArray += RoomSettingCell.Config(
                roomId = sensor.roomId,
                roomName = sensor.roomName,
                callback = ::onSelectNewRoom
            )
            cellsArray += DividerSettingCell.Config
            cellsArray += TextSettingCell.Config(R.string.humidity_temp_device_settings)
            cellsArray += DividerSettingCell.Config

            // Temperature limits: current min/max, allowed range -10..55
            cellsArray += TemperatureLimitsSettingCell.Config(
                info.temperatureMinAlarmLimit.toInt(),
                info.temperatureMaxAlarmLimit.toInt(),
                55,
                -10,
                ::setTempLimits
            )

            cellsArray += DividerShortSettingCell.Config
            // Humidity limits: current min/max, allowed range 0..100
            cellsArray += HumidityLimitsSettingCell.Config(
                info.humidityMinAlarmLimit.toInt(),
                info.humidityMaxAlarmLimit.toInt(),
                100,
                0,
                ::setHumidityLimits
            )

            // The battery row and its leading short divider are added together, so a device
            // without a batteryAlarmPush value shows no stray divider.
            if (info.batteryAlarmPush != null) {
                cellsArray += DividerShortSettingCell.Config
                cellsArray += BatteryNotificationSettingCell.Config(sensor.uniqueId)
            }

            cellsArray += DividerSettingCell.Config
            cellsArray += TextSettingCell.Config(R.string.locationsetup_important_actions)
            cellsArray += DividerSettingCell.Config

            // Only a roomId that is non-null and not blank counts as being in a room, so "" or "
            // " hides the remove row.
            if (!sensor.roomId.isNullOrBlank()) {
                cellsArray += RemoveFromRoomSettingCell.Config(callback = ::onRemoveFromRoom)
                cellsArray += DividerShortSettingCell.Config
            }

            // shouldShowDisconnectDialog() is read once at build time, so the cell keeps that
            // value until the list is rebuilt.
            cellsArray += DeviceDisconnectSettingCell.Config(
                ::onDisconnectDevice,
                sensor.uniqueId,
                sensor.model,
                sensor.zWave,
                shouldShowDisconnectDialog()
            )
            cellsArray += DividerSettingCell.Config
            cellsArray += FWVersionSettingCell.Config(sensor, sensor.model)
        }

        return cellsArray
    }

    /**
     * Ints from the cell are stored as Floats in the copied info, e.g. 18 and 26 become 18.0 and
     * 26.0. No redraw happens if humidityInfo or currentState is null when the end action runs.
     */
    private fun setTempLimits(min: Int, max: Int) {
        simpleSubscribeWithEndAction(
            factory = { humiditySection.setTempLimits(sensor.endpointId, sensor.id, min, max) },
            endAction = {
                sensor.humidityInfo?.let {
                    val newInfo = it.copy(temperatureMinAlarmLimit = min.toFloat(), temperatureMaxAlarmLimit = max.toFloat())
                    // Rebuilding through createSettingsCellsList keeps layout and callbacks the
                    // same as the first build; only the limit values differ.
                    val newSettings = createSettingsCellsList(sensor.copy(info = newInfo))
                    currentState?.let { putState(it.copy(config = newSettings)) }
                }
            }
        )
    }

    /**
     * Follows the same steps as setTempLimits, but sends and copies the humidity min and max
     * instead.
     */
    private fun setHumidityLimits(min: Int, max: Int) {
        simpleSubscribeWithEndAction(
            factory = { humiditySection.setHumidityLimits(sensor.endpointId, sensor.id, min, max) },
            endAction = {
                sensor.humidityInfo?.let {
                    val newInfo = it.copy(humidityMinAlarmLimit = min.toFloat(), humidityMaxAlarmLimit = max.toFloat())
                    val newSettings = createSettingsCellsList(sensor.copy(info = newInfo))
                    currentState?.let { putState(it.copy(config = newSettings)) }
                }
            }
        )
    }
}
