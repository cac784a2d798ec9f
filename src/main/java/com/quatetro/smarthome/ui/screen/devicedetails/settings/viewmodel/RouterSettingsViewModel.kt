/*
 * Builds the settings rows for a router device, where the rows shown depend on the device's
 * current state. A siren section appears only when the siren is available, the device is online
 * and no firmware update is flagged. A reboot row appears only when the device is online, and a
 * remove-from-room row only when a room is set. All row callbacks are inherited from
 * BaseDeviceSettingsViewModel, so this class only chooses and orders rows.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.models.device.sirenAvailable
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RebootDeviceSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.SirenSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell
import java.util.ArrayList
import javax.inject.Inject

class RouterSettingsViewModel @Inject constructor() : BaseDeviceSettingsViewModel() {

    /**
     * The row count ranges from 12 (offline, no room, no siren section) to 20 (all optional groups
     * present). The siren section adds 4 rows, and the remove-from-room and reboot groups add 2
     * each.
     */
    override fun createSettingsCells(device: UIDevice): ArrayList<SettingConfig> {
        val settingsCellList = arrayListOf<SettingConfig>()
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
        // The value is read once and reused in both the condition and the SirenSettingCell
        // argument. Since the cell is only built inside the if, it is always given true.
        val sirenAvailability = device.sirenAvailable
        // Example: an online router with sirenAvailable true but firmwareUpdate true gets no siren
        // section. It still gets the reboot row below, because that row checks only online.
        if (sirenAvailability && device.online && !device.firmwareUpdate) {
            settingsCellList.add(TextSettingCell.Config(R.string.router_settings))
            settingsCellList.add(DividerSettingCell.Config)
            settingsCellList.add(
                SirenSettingCell.Config(
                    device.uniqueId,
                    device.name,
                    sirenAvailability
                )
            )
            settingsCellList.add(DividerSettingCell.Config)
        }
        settingsCellList.add(TextSettingCell.Config(R.string.locationsetup_important_actions))
        settingsCellList.add(DividerSettingCell.Config)
        // A null or blank roomId means no room, so the remove row and its short divider are
        // skipped.
        if (!device.roomId.isNullOrBlank()) {
            settingsCellList.add(RemoveFromRoomSettingCell.Config(this::onRemoveFromRoom))
            settingsCellList.add(DividerShortSettingCell.Config)
        }
        // Offline devices get no reboot row, while the disconnect row below is added in every
        // state.
        if (device.online) {
            settingsCellList.add(RebootDeviceSettingCell.Config(this::onReboot))
            settingsCellList.add(DividerShortSettingCell.Config)
        }
        settingsCellList.add(DeviceDisconnectSettingCell.Config(this::onDisconnectDevice))
        settingsCellList.add(DividerSettingCell.Config)
        // Unlike the RedAtom list, this row is given only the device, with no separate model
        // argument.
        settingsCellList.add(FWVersionSettingCell.Config(device))
        return settingsCellList
    }
}
