/*
 * Runs the Wi-Fi pairing step. On init, a provisioning request is started with the Wi-Fi password,
 * and in parallel a countdown advances the progress state about every 0.9 seconds for 100 ticks.
 * The first pairing event cancels the countdown and is turned into a ProvisionEvent. If the
 * countdown finishes first, a connectivity check reports either lost Wi-Fi or a timeout. After the
 * request succeeds or fails, a stop-provision call follows. The two disposable fields let a
 * repeated init cancel the previous run.
 */
package com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.domain.models.device.EndPointResult
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.websocket.events.RedAtomPairedEvent
import com.quatetro.domain.usecase.redatom.RedAtomStartProvisionUseCase
import com.quatetro.domain.usecase.redatom.RedAtomStopProvisionUseCase
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.BaseProvisioningProcessViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionEvent
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TuyaWifiProvisionViewModel @Inject constructor(
    private val startProvision: RedAtomStartProvisionUseCase,
    private val stopProvision: RedAtomStopProvisionUseCase,
    private val locationSection: DataSource.LocationSection,
    private val wifiInteractor: WifiInteractor
) : BaseProvisioningProcessViewModel(wifiInteractor) {

    /**
     * Kept so that a new init, or a result of the request, can cancel the running request and
     * countdown. Both are also registered with addToClearedDisposable.
     */
    private var eventsDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null

    override fun init(
        deviceId: String?,
        deviceModel: String?,
        devicePassword: String?,
        wifiSSID: String?,
        wifiPassword: String?,
        continueFromStep: Int
    ) {
        // Disposing first keeps a previous run from posting events or state into this one.
        eventsDisposable?.dispose()
        countdownDisposable?.dispose()
        // Throws IllegalArgumentException when no Wi-Fi password is given. deviceId, deviceModel,
        // devicePassword and continueFromStep are not used here.
        val pswd = requireNotNull(wifiPassword)
        val maxTime = 100
        // Progress starts at step 0. The 100 matches the 100 ticks that startCountdown emits.
        putState(BaseProvisioningProcessViewModel.State(0, maxTime))
        startCountdown()
        // Only the first pairing event counts. If the stream completes without emitting one,
        // firstOrError makes the error branch run with NoSuchElementException.
        startProvision.execute(pswd)
            .firstOrError()
            .map { event -> handleProvisioningEvent(event) }
            .subscribeOnIoObserveOnMain()
            .subscribe({ event ->
                countdownDisposable?.dispose()
                // The countdown is disposed before posting, so no timeout check follows a result.
                postEvent(event)
                // Called on both success and error, so the provisioning session is always stopped
                // once the request ends.
                stopProvision()
            }, { e ->
                countdownDisposable?.dispose()
                onRequestError(e)
                stopProvision()
            }).let { eventsDisposable = it.addToClearedDisposable() }
    }

    private fun stopProvision() {
        // The outcome is ignored except for errors, which go through onRequestError.
        stopProvision
            .execute()
            .subscribe({
                getSimpleTag()
            }, ::onRequestError)
            .let { it.addToClearedDisposable() }
    }

    private fun startCountdown() {
        // Arguments are start 0, count 100, initial delay 0 and period 900 ms. The first tick is
        // immediate and the last comes at 99 × 0.9 = 89.1 seconds, followed by completion.
        Observable.intervalRange(0, 100, 0, 900, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOnIoObserveOnMain()
            .subscribe({
                // Each tick raises currentStep by one. Nothing happens while there is no state.
                currentState?.let { putState(it.copy(currentStep = it.currentStep + 1)) }
            }, { e ->
                defaultHandleException(e)
            }, {
                // Reached only when all 100 ticks pass without the countdown being disposed,
                // meaning no request result arrived.
                detectTimeoutProblem()
            })
            .let { countdownDisposable = it.addToClearedDisposable() }
    }

    /**
     * Every request error reaches the UI as InternalServerError, whatever its cause.
     */
    private fun onRequestError(e: Throwable) {
        postEvent(ProvisionEvent.InternalServerError)
        defaultHandleException(e)
    }

    /**
     * A null networkType is read as no network and gives WifiConnectionLost. Any other value gives
     * ShowConnectionTimeout. Failing to read the connection info also counts as lost.
     */
    private fun detectTimeoutProblem() {
        wifiInteractor.getConnectionInfo()
            .firstOrError()
            .subscribeOnIoObserveOnMain()
            .subscribe({ connectionInfo ->
                if (connectionInfo.networkType == null) {
                    postEvent(ProvisionEvent.WifiConnectionLost)
                } else {
                    postEvent(ProvisionEvent.ShowConnectionTimeout)
                }
            }, {
                postEvent(ProvisionEvent.WifiConnectionLost)
            }).let { it.addToClearedDisposable() }
    }

    private fun handleProvisioningEvent(event: RedAtomPairedEvent): ProvisionEvent {
        // A non-null ownerId means the device is already registered. An EndPointResult marked
        // "MAYBE_ACTIVE" is attached only when ownerId equals the event's userId; otherwise null
        // is passed.
        return if (event.ownerId != null) {
            ProvisionEvent.ShowDeviceAlreadyRegistered(
                event.deviceId,
                if (event.ownerId == event.userId) {
                    EndPointResult(event.endpointId, event.deviceId, "MAYBE_ACTIVE", event.name)
                } else null
            )
        } else {
            // An unowned device is cached as a temporary device: offline, not armed, not updating
            // and with zero timestamps. Its model falls back to deviceId when the event has none.
            locationSection.addTempDevice(
                Device(
                    id = event.deviceId,
                    locationId = event.locationId,
                    name = event.name,
                    endpointId = event.endpointId,
                    model = event.model ?: event.deviceId,
                    userId = event.userId,
                    update = false,
                    startUpdateTime = 0L,
                    online = false,
                    connectivityDate = 0L,
                    armed = false
                )
            )
            ProvisionEvent.DeviceSuccessfullyAdded(event.deviceId)
        }
    }
}
