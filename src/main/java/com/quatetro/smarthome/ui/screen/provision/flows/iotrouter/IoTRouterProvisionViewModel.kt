/*
 * Runs router provisioning as one Rx chain: check the connection, fetch a temporary device token,
 * send data to the router, then activate the device on the server. It reports progress by
 * advancing currentStep through putState and reports outcomes through postEvent. A 90-second timer
 * runs only while the router is receiving data. Every failure is routed through onError, which
 * maps exception types to UI events.
 */
package com.quatetro.smarthome.ui.screen.provision.flows.iotrouter

import com.quatetro.domain.contract.error.provision.DeviceWasNotActivatedException
import com.quatetro.domain.contract.wifi.ProvisionException
import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.provision.DeviceTokenResult
import com.quatetro.domain.models.provision.SendDataToDeviceException
import com.quatetro.domain.usecase.provision.CheckIotProvisionConnectionUseCase
import com.quatetro.domain.usecase.provision.ProvisionActivateDeviceUseCase
import com.quatetro.domain.usecase.provision.ProvisionCheckCurrentUserOwnerUseCase
import com.quatetro.domain.usecase.provision.ProvisionGetDeviceTempTokenUseCase
import com.quatetro.domain.usecase.provision.ProvisionSendDataToIoTRouterUseCase
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.BaseProvisioningProcessViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionEvent
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class IoTRouterProvisionViewModel @Inject constructor(
    private val checkIotProvisionConnection: CheckIotProvisionConnectionUseCase,
    private val getDeviceTempTokenUseCase: ProvisionGetDeviceTempTokenUseCase,
    private val sendDataToIoTRouter: ProvisionSendDataToIoTRouterUseCase,
    private val activateDevice: ProvisionActivateDeviceUseCase,
    private val checkIsCurrentUserOwnerUseCase: ProvisionCheckCurrentUserOwnerUseCase,
    private val wifiInteractor: WifiInteractor
) : BaseProvisioningProcessViewModel(wifiInteractor) {

    /**
     * This holds the timeout subscription and is non-null only between startTimer and stopTimer.
     */
    private var connectionTimeoutTimer: Disposable? = null
    /**
     * This is read by the error handlers, so it must be assigned before any chain that can fail is
     * subscribed.
     */
    private lateinit var deviceId: String
    private lateinit var devicePassword: String

    override fun init(
        deviceId: String?,
        deviceModel: String?,
        devicePassword: String?,
        wifiSSID: String?,
        wifiPassword: String?,
        continueFromStep: Int
    ) {
        wifiInteractor.setup()
        // These checks throw IllegalArgumentException before any state is set or work starts. Note
        // that wifiInteractor.setup has already run by this point.
        requireNotNull(deviceId)
        requireNotNull(devicePassword)
        // Progress starts at step 0; the chain later advances currentStep to 1 and then 2.
        putState(State(0, 3))

        this.deviceId = deviceId
        this.devicePassword = devicePassword

        (checkIotProvisionConnection.execute()
            .andThen(getDeviceTempTokenUseCase.execute(deviceId, devicePassword))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // This runs on the main thread once the token arrives. If currentState is null,
                // the step update is skipped, but the timer still starts.
                currentState?.let { putState(it.copy(currentStep = 1)) }
                startTimer()
            }
            .observeOn(Schedulers.io())
            .flatMapCompletable { onTempTokenRequest(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // The router accepted the data, so the timeout is cancelled before server
                // activation begins.
                currentState?.let { putState(it.copy(currentStep = 2)) }
                stopTimer()
            }
            .observeOn(Schedulers.io())
            .andThen(activateDevice.execute(deviceId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { device ->
                    onDeviceProvisioned(device)
                },
                { error ->
                    onError(error)
                }
            )).addToClearedDisposable()
    }

    /**
     * This resumes at activation only, skipping the connection check, the token fetch and the send
     * to the router. No timeout timer is started here.
     */
    fun continueWithActivateDevice(deviceId: String?, devicePassword: String?) {
        requireNotNull(deviceId)
        requireNotNull(devicePassword)
        this.deviceId = deviceId
        this.devicePassword = devicePassword

        currentState?.let { putState(it.copy(currentStep = 2)) }
        (activateDevice.execute(deviceId)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { device ->
                    onDeviceProvisioned(device)
                },
                { error ->
                    onError(error)
                }
            )).addToClearedDisposable()
    }


    /**
     * Non-success token results become a private DeviceTokenError so that onError can tell them
     * apart from transport failures.
     */
    private fun onTempTokenRequest(result: DeviceTokenResult): Completable {
        return if (result is DeviceTokenResult.DeviceTokenSuccessResult) {
            sendDataToIoTRouter.execute(result)
        } else {
            Completable.error(DeviceTokenError(result))
        }
    }

    private fun onDeviceProvisioned(device: Device) {
        postEvent(ProvisionEvent.DeviceSuccessfullyAdded(device.id))
    }

    /**
     * The timer is stopped first so that a timeout event cannot follow a failure. For example, a
     * WifiNotAvailableException posts ShowWrongDeviceConnected. Any unlisted type posts
     * ShowServerNotFoundError(0).
     */
    private fun onError(throwable: Throwable) {
        stopTimer()
        when (throwable) {
            is DeviceTokenError -> processDeviceTokenError(throwable)
            is ProvisionException.NoInternetConnectionException -> postEvent(ProvisionEvent.NoInternetConnection)
            is ProvisionException.WifiNotAvailableException -> postEvent(ProvisionEvent.ShowWrongDeviceConnected)
            is ConnectException -> processConnectionException()
            is SendDataToDeviceException -> processSendDataToDeviceException(throwable)
            is DeviceWasNotActivatedException -> postEvent(ProvisionEvent.ShowDeviceConnectionError)
            else -> postEvent(ProvisionEvent.ShowServerNotFoundError(0))
        }
    }

    /**
     * For DeviceAlreadyRegistered, an owner lookup starts with the stored deviceId instead of an
     * immediate event.
     */
    private fun processDeviceTokenError(error: DeviceTokenError) {
        when (val result = error.result) {
            is DeviceTokenResult.ServerError -> postEvent(ProvisionEvent.ShowServerNotAvailable)
            is DeviceTokenResult.DeviceAlreadyRegistered -> checkCurrentUserOwner(deviceId)
            is DeviceTokenResult.DeviceNotFound,
            is DeviceTokenResult.DevicePasswordIncorrect -> postEvent(ProvisionEvent.ShowDeviceValidationError)
            else -> throw error
        }
    }

    /**
     * At step 1 the router is being sent data, so a refused connection is reported as the wrong
     * device. At steps 0 or 2 it is reported as ShowServerNotFoundError(1).
     */
    private fun processConnectionException() {
        if (currentStateNotNull.currentStep == 1) {
            postEvent(ProvisionEvent.ShowWrongDeviceConnected)
        } else {
            postEvent(ProvisionEvent.ShowServerNotFoundError(1))
        }
    }

    private fun processSendDataToDeviceException(exception: SendDataToDeviceException) {
        val apCode = exception.code
        // Code 417 from the router means already registered; other codes are reported as a
        // device connection error. Owner data is not fetched, so null is passed.
        if (apCode == 417) {
            postEvent(ProvisionEvent.ShowDeviceAlreadyRegistered(deviceId, null))
        } else {
            postEvent(ProvisionEvent.ShowDeviceConnectionError)
        }
    }

    private fun startTimer() {
        // The timer fires after 90000 ms (90 s). It posts the timeout and then clears
        // onClearedDisposable, which also disposes the provisioning chain still in progress.
        connectionTimeoutTimer = (Completable.timer(90000, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(
                    Action {
                        postEvent(ProvisionEvent.ShowConnectionTimeout)
                        onClearedDisposable.clear()
                    }
                )).addToClearedDisposable()
    }

    private fun stopTimer() {
        // Setting the field to null after disposing means a later call finds nothing to dispose.
        connectionTimeoutTimer?.dispose()
        connectionTimeoutTimer = null
    }

    /**
     * The owner data from the result is passed along with deviceId. Failures here go to
     * defaultHandleException, not onError.
     */
    private fun checkCurrentUserOwner(deviceId: String) {
        (checkIsCurrentUserOwnerUseCase.execute(deviceId)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { result ->
                    postEvent(
                        ProvisionEvent.ShowDeviceAlreadyRegistered(deviceId, result.data)
                    )
                },
                { error -> defaultHandleException(error) }
            )).addToClearedDisposable()
    }

    /**
     * This carries the non-success token result through the Rx error channel.
     */
    private data class DeviceTokenError(
        val result: DeviceTokenResult
    ) : Throwable()
}
