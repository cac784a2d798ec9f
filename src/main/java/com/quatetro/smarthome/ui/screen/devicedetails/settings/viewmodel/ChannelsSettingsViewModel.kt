/*
 * Backs a settings screen that picks which of a relay's two channels are on. init stores the
 * starting state and watches the device's details, copying its sensor and endpoint ids and channel
 * flags into state. switch, first and second each set a loading flag and send an enable command
 * through miniRelaySection. Each then waits in awaitChannels until the device details report the
 * requested channel pair, and only then writes that pair into state. Any failure clears both
 * loading flags and posts SomethingWentWrong.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.info.channel1Enabled
import com.quatetro.smarthome.models.device.info.channel2Enabled
import com.quatetro.smarthome.models.device.info.miniRelayInfo
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ChannelsSettingsViewModel @Inject constructor(
    private val getDeviceDetailsUseCase: GetUIDeviceDetailsByIdNullableUseCase,
    private val miniRelaySection: DataSource.MiniRelaySection
) : StatefulViewModel<ChannelsSettingsViewModel.State, ChannelsSettingsViewModel.Event>() {

    fun init(uniqueId: String) {
        // Only the first call does anything, so a repeated init does not start a second
        // subscription; a later call with another id is ignored.
        if (currentState == null) {
            putState(State(uniqueId = uniqueId))
            loadData(uniqueId)
        }
    }

    private fun loadData(deviceId: String) {
        // throttleFirst passes the first value in each two-second window and drops the rest. The
        // second distinctUntilChanged removes repeats this creates: for the values A, B, A where B
        // falls inside the window, only A, A get through, and the second A is then dropped.
        getDeviceDetailsUseCase.execute(deviceId)
            .filter { it.data != null }
            .map { it.data!! }
            .distinctUntilChanged()
            .throttleFirst(2, TimeUnit.SECONDS)
            .distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe({ device ->
                currentState?.let {
                    // The loading flags are kept as they are, so a background refresh does not
                    // hide a spinner for a command that is still running.
                    putState(it.copy(
                        sensorId = device.sensorId,
                        endpointId = device.endpointId,
                        first = device.channel1Enabled,
                        second = device.channel2Enabled,
                        switchLoading = currentState?.switchLoading ?: false,
                        loading = currentState?.loading ?: false
                    ))
                }
            }, ::handleError).addToClearedDisposable()
    }

    fun switch() {
        // Both ids come only from a device update, so the call does nothing until the first update
        // has arrived.
        if (currentState?.endpointId != null && currentState?.sensorId != null) {
            currentState?.let {
                putState(it.copy(
                    switchLoading = true
                ))
            }
            // The second channel is turned off only when both channels are currently on
            val firstChoice = !(currentState?.first == true && currentState?.second == true)
            // andThen subscribes to awaitChannels only after the enable command completes, so the
            // wait starts after the command has been accepted.
            miniRelaySection.enable(currentState?.endpointId!!, currentState?.sensorId!!, true, firstChoice)
                .andThen(awaitChannels(true, firstChoice))
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    currentState?.let {
                        putState(it.copy(
                            first = true,
                            second = firstChoice,
                            switchLoading = false
                        ))
                    }
                }, { handleError(it) }).addToClearedDisposable()
        }
    }

    fun first() {
        if (currentState?.endpointId != null && currentState?.sensorId != null) {
            currentState?.let {
                putState(it.copy(
                    loading = true
                ))
            }
            // Turns on channel 1 only. It uses the loading flag rather than switchLoading, and the
            // state changes only after the device confirms.
            miniRelaySection.enable(currentState?.endpointId!!, currentState?.sensorId!!, true, false)
                .andThen(awaitChannels(true, false))
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    currentState?.let {
                        putState(it.copy(
                            first = true,
                            second = false,
                            loading = false
                        ))
                    }
                }, { handleError(it) }).addToClearedDisposable()
        }
    }

    fun second() {
        if (currentState?.endpointId != null && currentState?.sensorId != null) {
            currentState?.let {
                putState(it.copy(
                    loading = true
                ))
            }
            // The mirror of first: only channel 2 is turned on.
            miniRelaySection.enable(currentState?.endpointId!!, currentState?.sensorId!!, false, true)
                .andThen(awaitChannels(false, true))
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    currentState?.let {
                        putState(it.copy(
                            first = false,
                            second = true,
                            loading = false
                        ))
                    }
                }, { handleError(it) }).addToClearedDisposable()
        }
    }

    // Completes once the device reports the requested channel states
    private fun awaitChannels(firstChosen: Boolean, secondChosen: Boolean): Completable {
        // firstOrError completes on the first matching emission. If the stream ends with no match,
        // the error goes to handleError. There is no timeout, so the wait lasts until a match
        // arrives or the disposables are cleared.
        return getDeviceDetailsUseCase.execute(currentStateNotNull.uniqueId)
            .filter { it.data?.miniRelayInfo?.channel1Enabled == firstChosen && it.data?.miniRelayInfo?.channel2Enabled == secondChosen }
            .firstOrError()
            .ignoreElement()
    }

    /**
     * All three commands share this handler, so it clears both loading flags whichever one was
     * set.
     */
    private fun handleError(it: Throwable) {
        currentState?.let {
            putState(it.copy(
                switchLoading = false,
                loading = false
            ))
        }
        defaultHandleException(it)
        postEvent(Event.SomethingWentWrong)
    }

    /**
     * first and second default to true until the first device update replaces them.
     */
    data class State(
        val uniqueId: String,
        val sensorId: String? = null,
        val endpointId: String? = null,
        val first: Boolean = true,
        val second: Boolean = true,
        val switchLoading: Boolean = false,
        val loading: Boolean = false
    )

    sealed class Event {
        object SomethingWentWrong : Event()
    }
}
