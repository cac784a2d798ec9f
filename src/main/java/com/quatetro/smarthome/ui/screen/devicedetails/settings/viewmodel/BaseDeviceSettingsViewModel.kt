/*
 * Runs a device settings screen. It loads one device by id, keeps the latest copy in a field,
 * turns that copy into an ordered list of setting cells, and sends each cell's callback to a use
 * case that renames, moves, reboots or disconnects the device. initWith must run first, because
 * every action reads the lateinit device field that its stream fills. Failures from moves and
 * disconnects are sorted by armed-state error kind into specific screen events; anything else goes
 * to handleException. Each subscription is registered for disposal when the view model is cleared.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.data.util.getServerError
import com.quatetro.data.util.handleArmedDeviceErrors
import com.quatetro.domain.usecase.device.DisconnectDeviceUseCase
import com.quatetro.domain.usecase.device.RebootDeviceUseCase
import com.quatetro.domain.usecase.device.RenameDeviceUseCase
import com.quatetro.domain.usecase.device.SetDeviceImageUseCase
import com.quatetro.domain.usecase.device.SetDeviceLocationUseCase
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase
import com.quatetro.domain.usecase.room.AddDeviceToRoomUseCase
import com.quatetro.domain.usecase.room.RemoveDeviceFromRoomUseCase
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.ui.screen.devicedetails.settings.AbsSettingsViewModel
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
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Open so subclasses can override createSettingsCells. Dependencies are field-injected, so they
 * are not available inside the constructor.
 */
