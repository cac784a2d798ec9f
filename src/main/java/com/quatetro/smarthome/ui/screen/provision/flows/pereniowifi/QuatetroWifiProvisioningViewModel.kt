/*
 * Drives a Wi-Fi device through five provisioning stages: initializing, which yields a device
 * token, then connecting to the device, applying the Wi-Fi settings, connecting to the server, and
 * finally activating the device with a forced OTA update. init checks its arguments and picks the
 * stage to start from, so an interrupted run can resume. Resuming from stage 1 or 2 reuses the
 * token and timestamp saved by an earlier full run in this same instance. Each chain advances
 * currentStep through the updateStep extensions and ends in a success event or in an error event
 * chosen by exception type.
 */
package com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi

import android.accounts.NetworkErrorException
import com.quatetro.domain.contract.error.provision.ConnectionTimeoutException
import com.quatetro.domain.contract.error.provision.DeviceActivatedInAnotherAccountException
import com.quatetro.domain.contract.error.provision.DeviceAlreadyConnectedException
import com.quatetro.domain.contract.error.provision.DeviceNotConnectedException
import com.quatetro.domain.contract.error.provision.DeviceNotFoundException
import com.quatetro.domain.contract.error.provision.DeviceTempTokenExpiredException
import com.quatetro.domain.contract.error.provision.DeviceValidationErrorException
import com.quatetro.domain.contract.error.provision.DeviceWasNotActivatedException
import com.quatetro.domain.contract.error.provision.ServerNotAliveException
import com.quatetro.domain.contract.wifi.ProvisionException
import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.provision.DeviceTokenResult
import com.quatetro.domain.usecase.provision.ProvisionActivateDeviceUseCase
import com.quatetro.domain.usecase.provision.ProvisionApplySettingsUseCase
import com.quatetro.domain.usecase.provision.ProvisionConnectToServerUseCase
import com.quatetro.domain.usecase.provision.ProvisionConnectingToDeviceUseCase
import com.quatetro.domain.usecase.provision.ProvisionForceUpdateOtaUseCase
import com.quatetro.domain.usecase.provision.ProvisionInitializingUseCase
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.BaseProvisioningProcessViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionEvent
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * wifiInteractor is also passed to the base class, which shares the same interactor instance.
 */
