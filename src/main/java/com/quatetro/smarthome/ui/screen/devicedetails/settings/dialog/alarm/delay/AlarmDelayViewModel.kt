/*
 * Holds the state for editing an alarm delay and saves a new value. init seeds the endpoint, the
 * optional sensor and the current delay. updateTime turns minutes and seconds into seconds and
 * writes them through the device section. It then waits for the sensor stream, or the device
 * stream when there is no sensor, to report the same value, and only then posts Stopped. While it
 * waits the state is flagged as loading. Any failure, including a 12-second timeout, clears
 * loading and posts SomethingWentWrong.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase
import com.quatetro.domain.usecase.device.GetSensorByDeviceIdUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AlarmDelayViewModel @Inject constructor(
        private val deviceSection: DataSource.DeviceSection,
        private val getDevice: GetDeviceByEndpointIdUseCase,
        private val getSensor: GetSensorByDeviceIdUseCase
) : StatefulViewModel<AlarmDelayViewModel.State, AlarmDelayViewModel.Event>() {

    fun init(endpointId: String, sensorId: String?, delay: Int) {
        // Only the first call sets the state, so later calls keep any loading flag or values
        // already held.
        if (currentState == null) {
            putState(State(endpointId, sensorId, delay))
        }
    }

    fun updateTime(min: Int, sec: Int) {
        // The delay is stored in seconds, so 2 min 30 sec gives 2 * 60 + 30 = 150.
        val delay = min * 60 + sec
        // When the value is unchanged, nothing is written and Stopped is posted at once.
        if (delay == currentStateNotNull.delay) {
            postEvent(Event.Stopped)
            return
        }

        currentState?.apply { putState(copy(loading = true)) }
        // Stopped is posted only after the write completes and the confirming stream reports the
        // new delay.
        deviceSection.setAlarmDelay(currentStateNotNull.endpointId, currentStateNotNull.sensorId, delay)
                .andThen(awaitResult(delay))
                .subscribeOnIoObserveOnMain()
                .subscribe({ postEvent(Event.Stopped) }, ::handleError).addToClearedDisposable()
    }

    // Waits until the sensor (or the device when there is no sensor) reports the requested delay
    private fun awaitResult(delay: Int) = (currentStateNotNull.sensorId
            ?.let { getSensor.execute(it).filter { it.getIntField(Sensor.Field.ALARM_DELAY) == delay }.firstOrError().ignoreElement() }
            ?: getDevice.execute(currentStateNotNull.endpointId).filter { it.getIntField(Device.Field.ALARM_DELAY) == delay }.firstOrError().ignoreElement())
                    .timeout(12, TimeUnit.SECONDS)

    /**
     * Loading is cleared before the error event so the UI is no longer busy when it shows the
     * failure.
     */
    private fun handleError(e: Throwable) {
        currentState?.apply { putState(copy(loading = false)) }
        defaultHandleException(e)
        postEvent(Event.SomethingWentWrong)
    }

    data class State(val endpointId: String, val sensorId: String?, val delay: Int, val loading: Boolean = false)

    sealed class Event {
        object Stopped : Event()
        object SomethingWentWrong : Event()
    }
}