open class BaseDeviceSettingsViewModel @Inject constructor() : AbsSettingsViewModel() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var getDeviceUseCase: GetUIDeviceUseCase

    @Inject
    lateinit var renameDeviceUseCase: RenameDeviceUseCase

    @Inject
    lateinit var addToRoomUseCase: AddDeviceToRoomUseCase

    @Inject
    lateinit var removeFromRoomUseCase: RemoveDeviceFromRoomUseCase

    @Inject
    lateinit var rebootDeviceUseCase: RebootDeviceUseCase

    @Inject
    lateinit var disconnectDeviceUseCase: DisconnectDeviceUseCase

    @Inject
    lateinit var setDeviceImageUseCase: SetDeviceImageUseCase

    @Inject
    lateinit var setDeviceLocation: SetDeviceLocationUseCase

    @Inject
    lateinit var refreshLocationsUseCase: RefreshLocationsUseCase

    @Inject
    lateinit var setCurrentLocationId: SetCurrentLocationIdUseCase

    /**
     * Assigned only on the main thread by the initWith stream, so reading it before the first
     * emission throws. Actions read it when they are called, so they act on the most recently
     * emitted device.
     */
    protected lateinit var device: UIDevice

    override fun initWith(args: SettingsViewModelArgs) {
        // A null uniqueId throws IllegalArgumentException here, before any subscription is made.
        val deviceId = requireNotNull(args.uniqueId)
        // Consecutive equal devices are skipped, so the cells are rebuilt only when the device
        // actually changes. Each emission is stored on the main thread, then turned into cells on
        // the io scheduler before the result is delivered.
        val disposable = getDeviceUseCase.execute(deviceId)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The field is set before the cells are built, so the callbacks attached to
                    // those cells act on this same device.
                    device = it
                }
                .observeOn(Schedulers.io())
                .map { createSettingsCells(it) to it }
                .subscribeOnIoObserveOnMain()
                .subscribe({ (settings, _) ->
                    currentState?.apply {
                        // The update only happens when a state already exists; if currentState is
                        // null, the new cells are dropped. Otherwise the state gets the new cell
                        // list and false as the second copy argument.
                        putState(copy(settings, false))
                    }
                }, this@BaseDeviceSettingsViewModel::handleException)

        disposable.addToClearedDisposable()
    }

    override fun onImageSelected(imageUri: String) {
        // Uses the endpointId of the device held when the image is picked.
        simpleSubscribe { setDeviceImageUseCase.execute(device.endpointId, imageUri) }
    }

    /**
     * The order of the cells fixes the screen layout. There are always 12 base cells, and the
     * remove and reboot blocks add 2 each. For example, an online device with no room gives image,
     * header, divider, name, short divider, room, divider, header, divider, reboot, short divider,
     * disconnect, divider, firmware, which is 14 cells.
     */
    protected open fun createSettingsCells(device: UIDevice): List<SettingConfig> {
        val cells = ArrayList<SettingConfig>()
        val imageUrl = device.imageUrl
        val name = device.name
        val type = device.type

        cells.add(
                ImageSettingCell.Config(
                        imageLoader,
                        null,
                        imageUrl,
                        type.placeholder,
                        { postSelectImageEvent(device.imageUrl) })
        )
        cells.add(TextSettingCell.Config(R.string.locationsetup_location_parameters))
        cells.add(DividerSettingCell.Config)
        cells.add(NameSettingCell.Config(name, this::onRenameListener))
        cells.add(DividerShortSettingCell.Config)
        val roomId = device.roomId
        cells.add(RoomSettingCell.Config(roomId, device.roomName, this::onSelectNewRoom))
        cells.add(DividerSettingCell.Config)
        cells.add(TextSettingCell.Config(R.string.locationsetup_important_actions))
        cells.add(DividerSettingCell.Config)
        // A blank room id counts as no room, so the remove action is offered only for a real room
        // id. onRemoveFromRoom depends on this, because it asserts roomId is non-null.
        if (!roomId.isNullOrBlank()) {
            cells.add(RemoveFromRoomSettingCell.Config(this::onRemoveFromRoom))
            cells.add(DividerShortSettingCell.Config)
        }
        // Reboot is offered only to online devices, because onReboot finishes only when the device
        // reports offline.
        if (device.online) {
            cells.add(RebootDeviceSettingCell.Config(this::onReboot))
            cells.add(DividerShortSettingCell.Config)
        }
        cells.add(DeviceDisconnectSettingCell.Config(this::onDisconnectDevice))
        cells.add(DividerSettingCell.Config)
        cells.add(FWVersionSettingCell.Config(device))
        return cells
    }

    protected fun onRenameListener(newName: String) {
        simpleSubscribe { renameDeviceUseCase.execute(device.endpointId, newName) }
    }

    protected fun onLocationSelect(locationId: Long, locationName: String) {
        // Choosing the current location does nothing and sends no request.
        if (locationId == device.locationId) return

        // An armed device is rejected on the device before any request is made.
        if (device.armed) {
            postEvent(Event.MoveArmedDeviceError(device.name))
            return
        }

        // The app's current location switches only after the move completes, and the
        // LocationChange event is posted after that.
        simpleSubscribeWithEndActionAndError(
                factory = { setDeviceLocation.execute(locationId, device.endpointId).doOnComplete { setCurrentLocationId.execute(locationId) } },
                endAction = { postEvent(Event.LocationChange(device.name, locationName)) },
                onError = { throwable ->
                    hideProgress()
                    throwable.getServerError().handleArmedDeviceErrors(
                            onArmedSensorError = {
                                if (device.type != UIDevice.Type.Gateway && device.type != UIDevice.Type.Router) {
                                    // An armed-sensor error on an ordinary device means the device
                                    // itself is armed.
                                    postEvent(Event.MoveArmedDeviceError(device.name))
                                } else {
                                    // For gateways and routers, the same server error gets its own
                                    // event, separate from the one for ordinary devices.
                                    postEvent(Event.MoveGateRouterWithArmedSensorError(device.name))
                                }
                            },
                            onArmedRoomError = {
                                postEvent(Event.MoveDeviceIntoArmedLocationError(device.roomName ?: ""))
                            },
                            onArmedLocationError = {
                                postEvent(Event.MoveDeviceIntoArmedLocationError(locationName))
                            },
                            onUnknownError = {
                                handleException(throwable)
                            }
                    )
                }
        )
    }

    /**
     * Unlike onLocationSelect, this has no local same-target or armed check, so the server's
     * answer decides. An armed-location error is reported here as the device being armed.
     */
    protected fun onSelectNewRoom(roomId: String, newRoom: String) {
        simpleSubscribeWithError(
                factory = { addToRoomUseCase.execute(roomId, device.endpointId) },
                onError = { throwable ->
                    hideProgress()
                    throwable.getServerError().handleArmedDeviceErrors(
                            onArmedSensorError = {
                                if (device.type != UIDevice.Type.Gateway && device.type != UIDevice.Type.Router) {
                                    postEvent(Event.MoveArmedDeviceError(device.name))
                                } else {
                                    postEvent(Event.MoveGateRouterWithArmedSensorError(device.name))
                                }
                            },
                            onArmedRoomError = {
                                postEvent(Event.MoveDeviceIntoArmedRoomError(newRoom))
                            },
                            onArmedLocationError = {
                                postEvent(Event.MoveArmedDeviceError(device.name))
                            },
                            onUnknownError = {
                                handleException(throwable)
                            }
                    )
                })
    }

    protected fun onRemoveFromRoom() {
        // The room id is asserted non-null, which holds when this is reached through the remove
        // cell. An armed-room error names the room the device is currently in.
        simpleSubscribeWithError(factory = { removeFromRoomUseCase.execute(device.locationId, device.roomId!!, device.endpointId) },
                onError = { throwable ->
                    hideProgress()
                    throwable.getServerError().handleArmedDeviceErrors(
                            onArmedSensorError = {
                                postEvent(Event.MoveArmedDeviceError(device.name))
                            },
                            onArmedRoomError = {
                                postEvent(Event.MoveDeviceIntoArmedRoomError(device.roomName ?: ""))
                            },
                            onArmedLocationError = {
                                postEvent(Event.MoveArmedDeviceError(device.name))
                            },
                            onUnknownError = {
                                handleException(throwable)
                            }
                    )
                })
    }

    protected fun onReboot() {
        // Progress stays visible for the whole reboot wait and is hidden by doAfterTerminate on
        // success, error or timeout.
        showProgress()
        // Seconds. The timeout is applied after firstOrError, so it covers both the reboot request
        // and the wait for the device to go offline.
        val timeout = 30L
        // Once the reboot command completes, this watches device updates and takes the first one
        // that reports offline. If no such update arrives within 30 seconds, a TimeoutException
        // goes to handleException.
        val disposable = rebootDeviceUseCase.execute(device.endpointId)
                .andThen(getDeviceUseCase.execute(device.uniqueId))
                .filter { !it.online }
                .firstOrError()
                .timeout(timeout, TimeUnit.SECONDS)
                .subscribeOnIoObserveOnMain()
                .doAfterTerminate { hideProgress() }
                .subscribe({ postEvent(Event.OpenDeviceDetailsScreen(device)) }, this::handleException)

        // Disposed with the view model, so leaving the screen stops the wait.
        disposable.addToClearedDisposable()
    }

    protected fun onDisconnectDevice() {
        showProgress()
        // After a successful disconnect, the screen moves to the main screen, since the device
        // page no longer applies.
        val disposable = disconnectDeviceUseCase
                .execute(device.endpointId)
                .subscribeOnIoObserveOnMain()
                .doAfterTerminate { hideProgress() }
                .subscribe({
                    postEvent(Event.OpenMainScreen)
                }, { throwable ->
                    hideProgress()
                    // Each armed error kind is turned into DisconnectArmedDeviceError. For an
                    // armed room it carries the room name, or an empty string when the device has
                    // no room; otherwise it carries the device name.
                    throwable.getServerError().handleArmedDeviceErrors(
                            onArmedSensorError = {
                                postEvent(Event.DisconnectArmedDeviceError(device.name))
                            },
                            onArmedRoomError = {
                                postEvent(Event.DisconnectArmedDeviceError(device.roomName ?: ""))
                            },
                            onArmedLocationError = {
                                postEvent(Event.DisconnectArmedDeviceError(device.name))
                            },
                            onUnknownError = {
                                handleException(throwable)
                            }
                    )
                })

        // Tying the subscription to the view model stops a late result from posting events after
        // the screen is cleared.
        disposable.addToClearedDisposable()
    }

}
