/*
 * Builds the fixed list of settings rows for a remote-control device and handles deleting it.
 * createSettingsCellsList returns the same eleven rows for every device. The image row is wired to
 * postSelectImageEvent, the name row to onRenameListener and the delete row to onDeleteControl.
 * The room row uses the unclickable variant, so the room cannot be changed from this list.
 * Deleting shows progress and runs the delete use case. On success it hides progress and posts
 * OpenMainScreen.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.usecase.redatom.RedAtomDeleteRemoteUseCase
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.devicedetails.settings.AbsSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeleteRemoteControlSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCellUnclickable
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import java.util.LinkedList
import javax.inject.Inject

class RedAtomControlSettingsViewModel @Inject constructor(
    private val deleteRemote: RedAtomDeleteRemoteUseCase) : SensorSettingsViewModel() {

    /**
     * Rows come back in the order they are added. Full dividers separate the sections, and the
     * short divider sits between the name and room rows inside the location section.
     */
    override fun createSettingsCellsList(sensor: UIDevice): List<SettingConfig> {
        val settingsCellList = LinkedList<SettingConfig>()
        settingsCellList.add(
            ImageSettingCell.Config(
                imageLoader,
                null,
                sensor.imageUrl,
                sensor.type.placeholder
            ) {
                postSelectImageEvent(sensor.imageUrl)
            })
        settingsCellList.add(TextSettingCell.Config(R.string.locationsetup_location_parameters))
        settingsCellList.add(DividerSettingCell.Config)
        settingsCellList.add(NameSettingCell.Config(sensor.name, this::onRenameListener))
        settingsCellList.add(DividerShortSettingCell.Config)
        settingsCellList.add(RoomSettingCellUnclickable.Config(sensor.roomName))
        settingsCellList.add(DividerSettingCell.Config)
        settingsCellList.add(TextSettingCell.Config(R.string.locationsetup_important_actions))
        settingsCellList.add(DividerSettingCell.Config)
        settingsCellList.add(DeleteRemoteControlSettingCell.Config(this::onDeleteControl))
        settingsCellList.add(DividerSettingCell.Config)
        return settingsCellList
    }

    private fun onDeleteControl() {
        showProgress()
        // This uses the view model's own sensor property, not the parameter of
        // createSettingsCellsList, so it acts on whatever device the base class holds when the row
        // is tapped. Failures are passed to handleException, and the subscription is registered
        // through addToClearedDisposable.
        deleteRemote.execute(sensor.endpointId, sensor.id)
            .subscribeOnIoObserveOnMain()
            .subscribe({ onDeviceDeleted() }, this::handleException).addToClearedDisposable()
    }

    /**
     * This runs only after the delete use case completes successfully, so the move to the main
     * screen happens only once the remote is gone.
     */
    private fun onDeviceDeleted() {
        hideProgress()
        postEvent(AbsSettingsViewModel.Event.OpenMainScreen)
    }
}
