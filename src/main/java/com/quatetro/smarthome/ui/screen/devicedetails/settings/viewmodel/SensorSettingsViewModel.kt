/*
 * Builds and drives the settings screen for one sensor device. initWith subscribes to the device
 * stream and stores each new device in the sensor field. It then rebuilds the list of setting
 * cells from that device and puts the list into the current state. Each cell gets a callback bound
 * to a method here; those callbacks run use cases against the latest stored sensor. They turn
 * armed-device server errors into specific events. The callbacks read sensor, so they must not run
 * before the first device has been emitted.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import android.content.Context
import com.quatetro.data.util.handleArmedDeviceErrors
import com.quatetro.data.util.getServerError
import com.quatetro.domain.usecase.device.DisconnectSensorUseCase
import com.quatetro.domain.usecase.device.RenameSensorUseCase
import com.quatetro.domain.usecase.device.SetSensorImageUseCase
import com.quatetro.domain.usecase.room.AddSensorToRoomUseCase
import com.quatetro.domain.usecase.room.RemoveSensorFromRoomUseCase
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.parentOnline
import com.quatetro.smarthome.models.device.zWave
import com.quatetro.smarthome.ui.screen.devicedetails.settings.AbsSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.AlarmDelaySettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.SensorNotificationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

/**
 * Open so subclasses can reuse the sensor actions and override createSettingsCellsList.
 */
