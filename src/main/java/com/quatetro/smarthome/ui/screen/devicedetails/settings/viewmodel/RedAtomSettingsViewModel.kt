/*
 * Builds the settings rows for a device: an image row, a location section with name and room, and
 * an important-actions section ending with a firmware version row. Each interactive row is handed
 * a callback inherited from BaseDeviceSettingsViewModel, such as onRenameListener,
 * onSelectNewRoom, onRemoveFromRoom or onDisconnectDevice. This class therefore only decides which
 * rows exist and in what order. The list is rebuilt from the given UIDevice on every call.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell
import java.util.LinkedList
import javax.inject.Inject

class RedAtomSettingsViewModel @Inject constructor() : BaseDeviceSettingsViewModel() {
    /**
     * Returns 12 rows when the device has no room and 14 when it has one. The extra two are the
     * remove-from-room row and its short divider.
     */
    override fun createSettingsCells(device: UIDevice): LinkedList<SettingConfig> {
        val settingsCellList = LinkedList<SettingConfig>()
        settingsCellList.add(
            ImageSettingCell.Config(
                imageLoader,
                null,
                device.imageUrl,
                device.type.placeholder
            ) {
                postSelectImageEvent(device.imageUrl)
            })
        settingsCellList.add(TextSettingCell.Config(R.string.locationsetup_location_parameters))
        settingsCellList.add(DividerSettingCell.Config)
        settingsCellList.add(NameSettingCell.Config(device.name, this::onRenameListener))
        settingsCellList.add(DividerShortSettingCell.Config)
        settingsCellList.add(
            RoomSettingCell.Config(
                device.roomId,
                device.roomName,
                this::onSelectNewRoom
            )
        )
        settingsCellList.add(DividerSettingCell.Config)
        settingsCellList.add(TextSettingCell.Config(R.string.locationsetup_important_actions))
        settingsCellList.add(DividerSettingCell.Config)
        // A null, empty or whitespace-only roomId, such as "  ", counts as no room. Removal is
        // offered only when there is a room to leave.
        if (!device.roomId.isNullOrBlank()) {
            settingsCellList.add(RemoveFromRoomSettingCell.Config(this::onRemoveFromRoom))
            settingsCellList.add(DividerShortSettingCell.Config)
        }
        settingsCellList.add(DeviceDisconnectSettingCell.Config(this::onDisconnectDevice))
        settingsCellList.add(DividerSettingCell.Config)
        // This is the last row, placed after the final divider. It receives the device model as a
        // second argument alongside the whole device.
        settingsCellList.add(FWVersionSettingCell.Config(device, device.model))
        return settingsCellList
    }
}
