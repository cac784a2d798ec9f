/*
 * Drives a screen that removes one sensor, identified by its unique id, from the router. initState
 * picks the instruction image and texts for the sensor's type and watches the device list for the
 * current location. It takes the endpoint and sensor ids once the sensor appears in that list and
 * marks the sensor unpaired once it disappears. startUnpairing needs those ids, asks the router to
 * start, then runs a 30-second countdown; if the countdown runs out, stopUnpairing is sent and the
 * failure flag is set. All progress lives in the single State, while errors and support requests
 * go out as one-off Events.
 */
package com.quatetro.smarthome.ui.screen.unpairing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quatetro.data.util.getServerError
import com.quatetro.data.util.handleArmedDeviceErrors
import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.user.User
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.ui.toUIType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import retrofit2.HttpException

class UnpairingViewModel @Inject constructor(
    private val routerSection: DataSource.RouterSection,
    private val getUIDevicesUseCase: GetAllDevicesForCurrentLocationUseCase,
    private val getCurrentUser: GetCurrentUserUseCase,
    private var dataProvider: ProductFlavorDataProvider
) :
    StatefulViewModel<UnpairingViewModel.State, UnpairingViewModel.Event>() {

    /**
     * endpointId and sensorId stay null until the device list has yielded the sensor, and timeLeft
     * is non-null only while a countdown runs, which startUnpairing uses as its busy check.
     */
    data class State(
        val uniqueId: String,
        val endpointId: String? = null,
        val sensorId: String? = null,
        val progress: Float = 0f,
        val notUnpaired: Boolean = false,
        val unpaired: UIDevice? = null,
        val timeLeft: Long? = null,
        val loading: Boolean = false,
        val sensorName: String? = null,
        val sensorRoomName: String? = null,
        val sensors: List<UIDevice> = emptyList(),
        val unPairInstructionsRes: UnPairInstructionsRes
    )

    /**
     * The two armed errors carry the sensor name, which is an empty string when no name is stored
     * yet.
     */
    sealed class Event {
        object SomethingWentWrong : Event()
        object RouterOffline : Event()
        object NoInternet : Event()
        data class DisconnectArmedDeviceError(val deviceName: String) : Event()
        data class MoveDeviceIntoArmedRoomError(val roomName: String) : Event()

        data class ContactSupport(
            val applicationVersion: String,
            val userId: String?,
            val country: String?
        ) : Event()
    }

    /**
     * initState takes the first entry whose type equals the parsed type, so a device type without
     * an entry here makes it throw.
     */
    enum class UnPairInstructionsRes(
        val type: UIDevice.Type<*>,
        @DrawableRes val instructionImage: Int,
        @StringRes val instruction: Int,
        @StringRes val instructionSmall: Int,
    ) {
        MOTION_ZWAVE(
            UIDevice.Type.Motion,
            R.drawable.ic_instruction_motion_zwave,
            R.string.unpairing_instruction_motion,
            R.string.unpairing_instruction_motion_small
        ),
        SMOKE_ZWAVE(
            UIDevice.Type.Smoke,
            R.drawable.ic_instruction_smoke_zwave,
            R.string.unpairing_instruction_smoke,
            R.string.unpairing_instruction_smoke_small
        ),
        DOOR_ZWAVE(
            UIDevice.Type.Door,
            R.drawable.ic_instruction_door_zwave,
            R.string.unpairing_instruction_door,
            R.string.unpairing_instruction_door_small
        ),
        LEAK_ZWAVE(
            UIDevice.Type.Leak,
            R.drawable.ic_instruction_leek_zwave,
            R.string.unpairing_instruction_leak,
            R.string.unpairing_instruction_leak_small
        ),
        POWER_PLUG_ZWAVE(
            UIDevice.Type.PowerplugZwave,
            R.drawable.ic_instruction_powerplug,
            R.string.unpairing_instruction_powerplug,
            R.string.unpairing_instruction_powerplug_small
        )
    }

    /**
     * Holds the running countdown so a new start or stopUnpairing can cancel it.
     */
    private var timerDisposable: Disposable? = null

    fun initState(uniqueId: String, model: String) {
        // Only the first call sets up state and the device subscription; later calls keep what is
        // already there.
        if (currentState != null) return

        // A model string that can't be mapped to a UI type is treated as an error rather than an
        // empty screen.
        val sensorTypeUI =
            model.parseType()?.toUIType() ?: throw IllegalArgumentException(
                "Can't parse model: $model"
            )
        val instructions = UnPairInstructionsRes.values().find { it.type == sensorTypeUI }
            ?: throw IllegalArgumentException("Can't find instruction for type: $sensorTypeUI")

        putState(
            State(
                uniqueId = uniqueId,
                unPairInstructionsRes = instructions
            )
        )

        // Keeps only devices with this unique id and passes a list on only when its size differs
        // from the previous one, so updates that change fields but not the count are dropped; the
        // first list always passes.
        getUIDevicesUseCase.execute().map {
            it.filter { it.uniqueId == uniqueId }
        }.distinctUntilChanged { previous: List<UIDevice>, next: List<UIDevice> ->
            previous.size == next.size
        }.subscribeOnIoObserveOnMain().subscribe { updatedDevices: List<UIDevice> ->
            val savedSensorsSize = currentState?.sensors?.size ?: 0
            // Compares against the stored list, which starts empty: a first list of one device
            // counts as added, while an empty first list changes nothing.
            val updatedSensorSize = updatedDevices.size
            if (savedSensorsSize < updatedSensorSize) {
                // sensor was added
                val unpairedSensor = updatedDevices.find { it.uniqueId == uniqueId }
                // Stores the ids that startUnpairing needs, plus the list used later to tell which
                // device left.
                currentState?.let {
                    putState(
                        it.copy(
                            endpointId = unpairedSensor?.endpointId,
                            sensorId = unpairedSensor?.sensorId,
                            sensorName = unpairedSensor?.name,
                            sensors = updatedDevices
                        )
                    )
                }
            } else if (savedSensorsSize > updatedSensorSize) {
                // sensor was removed
                val ids = updatedDevices.map { it.id }
                // Matches by id against the stored list to find the device that is gone; if every
                // stored id is still present, the change can't be explained and SomethingWentWrong
                // is posted.
                val unpairedSensor = currentState?.sensors?.firstOrNull {
                    !ids.contains(it.id)
                }
                if (unpairedSensor != null) {
                    currentState?.let {
                        putState(
                            it.copy(
                                unpaired = unpairedSensor
                            )
                        )
                    }
                } else {
                    postEvent(Event.SomethingWentWrong)
                }
            }
        }.addToClearedDisposable()
    }

    fun startUnpairing() {
        // A non-null timeLeft means a countdown is running, so a second call does nothing.
        if (currentStateNotNull.timeLeft != null) return
        currentState?.let {
            putState(
                it.copy(
                    notUnpaired = false,
                    loading = true
                )
            )
        }
        // Without ids from the device list there is nothing to send to the router, so the call
        // ends here.
        val endpointId = currentStateNotNull.endpointId
        if (endpointId == null) {
            return
        }
        val sensorId = currentStateNotNull.sensorId
        if (sensorId == null) {
            return
        }

        // On success the countdown starts; on failure the error is turned into an event.
        routerSection.startUnpairing(endpointId, sensorId)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { handelStartUnpairingSensor() },
                { handelStartUnpairingError(it) }
            )
            .addToClearedDisposable()
    }

    /**
     * Turns loading off first, then lets handleArmedDeviceErrors choose a handler from the server
     * error: the armed sensor and armed location cases both post DisconnectArmedDeviceError, and
     * the armed room case posts MoveDeviceIntoArmedRoomError.
     */
    private fun handelStartUnpairingError(error: Throwable) {
            currentState?.let {
                putState(
                    it.copy(
                        loading = false
                    )
                )
            }
            error.getServerError().handleArmedDeviceErrors(onArmedSensorError = {
                    postEvent(Event.DisconnectArmedDeviceError(currentState?.sensorName ?: ""))
                },
                onArmedRoomError = {
                    postEvent(Event.MoveDeviceIntoArmedRoomError(currentState?.sensorName ?: ""))
                },
                onArmedLocationError = {
                    postEvent(Event.DisconnectArmedDeviceError(currentState?.sensorName ?: ""))
                },
                onUnknownError = {
                    when {
                        // Errors outside the armed cases are split by type: a timeout is shown as
                        // no internet, HTTP 500 as router offline, and anything else as a generic
                        // failure that is also passed to defaultHandleException.
                        error is TimeoutException -> {
                            postEvent(Event.NoInternet)
                        }
                        error is HttpException && error.code() == 500 -> {
                            postEvent(Event.RouterOffline)
                        }
                        else -> {
                            postEvent(Event.SomethingWentWrong)
                            defaultHandleException(error)
                        }
                    }
                })
    }

    private fun handelStartUnpairingSensor() {
        currentState?.let { putState(it.copy(loading = false)) }
        startUnpairingTimer()
    }

    private fun startUnpairingTimer() {
        // Cancels any earlier countdown so an old timer stops writing to the state.
        timerDisposable?.dispose()
        // Resets the bar and shows the full 30 seconds before the first tick arrives one second
        // later.
        currentState?.let {
            putState(
                it.copy(
                    progress = 0F,
                    timeLeft = 30L
                )
            )
        }
        // interval emits 0 to 29 once a second, and the shift makes each value the number of
        // elapsed seconds, 1 to 30.
        val disposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(30L)
            .map { it + 1L } // because interval starts from zero
            .subscribeOnIoObserveOnMain()
            .subscribe { handelTimerTic(it) }
            .addToClearedDisposable()
        timerDisposable = disposable
        disposable?.addToClearedDisposable()
    }

    /**
     * Tick 12 gives progress 12/30 = 0.4 and timeLeft 30 - 12 = 18. Tick 30 is the last one and
     * ends the attempt: stopUnpairing is sent to the router, and the state shows the failure with
     * timeLeft cleared, so startUnpairing can run again.
     */
    private fun handelTimerTic(time: Long) {
        currentState?.let {
            putState(
                if (30L == time) {
                    stopUnpairing() // stop unpairing if it was not successful
                    it.copy(progress = 0F, notUnpaired = true, timeLeft = null)
                } else {
                    it.copy(
                        progress = time / 30f,
                        notUnpaired = false,
                        timeLeft = 30L - time
                    )
                }
            )
        }
    }

    fun stopUnpairing() {
        // The countdown is cancelled even when the ids are missing and no router request follows.
        timerDisposable?.dispose()

        var disposable: Disposable? = null

        val endpointId = currentStateNotNull.endpointId
        if (endpointId == null) {
            return
        }

        val sensorId = currentStateNotNull.sensorId
        if (sensorId == null) {
            return
        }

        // The subscription disposes itself once the request completes or fails; on success the bar
        // and timeLeft are reset, and errors go to defaultHandleException.
        disposable = routerSection.stopUnpairing(endpointId, sensorId)
            .subscribeOnIoObserveOnMain()
            .doOnTerminate { disposable?.dispose() }
            .subscribe(
                { currentState?.let { putState(it.copy(progress = 0F, timeLeft = null)) } },
                { defaultHandleException(it) }
            )
    }

    fun removeFail() {
        // Lets the screen dismiss the failure message without touching the rest of the state.
        currentState?.let { putState(it.copy(notUnpaired = false)) }
    }

    fun contactSupport() {
        // Builds the support event from the app version and the current user's UID and country
        // code; if the wrapper holds no user data, no event is posted.
        getCurrentUser.execute().subscribeOnIoObserveOnMain()
            .subscribe { wrapper: DataWrapper<User> ->
                wrapper.data?.let {
                    postEvent(
                        Event.ContactSupport(
                            dataProvider.getAppVersion(),
                            it.UID,
                            it.countryCode
                        )
                    )
                }
            }.addToClearedDisposable()
    }
}