open class SensorSettingsViewModel @Inject constructor() : AbsSettingsViewModel() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var getDeviceUseCase: GetUIDeviceUseCase

    @Inject
    lateinit var setDeviceImageUseCase: SetSensorImageUseCase

    @Inject
    lateinit var addToRoomUseCase: AddSensorToRoomUseCase

    @Inject
    lateinit var disconnectSensor: DisconnectSensorUseCase

    @Inject
    lateinit var renameSensorUseCase: RenameSensorUseCase

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var removeFromRoomUseCase: RemoveSensorFromRoomUseCase

    /**
     * Holds the most recent device from the stream; every action handler reads ids, room and
     * status from it at click time.
     */
    protected lateinit var sensor: UIDevice

    /**
     * Compares each emission with the previous one, so an unchanged device does not rebuild the
     * cells. The field is assigned before the cells are built, so callbacks in the new list see
     * the same device. The paired device is ignored by the subscriber. If currentState is null,
     * the list is dropped rather than starting a new state.
     */
    override fun initWith(args: SettingsViewModelArgs) {
        getDeviceUseCase.execute(args.uniqueId)
            .distinctUntilChanged()
            .doOnNext { sensor = it }
            .map { createSettingsCellsList(it) to it }
            .subscribeOnIoObserveOnMain()
            .subscribe({ (settingsList, _) -> currentState?.let { putState(it.copy(settingsList, false)) } }, ::handleException).addToClearedDisposable()
    }

    override fun onImageSelected(imageUri: String) {
        simpleSubscribe { setDeviceImageUseCase.execute(sensor.id, imageUri) }
    }

    /**
     * Builds cells in display order; for a Motion sensor in a room the list has 20 entries, while
     * a non-Motion, non-Door sensor with no room has 16 (two fewer for the alarm delay and two
     * fewer for remove-from-room).
     */
    open fun createSettingsCellsList(sensor: UIDevice): List<SettingConfig> {
        val settingsList = mutableListOf<SettingConfig>()

        val imageUrl = sensor.imageUrl
        val defaultResource = sensor.type.placeholder
        // Reads the parameter, not the field, so the picker opens with the image of the device
        // this list was built from.
        val imageClickListener = { postSelectImageEvent(sensor.imageUrl) }
        val imgCell = ImageSettingCell.Config(
            imageLoader,
            null,
            imageUrl,
            defaultResource,
            imageClickListener
        )
        settingsList.add(imgCell)

        settingsList.add(TextSettingCell.Config(R.string.locationsetup_location_parameters))
        settingsList.add(DividerSettingCell.Config)

        settingsList.add(NameSettingCell.Config(sensor.name, ::onRenameListener))
        settingsList.add(DividerShortSettingCell.Config)
        settingsList.add(RoomSettingCell.Config(sensor.roomId, sensor.roomName, ::onSelectNewRoom))
        settingsList.add(DividerSettingCell.Config)

        settingsList.add(TextSettingCell.Config(R.string.sensor_settings))
        settingsList.add(DividerSettingCell.Config)

        settingsList.add(SensorNotificationSettingCell.Config(sensor.uniqueId))

        // Only motion and door sensors get an alarm delay cell; other types skip it and its
        // leading divider.
        if (sensor.type is UIDevice.Type.Motion || sensor.type is UIDevice.Type.Door) {
            settingsList += DividerSettingCell.Config
            settingsList += AlarmDelaySettingCell.Config(
                deviceName = sensor.name,
                endpointId = sensor.endpointId,
                sensorId = sensor.id,
                delay = sensor.alarmDelay
            )
        }
        settingsList.add(DividerSettingCell.Config)

        settingsList.add(TextSettingCell.Config(R.string.locationsetup_important_actions))
        settingsList.add(DividerSettingCell.Config)
        // The remove cell appears only when the sensor has a non-blank room id; onRemoveFromRoom
        // depends on this for its non-null assertion.
        if (!sensor.roomId.isNullOrBlank()) {
            settingsList.add(RemoveFromRoomSettingCell.Config(::onRemoveFromRoom))
            settingsList.add(DividerShortSettingCell.Config)
        }
        // The dialog flag is captured when the list is built; onDisconnectDevice checks it again
        // when the cell is clicked.
        settingsList.add(
            DeviceDisconnectSettingCell.Config(
                ::onDisconnectDevice, sensor.uniqueId, sensor.model,
                zWave = sensor.zWave, shouldShowDisconnectDialog = shouldShowDisconnectDialog()
            )
        )
        settingsList.add(DividerSettingCell.Config)

        settingsList.add(FWVersionSettingCell.Config(sensor, sensor.model))
        return settingsList
    }

    /**
     * The rename targets the endpoint id and device id pair, not the unique id used to load the
     * device.
     */
    protected fun onRenameListener(newName: String) {
        simpleSubscribe { renameSensorUseCase.execute(sensor.endpointId, sensor.id, newName) }
    }

    /**
     * Choosing the room the sensor is already in sends no request; errors are reported with the
     * chosen room's name.
     */
    protected fun onSelectNewRoom(roomId: String, roomName: String) {
        if (sensor.roomId == roomId) {
            return
        }
        simpleSubscribeWithError(
            factory = { addToRoomUseCase.execute(roomId, sensor.endpointId, sensor.id) },
            onError = { showRoomSelectError(it, roomName) }
        )
    }

    protected fun onRemoveFromRoom() {
        // Location and room are read at click time. The non-null assertion holds only because the
        // remove cell is built for sensors with a room.
        val locationId = sensor.locationId
        val roomId = sensor.roomId!!
        simpleSubscribeWithError(
            factory = { removeFromRoomUseCase.execute(locationId, roomId, sensor.endpointId, sensor.id) },
            onError = {
                hideProgress()
                it.getServerError().handleArmedDeviceErrors(onArmedSensorError = { postEvent(Event.MoveArmedDeviceError(sensor.name)) },
                    onArmedRoomError = { postEvent(Event.MoveDeviceIntoArmedRoomError(sensor.roomName ?: "")) },
                    onArmedLocationError = { postEvent(Event.MoveArmedDeviceError(sensor.name)) },
                    onUnknownError = { handleException(it) })
            }
        )
    }

    /**
     * The online and firmware state is checked again at click time, because it may have changed
     * since the cell was built.
     */
    protected fun onDisconnectDevice() {
        if (shouldShowDisconnectDialog()) {
            showProgress()
            disconnectSensor.execute(sensor.endpointId, sensor.id).subscribeOnIoObserveOnMain().subscribe(
                { onDeviceDisconnected() },
                {
                    hideProgress()
                    // Armed sensor or location errors produce the disconnect-specific event, while
                    // an armed room reuses the move error with the current room name; anything
                    // else goes to handleException.
                    it.getServerError().handleArmedDeviceErrors(onArmedSensorError = { postEvent(Event.DisconnectArmedDeviceError(sensor.name)) },
                        onArmedRoomError = { postEvent(Event.MoveDeviceIntoArmedRoomError(sensor.roomName ?: "")) },
                        onArmedLocationError = { postEvent(Event.DisconnectArmedDeviceError(sensor.name)) },
                        onUnknownError = { handleException(it) })
                }
            ).addToClearedDisposable()
        } else {
            showNotAvailableError()
        }
    }

    /**
     * Disconnect is allowed only while the parent is online and no firmware update is running.
     */
    protected fun shouldShowDisconnectDialog() = sensor.parentOnline && !sensor.firmwareUpdate

    /**
     * Offline is checked first, so when the parent is both offline and updating, only the offline
     * message is posted.
     */
    private fun showNotAvailableError() {
        if (!sensor.parentOnline) {
            postEvent(Event.MessageEvent(R.string.devicedetails_settings_disconnect_denied_master_offline))
        } else if (sensor.firmwareUpdate) {
            postEvent(Event.MessageEvent(R.string.devicedetails_settings_disconnect_denied_master_upadting))
        }
    }

    /**
     * Shares the armed-error mapping with onRemoveFromRoom, but the armed-room message names the
     * target room instead of the current one.
     */
    private fun showRoomSelectError(it: Throwable, roomName: String) {
        hideProgress()
        it.getServerError().handleArmedDeviceErrors(onArmedSensorError = { postEvent(Event.MoveArmedDeviceError(sensor.name)) },
            onArmedRoomError = { postEvent(Event.MoveDeviceIntoArmedRoomError(roomName)) },
            onArmedLocationError = { postEvent(Event.MoveArmedDeviceError(sensor.name)) },
            onUnknownError = { handleException(it) })
    }

    /**
     * After a successful disconnect the screen leaves for the main screen, since the device no
     * longer exists there.
     */
    private fun onDeviceDisconnected() {
        hideProgress()
        postEvent(Event.OpenMainScreen)
    }
}
