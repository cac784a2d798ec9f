/*
 * Builds the settings screen for a camera device as a flat list of cell configs, and handles the
 * edits those cells report back. createSettingsCells assembles the header, parameter, recording,
 * notification, action and footer sections. Some cells are added only when the device's firmware,
 * camera info, room or online state allows them. Recording-destination and forced-duration changes
 * are written through the data layer, then the device stream is watched until it reports the new
 * value, with a twelve-second limit. Resolution is stored locally, and the cell list is rebuilt at
 * once.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.camera.SourceTypeForced
import com.quatetro.domain.models.extra.DeviceFirmwareVersion
import com.quatetro.domain.models.video.Resolution
import com.quatetro.domain.models.video.VideoDuration
import com.quatetro.domain.usecase.records.SaveRecordSettingUseCase
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.cameraInfo
import com.quatetro.smarthome.models.device.info.saveForcedTo
import com.quatetro.smarthome.models.device.info.saveTo
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.AlarmDelaySettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.CameraForcedRecordsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.CameraNotificationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.CameraRecordsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ForcedVideoDurationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RebootDeviceSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ResolutionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CameraSettingsViewModel @Inject constructor(
    private val localDataVideoInteractor: LocalDataVideoInteractor,
    private val setSaveToSetting: SaveRecordSettingUseCase,
    private val cameraSection: DataSource.CameraSection
) : BaseDeviceSettingsViewModel() {

    /**
     * Resolution is kept per endpoint in the local video interactor rather than in the device
     * model, so reads and writes are keyed by the current device's endpoint id.
     */
    private fun getCurrentResolution(): Resolution = localDataVideoInteractor.getResolution(device.endpointId)
    private fun setCurrentResolution(value: Resolution) = localDataVideoInteractor.setResolution(device.endpointId, value)

    /**
     * Every enum constant is offered as a choice, in declaration order.
     */
    private val resolutions: List<Resolution> = Resolution.values().toList()
    private val videoDurations: List<VideoDuration> = VideoDuration.values().toList()

    /**
     * The order of the add calls is the on-screen order. Dividers are cells of their own, so each
     * optional cell adds its own short divider before it and leaves no stray spacing when it is
     * skipped.
     */
    override fun createSettingsCells(device: UIDevice): List<SettingConfig> {
        return mutableListOf<SettingConfig>().apply {
            add(
                ImageSettingCell.Config(
                    imageLoader,
                    null,
                    device.imageUrl,
                    device.type.placeholder
                ) { postSelectImageEvent(device.imageUrl) }
            )

            /** body */
            add(TextSettingCell.Config(R.string.locationsetup_location_parameters))
            add(DividerSettingCell.Config)
            add(NameSettingCell.Config(device.name, this@CameraSettingsViewModel::onRenameListener))
            add(DividerShortSettingCell.Config)
            add(RoomSettingCell.Config(device.roomId, device.roomName, this@CameraSettingsViewModel::onSelectNewRoom))
            add(DividerSettingCell.Config)

            add(TextSettingCell.Config(R.string.humidity_temp_device_settings))
            add(DividerSettingCell.Config)
            // The selected resolution is read anew on every rebuild, which is how a change made in
            // onResolution shows up in the list.
            add(ResolutionSettingCell.Config(
                selectedResolution = getCurrentResolution(),
                availableResolutions = resolutions,
                callback = this@CameraSettingsViewModel::onResolution)
            )

            // Whether the records-destination cell appears depends only on the firmware version
            // parsed from the device, not on its camera info.
            if (device.hasCloudStorage()) {
                add(DividerShortSettingCell.Config)
                add(CameraRecordsSettingCell.Config(
                    device.saveTo,
                    ::onSaveTo
                ))
            }
            // A null cameraInfo or a null duration list becomes an empty list here, so the forced
            // recording cells appear only when the camera lists at least one duration.
            val forcedSettings = device.cameraInfo?.availableDurations.orEmpty()
            if (forcedSettings.isNotEmpty()) {
                add(DividerShortSettingCell.Config)
                add(CameraForcedRecordsSettingCell.Config(
                    device.saveForcedTo,
                    DeviceFirmwareVersion.fromString(device.firmwareVersion),
                    ::onSaveForcedTo
                ))
                add(DividerShortSettingCell.Config)
                // When the device reports no current duration, DURATION_30 is shown as selected.
                // The forced destination is passed in alongside the full duration list.
                add(ForcedVideoDurationSettingCell.Config(
                    device.cameraInfo?.currentVideoDuration ?: VideoDuration.DURATION_30,
                    videoDurations,
                    device.saveForcedTo,
                    ::onVideoDuration
                ))
            }

            add(DividerShortSettingCell.Config)
            add(CameraNotificationSettingCell.Config(endpointId = device.endpointId))

            add(DividerShortSettingCell.Config)
            add(AlarmDelaySettingCell.Config(device.name, device.endpointId, null, device.alarmDelay))

            /** important actions */
            add(DividerSettingCell.Config)
            add(TextSettingCell.Config(R.string.locationsetup_important_actions))
            add(DividerSettingCell.Config)
            // Null, empty and whitespace-only room ids all count as no room, so the
            // remove-from-room action is hidden for them.
            if (!device.roomId.isNullOrBlank()) {
                add(RemoveFromRoomSettingCell.Config(callback = this@CameraSettingsViewModel::onRemoveFromRoom))
                add(DividerShortSettingCell.Config)
            }
            // Reboot is offered only while the device is online. The disconnect action below is
            // always present.
            if (device.online) {
                add(RebootDeviceSettingCell.Config(callback = this@CameraSettingsViewModel::onReboot))
                add(DividerShortSettingCell.Config)
            }
            add(DeviceDisconnectSettingCell.Config(this@CameraSettingsViewModel::onDisconnectDevice))

            /** footer */
            add(DividerSettingCell.Config)
            add(FWVersionSettingCell.Config(device))
        }
    }

    /**
     * Writes the setting, then re-reads the device until its camera info reports the chosen
     * source. The first matching emission completes the chain. The cast requires the device info
     * to be CameraInfo. The timeout wraps the whole chain, write included, so a device that never
     * reports the value fails after 12 seconds.
     */
    private fun onSaveTo(sourceType: SourceType) = simpleSubscribe {
        setSaveToSetting.execute(device.id, device.endpointId, sourceType)
            .andThen(getDeviceUseCase.execute(device.uniqueId))
            .filter { (it.info as DeviceInfo.CameraInfo).saveTo == sourceType }
            .firstOrError()
            .ignoreElement()
            .timeout(12L, TimeUnit.SECONDS)
    }

    /**
     * Same write-then-confirm pattern as onSaveTo, but the forced destination is written through
     * the camera section and checked against saveForcedTo.
     */
    private fun onSaveForcedTo(sourceType: SourceTypeForced) = simpleSubscribe {
        cameraSection.setSaveToForced(device.endpointId, sourceType)
            .andThen(getDeviceUseCase.execute(device.uniqueId))
            .filter { (it.info as DeviceInfo.CameraInfo).saveForcedTo == sourceType }
            .firstOrError()
            .ignoreElement()
            .timeout(12L, TimeUnit.SECONDS)
    }

    /**
     * Purely local and synchronous. The new value is stored first, so the rebuilt cells read it
     * back. If there is no current state yet, nothing is posted.
     */
    private fun onResolution(resolution: Resolution) {
        setCurrentResolution(resolution)
        currentState?.copy(createSettingsCells(device))?.let(::putState)
    }

    /**
     * Same confirm-by-polling pattern, matching currentVideoDuration. The device stream refreshes
     * the cell once the camera reports the new duration.
     */
    private fun onVideoDuration(videoDuration: VideoDuration) = simpleSubscribe {
        cameraSection.setForcedVideoDuration(device.endpointId, videoDuration)
            .andThen(getDeviceUseCase.execute(device.uniqueId))
            .filter { (it.info as DeviceInfo.CameraInfo).currentVideoDuration == videoDuration }
            .firstOrError()
            .ignoreElement()
            .timeout(12L, TimeUnit.SECONDS)
    }

    // Cloud recording is offered only on firmware newer than 1.0.42
    private fun UIDevice.hasCloudStorage(): Boolean {
        return DeviceFirmwareVersion.fromString(firmwareVersion)
            .isNewerThan(DeviceFirmwareVersion(1, 0, 42))
    }
}
