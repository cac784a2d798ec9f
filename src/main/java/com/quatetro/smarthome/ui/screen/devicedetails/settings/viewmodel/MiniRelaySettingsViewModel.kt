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

class MiniRelaySettingsViewModel @Inject constructor(private val miniRelaySection: DataSource.MiniRelaySection) : SensorSettingsViewModel() {
    /**
     * Builds the rows in display order. Each section header is placed between two full dividers,
     * and rows inside a section are separated by short dividers.
     */
    override fun createSettingsCellsList(sensor: UIDevice): List<SettingConfig> {
        val list = mutableListOf<SettingConfig>()
        val info = sensor.miniRelayInfo
        // Without mini relay info the list stays empty, so no settings at all are shown for the
        // device.
        if (info != null) {
            list.add(
                ImageSettingCell.Config(imageLoader, url = sensor.imageUrl, placeholder = sensor.type.placeholder){ postSelectImageEvent(sensor.imageUrl) }
            )
            list.add(TextSettingCell.Config(R.string.locationsetup_location_parameters))
            list.add(DividerSettingCell.Config)
            list.add(NameSettingCell.Config(name = sensor.name, onRename = this::onRenameListener))
            list.add(DividerShortSettingCell.Config)
            list.add(
                RoomSettingCell.Config(
                    name = sensor.roomName,
                    roomId = sensor.roomId
                    , onSelectNewRoom = this::onSelectNewRoom
                )
            )
            list.add(DividerSettingCell.Config)
            list.add(TextSettingCell.Config(R.string.humidity_temp_device_settings))
            list.add(DividerSettingCell.Config)
            // Both channel rows reuse NameSettingCell. Renames are routed by isFirstChannel: true
            // means channel 1 and false means channel 2.
            list.add(
                NameSettingCell.Config(
                    name = info.channel1Name,
                    onRename = { renameChannel(newChannelName = it, isFirstChannel = true) },
                    nameKey = R.string.mini_relay_channel_1,
                    descriptionKey = R.string.mini_relay_settings_channel_name_1,
                    11
                )
            )
            list.add(DividerShortSettingCell.Config)
            list.add(
                NameSettingCell.Config(
                    name = info.channel2Name,
                    onRename = { renameChannel(newChannelName = it, isFirstChannel = false) },
                    nameKey = R.string.mini_relay_channel_2,
                    descriptionKey = R.string.mini_relay_settings_channel_name_2,
                    11
                )
            )
            list.add(DividerShortSettingCell.Config)
            list.add(
                ChannelsSettingCell.Config(
                    uniqueId = sensor.uniqueId,
                    channel1Enabled = info.channel1Enabled,
                    channel2Enabled = info.channel2Enabled
                )
            )
            list.add(DividerSettingCell.Config)
            list.add(TextSettingCell.Config(R.string.locationsetup_important_actions))
            list.add(DividerSettingCell.Config)
            // A null or blank roomId means the device has no room, so the remove-from-room row and
            // its divider are left out.
            if (!sensor.roomId.isNullOrBlank()) {
                list.add(RemoveFromRoomSettingCell.Config{ onRemoveFromRoom() })
                list.add(DividerShortSettingCell.Config)
            }
            // The disconnect row is always added whenever mini relay info exists.
            list.add(
                DeviceDisconnectSettingCell.Config(
                    onDisconnectDevice = this::onDisconnectDevice,
                    uniqueId = sensor.uniqueId,
                    model = sensor.model,
                    zWave = sensor.zWave,
                    shouldShowDisconnectDialog = shouldShowDisconnectDialog()
                )
            )
            list.add(DividerSettingCell.Config)
            list.add(FWVersionSettingCell.Config(sensor = sensor, model = sensor.model))
        }
        return list
    }
        private fun renameChannel(newChannelName: String, isFirstChannel: Boolean) {
        simpleSubscribeWithEndAction({
            miniRelaySection.renameChannel(
                endpointId = sensor.endpointId,
                deviceId = sensor.id,
                isFirstChannel = isFirstChannel,
                newChannelName = newChannelName
            )
        }, {
            // Only the renamed channel's name changes in the copy. The other channel's name and
            // both enabled flags keep their current values.
            val info = if (isFirstChannel)
                sensor.miniRelayInfo?.copy(channel1Name = newChannelName)
            else
                sensor.miniRelayInfo?.copy(channel2Name = newChannelName)
            // The list is rebuilt from a copy of the device, so the new name appears without
            // reloading it. If the device has no mini relay info, the shown list is left as it
            // was.
            if (info != null) {
                // With no current state there is nothing to update, and the rebuilt list is
                // dropped.
                currentState?.let { state ->
                    putState(state.copy(
                        items = createSettingsCellsList(sensor.copy(info = info))
                    ))
                }
            }
        })
    }
}
