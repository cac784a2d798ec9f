/*
 * Keeps a siren's settings state in step with the device stream and sends volume, duration,
 * siren-switch and tamper-switch commands to the router. init seeds the state and starts loadData,
 * which pushes each distinct device update into it. Each command sets a loading flag, sends the
 * request, then waits on a fresh device stream for the requested value, for at most 12 seconds.
 * Failures clear the flags and post SomethingWentWrong.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SirenSettingsViewModel @Inject constructor(
    private val getDevice: GetDeviceByEndpointIdUseCase,
    private val routerSection: DataSource.RouterSection,
) : StatefulViewModel<SirenSettingsViewModel.State, SirenSettingsViewModel.Event>() {

    /**
     * The defaults of 5 and 15 match the fallbacks toState uses when the device lacks those
     * fields.
     */
    data class State(
        val endpointId: String,
        val volume: Int = 5,
        val duration: Int = 15,
        val switchLoading: Boolean = false,
        val tamper: Boolean? = null,
        val tamperLoading: Boolean = false,
        val enable: Boolean = false,
        val loading: Boolean = false,
    )

    sealed class Event {
        object SomethingWentWrong : Event()
    }

    /**
     * Only the first call builds the state and starts loading; later calls leave the state
     * unchanged, whatever id they pass.
     */
    fun init(uniqueId: String) {
        currentState ?: run {
            putState(State(uniqueId))
            loadData()
        }
    }

    private fun loadData() {
        deviceState
            .subscribeOnIoObserveOnMain()
            .subscribe(::putState, ::handleError)
            .addToClearedDisposable()
    }

    /**
     * Because this is a getter, each read builds a new stream for the endpoint id held at that
     * moment, so a state must already exist. The first distinctUntilChanged drops repeated
     * devices, and the second drops devices that map to an equal State.
     */
    private val deviceState: Flowable<State>
        get() =
            getDevice.execute(currentStateNotNull.endpointId)
                .distinctUntilChanged()
                .map { it.toState() }
                .distinctUntilChanged()

    /**
     * Unparsable fields fall back: a SIREN_DURATION of "abc" gives 15. Every loading flag keeps
     * its default false here, so each update loadData pushes also clears them.
     */
    private fun Device.toState(): State {
        val mode = getField(Device.Field.SIREN_MODE)?.value?.toBoolean() ?: false
        val duration = getField(Device.Field.SIREN_DURATION)?.value?.toIntOrNull() ?: 15
        val volume = getField(Device.Field.SIREN_VOLUME)?.value?.toIntOrNull() ?: 5
        val tamper = getField(Device.Field.TAMPER_MODE)?.value?.toBoolean()
        return State(
            endpointId = endpointId,
            volume = volume,
            duration = duration,
            enable = mode,
            tamper = tamper,
        )
    }

    fun changeVolume(volume: Int) {
        currentState?.let { state ->
            val endpointId = state.endpointId ?: return
            currentState?.let { putState(it.copy(loading = true)) }
            // The success callback runs once the device reports the requested volume and clears
            // the loading flag. The 12-second timeout covers both the command and that wait, and
            // handleError clears the flag on failure.
            routerSection.setSirenVolume(endpointId, volume)
                .andThen(deviceState)
                .filter { it.volume == volume }
                .firstOrError()
                .timeout(12, TimeUnit.SECONDS)
                .subscribeOnIoObserveOnMain()
                .subscribe({ currentState?.let { s -> putState(s.copy(loading = false)) } }, ::handleError)
                .addToClearedDisposable()
        }
    }

    /**
     * Follows changeVolume, but waits for the device to report the new duration.
     */
    fun changeDuration(duration: Int) {
        currentState?.let { state ->
            val endpointId = state.endpointId ?: return
            currentState?.let { putState(it.copy(loading = true)) }
            routerSection.setSirenDuration(endpointId, duration)
                .andThen(deviceState)
                .filter { it.duration == duration }
                .firstOrError()
                .timeout(12, TimeUnit.SECONDS)
                .subscribeOnIoObserveOnMain()
                .subscribe({ currentState?.let { s -> putState(s.copy(loading = false)) } }, ::handleError)
                .addToClearedDisposable()
        }
    }

    fun switch() {
        currentState?.let { state ->
            val endpointId = state.endpointId ?: return
            // Sends the opposite of the shown mode: if enable is true, it sends false and waits
            // for a state where enable is false.
            val newMode = currentState?.enable?.not() ?: return
            currentState?.let { putState(it.copy(switchLoading = true)) }
            // The success callback is empty because the State that loadData pushes on the device
            // update already has switchLoading false.
            routerSection.switchSiren(endpointId, newMode)
                .andThen(deviceState)
                .filter { it.enable == newMode }
                .firstOrError()
                .timeout(12, TimeUnit.SECONDS)
                .subscribeOnIoObserveOnMain()
                .subscribe({}, ::handleError)
                .addToClearedDisposable()
        }
    }

    fun switchTamper() {
        currentState?.let { state ->
            val endpointId = state.endpointId ?: return
            // While tamper is null, the call sends nothing. Tamper is null in the initial state
            // and when the device has no TAMPER_MODE value.
            val newMode = currentState?.tamper?.not() ?: return
            currentState?.let { putState(it.copy(tamperLoading = true)) }
            routerSection.switchTamper(endpointId, newMode)
                .andThen(deviceState)
                .filter { it.tamper == newMode }
                .firstOrError()
                .timeout(12, TimeUnit.SECONDS)
                .subscribeOnIoObserveOnMain()
                .subscribe({}, ::handleTamperError)
                .addToClearedDisposable()
        }
    }

    /**
     * This is kept apart because handleError leaves tamperLoading untouched.
     */
    private fun handleTamperError(error: Throwable) {
        currentState?.let { putState(it.copy(tamperLoading = false)) }
        refreshState()
        defaultHandleException(error)
        postEvent(Event.SomethingWentWrong)
    }

    /**
     * It clears both loading and switchLoading because it serves loadData and three commands and
     * cannot tell which one failed.
     */
    private fun handleError(error: Throwable) {
        currentState?.let { putState(it.copy(loading = false, switchLoading = false)) }
        refreshState()
        defaultHandleException(error)
        postEvent(Event.SomethingWentWrong)
    }
}
