/*
 * Unit-tests HeaterInteractor without Android. A recording HeaterSection captures each command as
 * text. The Rx plugins run main-thread and io work at once on the trampoline and put computation
 * timing under a TestScheduler, and every interactor event is collected from setUp on. Each test
 * feeds device snapshots through updateDevice, as the heater's reports would arrive, then checks
 * what was sent, what deviceObservable shows and which events came out. tearDown resets the
 * plugins so later tests get the real schedulers.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.Timer
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.heaterInfo
import com.quatetro.smarthome.models.device.timerProgress
import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A heater command waits until the heater reports its effect (DeviceInteractor's await rules), as
 * the heater screen and tile use it.
 */
class HeaterInteractorTest {

    /** Records the commands sent to the heater; each one is accepted. */
    private class RecordingHeaterSection : DataSource.HeaterSection {
        /**
         * Commands in the order they were subscribed to, as "verb argument" strings that the
         * assertions compare whole.
         */
        val sent = mutableListOf<String>()
        /**
         * When set, setTemperature fails with an error and records nothing; the rejection test
         * uses this.
         */
        var rejectTemperature = false
        /**
         * fromAction records only on subscription, so a command the interactor builds but never
         * subscribes to never appears in sent.
         */
        private fun send(command: String) = Completable.fromAction { sent += command }
        override fun setScale(endpointId: String, scale: TempScale) = send("scale $scale")
        override fun setTemperature(endpointId: String, desireTemperature: Int, scale: TempScale): Completable =
            if (rejectTemperature) Completable.error(IllegalStateException("rejected")) else send("temperature $desireTemperature")
        override fun switch(endpointId: String, on: Boolean) = send("switch $on")
        override fun switchClimateControl(endpointId: String, on: Boolean) = send("climate $on")
        override fun disableTimer(endpointId: String) = send("disable timer")
        override fun enabledTimer(endpointId: String, timer: TimerPreset) = send("enable timer $timer")
        override fun updateTimer(endpointId: String, timer: TimerPreset) = send("update timer $timer")
    }

    private val time = TestScheduler()
    private val section = RecordingHeaterSection()
    private val interactor = HeaterInteractor(section)
    private val events = mutableListOf<DeviceInteractor.Event>()

    /**
     * A heater whose countdown is timerSeconds, with 0 read by the tests as no countdown running,
     * and whose target is climateTemp; all other fields stay fixed, so only these two differ
     * between reports.
     */
    private fun heater(timerSeconds: Long, climateTemp: Int = 21) = UIDevice(
        id = "heater", endpointId = "heater", type = UIDevice.Type.Heater, model = "PEJPH", name = "Heater",
        lastConnectivity = Date(0), locationId = 1, locationName = "Home",
        statuses = setOf(DeviceStatus.Online),
        info = DeviceInfo.HeaterInfo(
            fallen = false, overVoltage = false, overHeating = false, measurement = TempScale.Celsius,
            roomTemp = 19, climateOn = true, climateTemp = climateTemp, consumedEnergy = 0, consumedEnergyTime = null,
            timerPreset = TimerPreset(1, 0, false), timer = Timer(timerSeconds, false)
        )
    )

    @Before
    fun setUp() {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Timed operators on the computation scheduler advance only when the test moves this
        // scheduler's clock, which makes the one-second grouping of presses deterministic.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        // Subscribed before any test step, so no event is missed.
        interactor.eventsObservable().subscribe { events += it }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun newPresetIsSentOnlyAfterTheRunningCountdownIsConfirmedStopped() {
        interactor.updateDevice(heater(timerSeconds = 600))
        val preset = TimerPreset(2, 0, false)

        // With a countdown of 600 seconds running, updating the timer first sends only the disable
        // command and marks the timer as in progress.
        interactor.updateTimer(preset)

        assertEquals(listOf("disable timer"), section.sent)
        assertTrue(interactor.deviceObservable().blockingFirst().timerProgress)

        // The heater reports the countdown stopped: only now the new preset goes out.
        interactor.updateDevice(heater(timerSeconds = 0))
        // The new preset goes out after the disable and only once the report shows the countdown
        // at 0.
        assertEquals(listOf("disable timer", "update timer $preset"), section.sent)
    }

    @Test
    fun temperatureShowsAtOnceAndTheFirstValueComesBackWhenTheHeaterRejectsIt() {
        interactor.updateDevice(heater(timerSeconds = 0, climateTemp = 21))
        section.rejectTemperature = true

        // The shown target changes before any request is made: 21 becomes 25 at once.
        interactor.setTemp(25)
        assertEquals(25, interactor.deviceObservable().blockingFirst().heaterInfo?.climateTemp)
        // Presses within a second make one request, with the last value.
        interactor.setTemp(26)
        assertEquals(26, interactor.deviceObservable().blockingFirst().heaterInfo?.climateTemp)
        // Moving one second ends the grouping window: one request for 26 goes out and fails, and
        // the interactor restores 21, the value before the first press, clears the loading mark
        // and emits SomethingWentWrong exactly once.
        time.advanceTimeBy(1, TimeUnit.SECONDS)

        val shown = interactor.deviceObservable().blockingFirst().heaterInfo!!
        assertEquals(21, shown.climateTemp)
        assertFalse(shown.tempLoading)
        assertEquals(listOf<DeviceInteractor.Event>(DeviceInteractor.Event.SomethingWentWrong), events)
    }
}
