/*
 * Builds a heater's settings screen as an ordered list of cell configs, and sends temperature
 * scale changes to the heater data section. createSettingsCells reads a UIDevice and gives each
 * interactive cell a callback bound to this view model. Rename, room change, removal and
 * disconnect go to handlers not declared in this class, while scale picks go to setScale. The
 * injected HeaterSection is used only by setScale.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.info.measurement
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TempScaleSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell

import java.util.LinkedList

import javax.inject.Inject

class HeaterSettingsViewModel @Inject constructor(
    private val section: DataSource.HeaterSection
) : BaseDeviceSettingsViewModel() {

    /**
     * The order of additions is the on-screen order: image, then a location group (name, room),
     * then a heater group (temperature scale), then important actions, then firmware version, with
     * full-width dividers separating the groups.
     */
    override fun createSettingsCells(device: UIDevice): List<SettingConfig> {
        val list = LinkedList<SettingConfig>()

        // Tapping the image posts a select-image event carrying the current image URL, and the
        // device type's placeholder is passed alongside the remote path.
        list.add(
            ImageSettingCell.Config(
                imageLoader,
                remoteImagePath = device.imageUrl,
                drawable = device.type.placeholder
            ) { postSelectImageEvent(device.imageUrl) })

        list.add(TextSettingCell.Config(R.string.locationsetup_location_parameters))
        list.add(DividerSettingCell.Config)
        list.add(NameSettingCell.Config(device.name, this::onRenameListener))
        list.add(DividerShortSettingCell.Config)
        list.add(RoomSettingCell.Config(device.roomId, device.roomName, this::onSelectNewRoom))


        list.add(DividerSettingCell.Config)
        list.add(TextSettingCell.Config(R.string.heater_settings))
        list.add(DividerSettingCell.Config)

        list.add(TempScaleSettingCell.Config(device.measurement, this::setScale))

        list.add(DividerSettingCell.Config)
        list.add(TextSettingCell.Config(R.string.locationsetup_important_actions))
        list.add(DividerSettingCell.Config)

        // The remove-from-room cell and its short divider appear only when roomId is non-blank, so
        // a null, empty or whitespace id leaves disconnect directly under the actions header.
        if (!device.roomId.isNullOrBlank()) {
            list.add(
                RemoveFromRoomSettingCell.Config(
                    this::onRemoveFromRoom
                )
            )
            list.add(DividerShortSettingCell.Config)
        }
        list.add(
            DeviceDisconnectSettingCell.Config(
                this::onDisconnectDevice
            )
        )

        list.add(DividerSettingCell.Config)

        // The firmware cell receives both the whole device and its model.
        list.add(FWVersionSettingCell.Config(device, device.model))

        return list
    }

    private fun setScale(tempScale: TempScale) {
        // Here device is a member property, not the parameter of createSettingsCells, so its
        // endpointId picks which heater gets the new scale.
        simpleSubscribe { section.setScale(device.endpointId, tempScale) }
    }
}
