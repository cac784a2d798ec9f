/*
 * Builds the settings screen for a Z-Wave power plug as an ordered list of cell configs, and
 * handles edits to its maximum power and default state. createSettingsCellsList reads the device's
 * Z-Wave power plug info and configuration, then lays out cells for image, name, room, power,
 * notification, removal, disconnect and firmware, separated by dividers. A max-power or
 * default-state edit runs the matching use case through simpleSubscribeWithEndAction. When that
 * finishes, the end action rebuilds the list from a copy of the device holding the new value and
 * puts it into the current state.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.models.location.DeviceConfig
import com.quatetro.domain.usecase.powerplug.PowerPlugData
import com.quatetro.domain.usecase.powerplug.PowerPlugDefaultStateUseCase
import com.quatetro.domain.usecase.powerplug.PowerPlugMaxPowerUseCase
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.powerPlugInfo
import com.quatetro.smarthome.models.device.info.powerPlugZwaveInfo
import com.quatetro.smarthome.ui.screen.devicedetails.settings.AbsSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PLDefaultStateSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PLMaxPowerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PowerPlugNotificationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell

import javax.inject.Inject

/**
 * The two use cases are injected and used only by the edit handlers below; the rest of the screen
 * behaviour comes from SensorSettingsViewModel.
 */
class PowerPlugZwaveSettingsViewModel @Inject constructor(
    private val setMaxPowerUseCase: PowerPlugMaxPowerUseCase,
    private val setDefaultState: PowerPlugDefaultStateUseCase
) :
    SensorSettingsViewModel() {

    /**
     * Returns an empty list when the device has no Z-Wave power plug info, so no cells are shown
     * for it.
     */
    override fun createSettingsCellsList(sensor: UIDevice): List<SettingConfig> {
        val list = mutableListOf<SettingConfig>()
        val deviceInfo = sensor.powerPlugZwaveInfo ?: return list

        // Tapping the image posts a select-image event with the current image URL; the device
        // type's placeholder drawable stands in when there is no remote image.
        list.add(ImageSettingCell.Config(imageLoader, remoteImagePath = sensor.imageUrl, drawable = sensor.type.placeholder) { postSelectImageEvent(sensor.imageUrl) })
        list.add(TextSettingCell.Config(R.string.locationsetup_location_parameters))

        list.add(DividerSettingCell.Config)
        list.add(NameSettingCell.Config(sensor.name, ::onRenameListener))
        list.add(DividerShortSettingCell.Config)
        list.add(RoomSettingCell.Config(sensor.roomId, sensor.roomName, { roomId, newName ->
            onSelectNewRoom(roomId, newName)
        }))


        list.add(DividerSettingCell.Config)
        list.add(TextSettingCell.Config(R.string.powerplug_settings_title))
        list.add(DividerSettingCell.Config)
        // Falls back to a 100..3000 range when the device has no Z-Wave power plug configuration
        list.add(PLMaxPowerSettingCell.Config(deviceInfo.maxPower, min = (sensor.configuration as? DeviceConfig.PowerPlugZwave)?.minPower?.toFloat() ?: 100.0f, max = (sensor.configuration as? DeviceConfig.PowerPlugZwave)?.maxPower?.toFloat() ?: 3000.0f, true, ::onSetMaxPower))
        list.add(DividerShortSettingCell.Config)
        list.add(PLDefaultStateSettingCell.Config(deviceInfo.defaultState, ::onSetDefaultState, true))

        val uniqueId = sensor.uniqueId
        list.add(DividerShortSettingCell.Config)
        // The notification cell gets only the device's uniqueId.
        list.add(PowerPlugNotificationSettingCell.Config(uniqueId))

        list.add(DividerSettingCell.Config)
        list.add(TextSettingCell.Config(R.string.locationsetup_important_actions))
        list.add(DividerSettingCell.Config)


        // The remove-from-room cell and its divider are added only when the room id is neither
        // null nor blank, so a room id of "  " hides them.
        if (!sensor.roomId.isNullOrBlank()) {
            list.add(RemoveFromRoomSettingCell.Config(::onRemoveFromRoom))
            list.add(DividerShortSettingCell.Config)
        }
        // The cell is marked as Z-Wave, and whether it asks for confirmation is decided by
        // shouldShowDisconnectDialog when the list is built.
        list.add(DeviceDisconnectSettingCell.Config(::onDisconnectDevice, sensor.uniqueId, sensor.type.model, zWave = true, shouldShowDisconnectDialog = shouldShowDisconnectDialog()))
        list.add(DividerSettingCell.Config)
        list.add(FWVersionSettingCell.Config(sensor, sensor.model))

        return list
    }

    /**
     * The cell list is rebuilt only after the use case call ends, and only when the device still
     * has Z-Wave power plug info.
     */
    private fun onSetMaxPower(maxPower: Int) {
        simpleSubscribeWithEndAction(
            factory = {
                setMaxPowerUseCase.execute(sensor.endpointId, sensor.id, maxPower)
            },
            endAction = {
                val pp = sensor.powerPlugZwaveInfo?.copy(maxPower = maxPower)
                if (pp != null) {
                    // With no current state, the rebuilt list is dropped. The sensor property
                    // itself is not reassigned here; only the copy passed to
                    // createSettingsCellsList carries the new max power.
                    currentState?.let {
                        putState(
                            it.copy(
                                config = createSettingsCellsList(
                                    sensor.copy(info = pp)
                                )
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * This follows the same flow as onSetMaxPower, but for the state the plug takes on power-up.
     * It sends the chosen value to setDefaultState, then shows it in a rebuilt list.
     */
    private fun onSetDefaultState(ds: PowerPlugData.DefaultState) {
        simpleSubscribeWithEndAction(
            factory = {
                setDefaultState.execute(sensor.endpointId, sensor.id, ds)
            },
            endAction = {
                val pp = sensor.powerPlugZwaveInfo?.copy(defaultState = ds)
                if (pp != null) {
                    // Without a current state nothing is put. As with max power, only the device
                    // copy used for the rebuild holds the new default state.
                    currentState?.let {
                        putState(
                            it.copy(
                                config = createSettingsCellsList(
                                    sensor.copy(info = pp)
                                )
                            )
                        )
                    }
                }
            }
        )
    }
}
