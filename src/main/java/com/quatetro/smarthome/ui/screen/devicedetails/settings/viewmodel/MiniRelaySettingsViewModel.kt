/*
 * Builds the ordered list of setting cells for a two-channel mini relay's settings screen and
 * sends channel renames through the injected mini relay data source. createSettingsCellsList reads
 * the device and its miniRelayInfo to lay out image, location, channel and important-action
 * sections. The two channel name cells call renameChannel. Once the data source call ends,
 * renameChannel rebuilds the cell list with the new name and writes it into the current screen
 * state.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.zWave
import com.quatetro.smarthome.models.device.info.miniRelayInfo
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ChannelsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell

import javax.inject.Inject

/**
 * Only channel renames use miniRelaySection; image, name, room, removal and disconnect actions go
 * through inherited callbacks.
 */
class MiniRelaySettingsViewModel @Inject constructor(private val miniRelaySection: DataSource.MiniRelaySection) : SensorSettingsViewModel() {
    override fun createSettingsCellsList(sensor: UIDevice): List<SettingConfig> {
        val list = mutableListOf<SettingConfig>()
        val info = sensor.miniRelayInfo
        // A device without miniRelayInfo gets an empty list, so not even the image or name cells
        // are shown.
        if (info != null) {
            list.add(
                ImageSettingCell.Config(imageLoader, remoteImagePath = sensor.imageUrl, drawable = sensor.type.placeholder){ postSelectImageEvent(sensor.imageUrl) }
            )
            list.add(TextSettingCell.Config(R.string.locationsetup_location_parameters))
            list.add(DividerSettingCell.Config)
            list.add(NameSettingCell.Config(currentName = sensor.name, callback = this::onRenameListener))
            list.add(DividerShortSettingCell.Config)
            list.add(
                RoomSettingCell.Config(
                    roomName = sensor.roomName,
                    roomId = sensor.roomId
                    , callback = this::onSelectNewRoom
                )
            )
            list.add(DividerSettingCell.Config)
            list.add(TextSettingCell.Config(R.string.humidity_temp_device_settings))
            list.add(DividerSettingCell.Config)
            // Both channel cells share one callback shape, differing only in the isFirstChannel
            // flag passed to renameChannel, so channel 1 here maps to firstChannel = true in the
            // data source call.
            list.add(
                NameSettingCell.Config(
                    currentName = info.channel1Name,
                    callback = { renameChannel(newChannelName = it, isFirstChannel = true) },
                    currentNameRes = R.string.mini_relay_channel_1,
                    title = R.string.mini_relay_settings_channel_name_1,
                    11
                )
            )
            list.add(DividerShortSettingCell.Config)
            list.add(
                NameSettingCell.Config(
                    currentName = info.channel2Name,
                    callback = { renameChannel(newChannelName = it, isFirstChannel = false) },
                    currentNameRes = R.string.mini_relay_channel_2,
                    title = R.string.mini_relay_settings_channel_name_2,
                    11
                )
            )
            list.add(DividerShortSettingCell.Config)
            // Keyed by uniqueId and seeded with the current enabled flag of each channel.
            list.add(
                ChannelsSettingCell.Config(
                    uniqueId = sensor.uniqueId,
                    first = info.channel1Enabled,
                    second = info.channel2Enabled
                )
            )
            list.add(DividerSettingCell.Config)
            list.add(TextSettingCell.Config(R.string.locationsetup_important_actions))
            list.add(DividerSettingCell.Config)
            // The remove action and its short divider are added together, so a device without a
            // room (null or blank roomId) shows neither.
            if (!sensor.roomId.isNullOrBlank()) {
                list.add(RemoveFromRoomSettingCell.Config{ onRemoveFromRoom() })
                list.add(DividerShortSettingCell.Config)
            }
            list.add(
                DeviceDisconnectSettingCell.Config(
                    callback = this::onDisconnectDevice,
                    uniqueId = sensor.uniqueId,
                    model = sensor.model,
                    zWave = sensor.zWave,
                    shouldShowDisconnectDialog = shouldShowDisconnectDialog()
                )
            )
            // Firmware version always closes the list, after the disconnect cell.
            list.add(DividerSettingCell.Config)
            list.add(FWVersionSettingCell.Config(device = sensor, name = sensor.model))
        }
        return list
    }
        /**
         * Runs the rename first and changes the local state only in the end action, so the screen
         * reflects the new name after the request finishes.
         */
        private fun renameChannel(newChannelName: String, isFirstChannel: Boolean) {
        simpleSubscribeWithEndAction({
            miniRelaySection.renameChannel(
                endpointId = sensor.endpointId,
                sensorId = sensor.id,
                firstChannel = isFirstChannel,
                newName = newChannelName
            )
        }, {
            // Only the renamed channel's field changes. Renaming channel 2 to "Lamp" copies the
            // info with channel2Name = "Lamp" and keeps channel1Name as it was.
            val info = if (isFirstChannel)
                sensor.miniRelayInfo?.copy(channel1Name = newChannelName)
            else
                sensor.miniRelayInfo?.copy(channel2Name = newChannelName)
            // With no miniRelayInfo the copy is null and the state is left untouched.
            if (info != null) {
                // The rebuilt list comes from a copy of sensor carrying the new info; sensor
                // itself is not reassigned here, and nothing is written when there is no current
                // state.
                currentState?.let { state ->
                    putState(state.copy(
                        config = createSettingsCellsList(sensor.copy(info = info))
                    ))
                }
            }
        })
    }
}
