/*
 * Builds the ordered list of setting-cell configs for one device's settings screen; the inherited
 * base class consumes the list. Headers split it into three sections: location parameters (name,
 * room), power plug settings (hazard devices, notifications) and important actions (remove from
 * room, disconnect), followed by a firmware version cell. A full divider follows each header and
 * separates the sections, while a short divider separates rows within a section. Taps are routed
 * through function references to handlers that this class does not declare, so they come from the
 * base class.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.HazardDeviceSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PowerPlugNotificationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell

import javax.inject.Inject

/**
 * Has no injected dependencies; it only supplies the cell list, and it relies on the base class
 * for imageLoader and the event handlers.
 */
class PowerPlugWifiSettingsViewModel @Inject constructor(): BaseDeviceSettingsViewModel() {

    /**
     * Each call creates a new list from the device passed in, so the cells reflect that device's
     * state at the time of the call.
     */
    override fun createSettingsCells(device: UIDevice): List<SettingConfig> {
        val deviceSettingsConfigs = mutableListOf<SettingConfig>()

        // The remote image is shown with the device type's placeholder drawable; a tap posts a
        // select-image event carrying the device's current image URL.
        deviceSettingsConfigs.add(
            ImageSettingCell.Config(
                imageLoader,
                null,
                remoteImagePath = device.imageUrl,
                drawable = device.type.placeholder,
                callback = { postSelectImageEvent(device.imageUrl) }
            )
        )

        deviceSettingsConfigs.add(
            TextSettingCell.Config(
                R.string.locationsetup_location_parameters
            )
        )

        deviceSettingsConfigs.add(
            DividerSettingCell.Config
        )

        deviceSettingsConfigs.add(
            NameSettingCell.Config(
                currentName = device.name,
                callback = ::onRenameListener
            )
        )

        deviceSettingsConfigs.add(
            DividerShortSettingCell.Config
        )

        deviceSettingsConfigs.add(
            RoomSettingCell.Config(
                roomId = device.roomId,
                roomName = device.roomName,
                callback = ::onSelectNewRoom
            )
        )

        deviceSettingsConfigs.add(
            DividerSettingCell.Config
        )

        deviceSettingsConfigs.add(
            TextSettingCell.Config(
                R.string.powerplug_settings_title
            )
        )

        deviceSettingsConfigs.add(
            DividerSettingCell.Config
        )

        // The hazard cell and its short divider are added together. With an empty hazardDevices
        // list, the notification cell sits directly under the settings header's divider.
        if (!device.hazardDevices.isEmpty()) {
            deviceSettingsConfigs.add(
                HazardDeviceSettingCell.Config(
                    usedHazardDevice = device.usedHazardDevice,
                    hazardDevices = device.hazardDevices,
                    endpointId = device.endpointId
                )
            )

            deviceSettingsConfigs.add(
                DividerShortSettingCell.Config
            )
        }

        deviceSettingsConfigs.add(
            PowerPlugNotificationSettingCell.Config(
                uniqueId = device.uniqueId
            )
        )

        deviceSettingsConfigs.add(
            DividerSettingCell.Config
        )

        deviceSettingsConfigs.add(
            TextSettingCell.Config(
                R.string.locationsetup_important_actions
            )
        )

        deviceSettingsConfigs.add(
            DividerSettingCell.Config
        )

        // A roomId that is null, empty or only whitespace (for example "  ") leaves out both the
        // remove-from-room cell and its short divider, so the disconnect cell directly follows the
        // actions header's divider.
        if (!device.roomId.isNullOrBlank()) {
            deviceSettingsConfigs.add(
                RemoveFromRoomSettingCell.Config(
                    ::onRemoveFromRoom
                )
            )

            deviceSettingsConfigs.add(
                DividerShortSettingCell.Config
            )
        }

        deviceSettingsConfigs.add(
            DeviceDisconnectSettingCell.Config(
                ::onDisconnectDevice
            )
        )

        deviceSettingsConfigs.add(
            DividerSettingCell.Config
        )

        // Receives the whole device and uses the device model as its displayed name.
        deviceSettingsConfigs.add(
            FWVersionSettingCell.Config(
                device = device,
                name = device.model
            )
        )

        return deviceSettingsConfigs
    }
}