class QuatetroWifiProvisioningViewModel @Inject constructor(
        private val provisionInitializingUseCase: ProvisionInitializingUseCase,
        private val provisionConnectingToDeviceUseCase: ProvisionConnectingToDeviceUseCase,
        private val provisionApplySettingsUseCase: ProvisionApplySettingsUseCase,
        private val provisionConnectToServerUseCase: ProvisionConnectToServerUseCase,
        private val provisionActivatingDeviceUseCase: ProvisionActivateDeviceUseCase,
        private val provisionForceUpdateOtaUseCase: ProvisionForceUpdateOtaUseCase,
        val wifiInteractor: WifiInteractor,
) : BaseProvisioningProcessViewModel(wifiInteractor) {

    /**
     * Set by init before any chain starts; onDeviceConnectionFailed reads it, so it must not run
     * before init.
     */
    private lateinit var deviceId: String
    private lateinit var deviceModel: String
    /**
     * Written only by runProvisioning once initializing succeeds. runFromConnectToDeviceStep and
     * runFromApplySettingsStep dereference token and tokenTs with !! while building their chains,
     * so they throw synchronously inside init unless an earlier run in this instance got past
     * initializing.
     */
    private var token: String? = null
    private var tokenTs: Long? = null

    /**
     * This state exists before init() runs, so the currentState calls that follow find a
     * value.
     */
    init {
        putState(State(
                currentStep = 0,
                stepsCount = 5
        ))
        // Runs once per view model instance, before any provisioning chain is built.
        wifiInteractor.setup()
    }

    override fun init(deviceId: String?,
                      deviceModel: String?,
                      devicePassword: String?,
                      wifiSSID: String?,
                      wifiPassword: String?,
                      continueFromStep: Int) {
        // Each requireNotNull throws IllegalArgumentException on null and smart-casts the value
        // below. All five values are required even when the chosen stage does not use them, for
        // example devicePassword when resuming from 2 or 3.
        requireNotNull(deviceId)
        requireNotNull(deviceModel)
        requireNotNull(devicePassword)
        requireNotNull(wifiSSID)
        requireNotNull(wifiPassword)
        this.deviceId = deviceId
        this.deviceModel = deviceModel
        // Maps a resume point to a chain: 0 runs everything, 1 skips initializing, 2 also skips
        // connecting to the device, and 3 also skips applying settings. Any other value, such as 4
        // or -1, starts nothing and leaves the state untouched.
        when (continueFromStep) {
            0 -> runProvisioning(deviceId, devicePassword, wifiSSID, wifiPassword)
            1 -> runFromConnectToDeviceStep(deviceId, devicePassword, wifiSSID, wifiPassword)
            2 -> runFromApplySettingsStep(deviceId, wifiSSID, wifiPassword)
            3 -> runFromConnectToServerStep(deviceId, wifiSSID, wifiPassword)
            else -> Unit
        }
    }

    private fun runProvisioning(deviceId: String,
                                deviceWifiPassword: String,
                                wifiSsid: String,
                                wifiPassword: String) {
        // Resets progress to 0 so that a restarted run does not show a step left over from an
        // earlier attempt.
        currentState?.apply {
            putState(copy(currentStep = 0))
        }
        // A stage's updateStep fires only after that stage succeeds, so currentStep names the
        // stage in progress. For example, if applying settings fails, initializing and connecting
        // have already set it to 2, and the failure handler reports 2.
        val provisionCompletable = provisionInitializingUseCase.execute(deviceId, deviceWifiPassword, wifiSsid, wifiPassword)
                .updateStep(1)
                .flatMap { deviceTokenResult ->
                    token = (deviceTokenResult as DeviceTokenResult.DeviceTokenSuccessResult).token
                    // The time the token was obtained is kept with it, so the apply-settings stage
                    // gets the same timestamp on a resumed run as on this one.
                    tokenTs = System.currentTimeMillis()
                    // The connecting stage is a Completable, so the token result is re-emitted
                    // after it to reach the apply-settings stage.
                    provisionConnectingToDeviceUseCase.execute(deviceId, deviceWifiPassword)
                            .andThen(Single.just(deviceTokenResult))
                }
                .updateStep(2)
                .flatMapCompletable { deviceTokenResult ->
                    provisionApplySettingsUseCase.execute(deviceTokenResult.token, tokenTs!!, wifiSsid, wifiPassword)
                }
                .updateStep(3)
                .andThen(provisionConnectToServerUseCase.execute(wifiSsid, wifiPassword, deviceId))
                .updateStep(4)
                .andThen(provisionActivatingDeviceUseCase.execute(deviceId)
                        .flatMap { device ->
                            provisionForceUpdateOtaUseCase.execute(device.endpointId).andThen(Single.just(device))
                        })
                .subscribeOnIoObserveOnMain()
                .subscribe(
                        { device -> onDeviceConnected(device) },
                        { throwable -> onDeviceConnectionFailed(throwable) }
                )

        // The subscription is handed to addToClearedDisposable instead of being discarded.
        provisionCompletable.addToClearedDisposable()
    }


    private fun runFromConnectToDeviceStep(deviceId: String,
                                           deviceWifiPassword: String,
                                           wifiSsid: String,
                                           wifiPassword: String) {
        currentState?.apply {
            putState(copy(currentStep = 1))
        }

        // Skips initializing and reuses the token from the earlier run instead of requesting a new
        // one.
        val provisionCompletable = provisionConnectingToDeviceUseCase.execute(deviceId, deviceWifiPassword)
                .updateStep(2)
                .andThen(provisionApplySettingsUseCase.execute(token!!, tokenTs!!, wifiSsid, wifiPassword))
                .updateStep(3)
                .andThen(provisionConnectToServerUseCase.execute(wifiSsid, wifiPassword, deviceId))
                .updateStep(4)
                .andThen(provisionActivatingDeviceUseCase.execute(deviceId)
                        .flatMap { device ->
                            provisionForceUpdateOtaUseCase.execute(device.endpointId).andThen(Single.just(device))
                        })
                .subscribeOnIoObserveOnMain()
                .subscribe(
                        { device -> onDeviceConnected(device) },
                        { throwable -> onDeviceConnectionFailed(throwable) }
                )

        provisionCompletable.addToClearedDisposable()
    }

    private fun runFromApplySettingsStep(deviceId: String,
                                         wifiSsid: String,
                                         wifiPassword: String) {
        currentState?.apply {
            putState(copy(currentStep = 2))
        }
        // Starts at applying settings with the saved token. The device is expected to be connected
        // already.
        val provisionCompletable = provisionApplySettingsUseCase.execute(token!!, tokenTs!!, wifiSsid, wifiPassword)
                .updateStep(3)
                .andThen(provisionConnectToServerUseCase.execute(wifiSsid, wifiPassword, deviceId))
                .updateStep(4)
                .andThen(provisionActivatingDeviceUseCase.execute(deviceId)
                        .flatMap { device ->
                            provisionForceUpdateOtaUseCase.execute(device.endpointId).andThen(Single.just(device))
                        })
                .subscribeOnIoObserveOnMain()
                .subscribe(
                        { device -> onDeviceConnected(device) },
                        { throwable -> onDeviceConnectionFailed(throwable) }
                )

        provisionCompletable.addToClearedDisposable()
    }

    private fun runFromConnectToServerStep(deviceId: String,
                                           wifiSsid: String,
                                           wifiPassword: String) {
        // Waits 2000 ms before connecting to the server. This path never calls putState, so
        // currentStep keeps whatever value the state already holds, which is 0 in a fresh
        // instance. No updateStep comes before activation either.
        val provisionCompletable = Completable.timer(2000, TimeUnit.MILLISECONDS)
                .andThen(provisionConnectToServerUseCase.execute(wifiSsid, wifiPassword, deviceId))
                .andThen(provisionActivatingDeviceUseCase.execute(deviceId))
                .flatMap { device ->
                    provisionForceUpdateOtaUseCase.execute(device.endpointId).andThen(Single.just(device))
                }
                .subscribeOnIoObserveOnMain()
                .subscribe(
                        { device -> onDeviceConnected(device) },
                        { throwable -> onDeviceConnectionFailed(throwable) }
                )

        provisionCompletable.addToClearedDisposable()
    }

    private fun onDeviceConnectionFailed(e: Throwable) {
        // This is the step of the stage that failed, because updateStep never runs for a stage
        // that errors.
        val currentStep = currentStateNotNull.currentStep
        // Several exceptions share an event. DeviceTempTokenExpired and ConnectionTimeout both
        // show a timeout, and DeviceNotConnected is treated like a network error. DeviceNotFound
        // always reports step 1, whatever the current step.
        val event = when (e) {
            is DeviceTempTokenExpiredException -> ProvisionEvent.ShowConnectionTimeout
            is UnknownHostException, is NetworkErrorException -> {
                ProvisionEvent.ShowServerNotFoundError(currentStep)
            }
            is DeviceNotConnectedException -> {
                ProvisionEvent.ShowServerNotFoundError(currentStep)
            }
            is DeviceValidationErrorException -> ProvisionEvent.ShowDeviceValidationError
            is DeviceAlreadyConnectedException -> {
                // Passes the endpoint carried by the exception. The other-account case below
                // passes null instead.
                ProvisionEvent.ShowDeviceAlreadyRegistered(deviceId, e.endpoint)
            }
            is DeviceActivatedInAnotherAccountException -> {
                ProvisionEvent.ShowDeviceAlreadyRegistered(deviceId, null)
            }
            is ConnectionTimeoutException -> ProvisionEvent.ShowConnectionTimeout
            is DeviceNotFoundException -> ProvisionEvent.DeviceNotFound(1)
            is ProvisionException.UserCancelConnectionException -> ProvisionEvent.ManualConnection
            is ServerNotAliveException -> ProvisionEvent.ShowServerNotAvailable
            is DeviceWasNotActivatedException -> ProvisionEvent.ShowDeviceConnectionError
            else -> {
                // Any unmatched exception, including a ClassCastException from the token cast,
                // goes to the base handler, and no event is posted.
                defaultHandleException(e)
                null
            }
        }

        event?.let {
            postEvent(it)
        }
    }

    private fun onDeviceConnected(device: Device) {
        // Reports device.id, while the OTA stage was keyed by device.endpointId.
        postEvent(ProvisionEvent.DeviceSuccessfullyAdded(device.id))
    }

    /**
     * Switches to the main thread to write the state, then moves the rest of the chain back to io
     * so the next stage's work does not run on the main thread. doOnSuccess is skipped on error,
     * so a failure leaves the step where it was.
     */
    private fun <T> Single<T>.updateStep(step: Int): Single<T> {
        return observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    currentState?.apply {
                        putState(copy(currentStep = step))
                    }
                }.observeOn(Schedulers.io())
    }

    /**
     * Works the same way for Completable stages, firing on completion instead of on success.
     */
    private fun Completable.updateStep(step: Int): Completable {
        return observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    currentState?.apply {
                        putState(copy(currentStep = step))
                    }
                }.observeOn(Schedulers.io())
    }
}
