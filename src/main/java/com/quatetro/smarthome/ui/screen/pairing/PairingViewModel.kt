/*
 * Drives the sensor pairing screen in two phases. While idle, initState and the picker and item
 * clicks rebuild the instruction list through withItems whenever the protocol or the open entry
 * changes. startPairing then marks the state as pairing and asks the hub to search. Once the hub
 * accepts, it starts two subscriptions that share the state: listenPairedSensors appends each
 * reported sensor, and startTimer advances the progress and counts down. When the timer reaches
 * its limit, finishPairing ends the search through stopPairing and posts NothingFound or
 * SensorsFound. stopPairing is also the exit for the user and for onCleared, and it does nothing
 * unless a search is running.
 */
package com.quatetro.smarthome.ui.screen.pairing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quatetro.domain.contract.util.TimeUtil
import com.quatetro.domain.usecase.pairing.GetPairingTimeUseCase
import com.quatetro.domain.usecase.pairing.PairedSensorsUseCase
import com.quatetro.domain.usecase.pairing.StartPairingUseCase
import com.quatetro.domain.usecase.pairing.StopPairingUseCase
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.ui.toUIType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Pairs Zigbee or Z-Wave sensors through a hub: shows the pairing instructions, asks the hub to
 * search, collects the sensors it reports until the pairing time runs out, then stops the search.
 */
class PairingViewModel @Inject constructor(
    private val startPairingUseCase: StartPairingUseCase,
    private val stopPairingUseCase: StopPairingUseCase,
    private val pairedSensorsUseCase: PairedSensorsUseCase,
    private val getPairingTimeUseCase: GetPairingTimeUseCase,
    private val timeUtil: TimeUtil
) : StatefulViewModel<PairingViewModel.State, PairingViewModel.Event>() {

    /**
     * gatewayEndpointId names the hub that every start and stop request goes to. zwave says
     * whether the hub offers the protocol picker, and zigbee is the protocol currently chosen.
     * progress runs from 0 to 1, and timeLeft counts the timer ticks still to come, one per
     * second. Both are reset when the search ends.
     */
    data class State(
        val gatewayEndpointId: String,
        val wifiSetup: Boolean,
        val model: String?,
        val zwave: Boolean,
        val factoryReset: Boolean,
        val zigbee: Boolean = true,
        val opened: InstructionsRes? = null,
        val items: List<InstructionItem> = emptyList(),
        val pairing: Boolean = false,
        val progress: Float = 0f,
        val timeLeft: Long? = null,
        val sensors: List<UIDevice> = emptyList(),
        val knownSensorIds: List<String> = emptyList()
    )

    /**
     * Posted once per search outcome: SomethingWentWrong when the hub refuses to start, and the
     * other two from finishPairing.
     */
    sealed class Event {
        object SomethingWentWrong : Event()
        object NothingFound : Event()
        data class SensorsFound(val sensorIds: List<String>, val knownSensorIds: List<String>) : Event()
    }

    /**
     * Rows of the instruction list, always rebuilt as a whole by withItems; single marks the lone
     * row shown for a known model.
     */
    sealed class InstructionItem {
        object Header : InstructionItem()
        object Divider : InstructionItem()
        data class Picker(val zigbee: Boolean) : InstructionItem()
        data class Instruction(
            val instructionsRes: InstructionsRes,
            val open: Boolean,
            val single: Boolean
        ) : InstructionItem()
    }

    /**
     * What the instructions show for each sensor type a hub pairs, per protocol.
     */
    enum class InstructionsRes(
        val type: UIDevice.Type<*>,
        val zigbee: Boolean,
        @DrawableRes val instructionImage: Int,
        @StringRes val instruction1: Int,
        @StringRes val instructionReset1: Int,
        @StringRes val instruction2: Int? = null,
        @StringRes val instructionTitle1: Int? = null,
        @StringRes val instructionTitle2: Int? = null,
        @StringRes val instructionReset2: Int? = null,
        @StringRes val instructionResetTitle1: Int? = null,
        @StringRes val instructionResetTitle2: Int? = null,
        @StringRes val instructionSmall: Int? = null
    ) {
        /**
         * withItems looks entries up by the pair of type and zigbee and takes the first match, so
         * each pair appears once. Humidity and MiniRelay have Zigbee entries only, and the power
         * plug uses a separate type for its Z-Wave entry.
         */
        DOOR(UIDevice.Type.Door, true, R.drawable.ic_tile_door, R.string.pairing_instruction_zigbee, R.string.pairing_instruction_reset_zigbee),
        MOTION(UIDevice.Type.Motion, true, R.drawable.ic_tile_sensor_motion, R.string.pairing_instruction_zigbee, R.string.pairing_instruction_reset_zigbee),
        LEAK(UIDevice.Type.Leak, true, R.drawable.ic_tile_sensor_leak, R.string.pairing_instruction_zigbee, R.string.pairing_instruction_reset_zigbee),
        SMOKE(UIDevice.Type.Smoke, true, R.drawable.ic_tile_sensor_smoke, R.string.pairing_instruction_zigbee, R.string.pairing_instruction_reset_zigbee),
        HUMIDITY(UIDevice.Type.Humidity, true, R.drawable.ic_tile_sensor_humidity, R.string.pairing_instruction_zigbee, R.string.pairing_instruction_reset_zigbee),
        POWER_PLUG(UIDevice.Type.Powerplug, true, R.drawable.power_plug_instruction, R.string.pairing_instruction_zigbee, R.string.pairing_instruction_reset_zigbee),
        MINI_RELAY(UIDevice.Type.MiniRelay, true, R.drawable.ic_tile_mini_relay, R.string.pairing_instruction_zigbee, R.string.pairing_instruction_reset_zigbee),
        /**
         * Only the Z-Wave entries carry instructionSmall.
         */
        DOOR_ZWAVE(UIDevice.Type.Door, false, R.drawable.ic_instruction_door_zwave, R.string.pairing_instruction_zwave, R.string.pairing_instruction_reset_zwave, instructionSmall = R.string.unpairing_instruction_door_small),
        MOTION_ZWAVE(UIDevice.Type.Motion, false, R.drawable.ic_instruction_motion_zwave, R.string.pairing_instruction_zwave, R.string.pairing_instruction_reset_zwave, instructionSmall = R.string.unpairing_instruction_motion_small),
        LEAK_ZWAVE(UIDevice.Type.Leak, false, R.drawable.ic_instruction_leek_zwave, R.string.pairing_instruction_zwave, R.string.pairing_instruction_reset_zwave, instructionSmall = R.string.unpairing_instruction_leak_small),
        SMOKE_ZWAVE(UIDevice.Type.Smoke, false, R.drawable.ic_instruction_smoke_zwave, R.string.pairing_instruction_zwave, R.string.pairing_instruction_reset_zwave, instructionSmall = R.string.unpairing_instruction_smoke_small),
        POWER_PLUG_ZWAVE(UIDevice.Type.PowerplugZwave, false, R.drawable.ic_instruction_powerplug, R.string.pairing_instruction_zwave, R.string.pairing_instruction_reset_zwave, instructionSmall = R.string.unpairing_instruction_powerplug_small)
    }

    /**
     * These are also added to the cleared disposables, but keeping them here lets stopPairing end
     * the timer and the sensor stream without waiting for onCleared. Starting either again
     * disposes the previous one first.
     */
    private var timerDisposable: Disposable? = null
    private var sensorsDisposable: Disposable? = null

    fun initState(
        gatewayEndpointId: String,
        wifiSetup: Boolean,
        model: String?,
        zwave: Boolean,
        factoryReset: Boolean
    ) {
        // A second call, after the activity is recreated, keeps the running search.
        if (currentState != null) return
        // A Z-Wave device model starts on the Z-Wave instructions.
        val zigbee = model?.let { it.parseType()?.toUIType() } != UIDevice.Type.PowerplugZwave
        // Worked case: a model parsed as PowerplugZwave gives zigbee = false, so withItems finds
        // POWER_PLUG_ZWAVE and shows that one instruction. A null model, or one that does not
        // parse, gives true.
        putState(
            State(
                gatewayEndpointId = gatewayEndpointId,
                wifiSetup = wifiSetup,
                model = model,
                zwave = zwave,
                factoryReset = factoryReset,
                zigbee = zigbee
            ).withItems()
        )
    }

    fun pickerClick(zigbee: Boolean) {
        // opened is cleared so that switching back does not reopen an entry from the protocol left
        // behind.
        mutateState { copy(zigbee = zigbee, opened = null).withItems() }
    }

    /**
     * Opens the tapped instruction and closes the one open before; tapping the open one closes it.
     */
    fun itemClick(instructionsRes: InstructionsRes) {
        mutateState {
            copy(opened = if (opened == instructionsRes) null else instructionsRes).withItems()
        }
    }

    /**
     * With a known model only that sensor's instruction is shown, open. Otherwise the header, the
     * protocol picker (for a hub that speaks Z-Wave) and every instruction of the chosen protocol.
     */
    private fun State.withItems(): State {
        // Example: a model parsed as Door with zigbee true matches DOOR and yields one open row. A
        // model with no entry for the chosen protocol, such as Humidity on Z-Wave, falls through
        // to the full list.
        val modelType = model?.let { it.parseType()?.toUIType() }
        val single = InstructionsRes.values().firstOrNull { it.type == modelType && it.zigbee == zigbee }
        if (single != null) {
            return copy(items = listOf(InstructionItem.Instruction(single, open = true, single = true)))
        }
        // For a Z-Wave capable hub on Zigbee this builds Header, then Picker(true), then a Divider
        // and an Instruction for each of the seven Zigbee entries: sixteen rows in all.
        val items = mutableListOf<InstructionItem>(InstructionItem.Header)
        if (zwave) items.add(InstructionItem.Picker(zigbee))
        InstructionsRes.values().filter { it.zigbee == zigbee }.forEach {
            items.add(InstructionItem.Divider)
            // open is true for at most one row, the one whose entry equals opened.
            items.add(InstructionItem.Instruction(it, open = it == opened, single = false))
        }
        return copy(items = items)
    }

    fun startPairing() {
        // Without a state from initState there is no hub to address, so nothing happens.
        val state = currentState ?: return
        // A search already running is not started twice.
        if (state.pairing) return
        // The state turns to pairing before the hub answers, so the check above also ignores taps
        // made while the start request is in flight. timeLeft starts at the full pairing time.
        putState(state.copy(pairing = true, progress = 0f, timeLeft = getPairingTimeUseCase.execute()))

        // state is the snapshot taken before pairing was set; only its gatewayEndpointId is used
        // here.
        startPairingUseCase.execute(state.gatewayEndpointId)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {
                    // The start time is read only after the hub has accepted the request; it is
                    // the lower bound that listenPairedSensors passes on.
                    listenPairedSensors(timeUtil.getCurrentTime())
                    startTimer()
                },
                {
                    // A failed start returns the screen to idle so that the user can try again;
                    // progress stays at the 0 set when the search started.
                    mutateState { copy(pairing = false, timeLeft = null) }
                    postEvent(Event.SomethingWentWrong)
                    defaultHandleException(it)
                }
            )
            .addToClearedDisposable()
    }

    /**
     * Sensors paired after [timeStamp] join the list once each; a sensor the server already knew
     * is remembered as known.
     */
    private fun listenPairedSensors(timeStamp: Long) {
        // Disposing the previous stream first means only one stream feeds sensors into the state
        // at a time.
        sensorsDisposable?.dispose()
        // Each emission that reaches subscribe is a pair of a UIDevice and a known flag,
        // destructured below.
        sensorsDisposable = Single.fromCallable(StartPairingTimeStampCallable(timeStamp))
            .flatMapPublisher { pairedSensorsUseCase.execute(it) }
            .map(HandelStartPairingSensorMapper)
            .filter(HandelStartPairingSensorFilter)
            .map(HandelStartPairingSensorUnwrap)
            .distinct(HandelStartPairingSensorIdMapper)
            .subscribeOnIoObserveOnMain()
            .subscribe({ (sensor, known) ->
                mutateState {
                    // Example: a known sensor with id s1 adds s1 to both lists, while an unknown
                    // one goes into sensors only. knownSensorIds therefore always stays a subset
                    // of the ids in sensors.
                    copy(
                        sensors = sensors + sensor,
                        knownSensorIds = if (known) knownSensorIds + sensor.id else knownSensorIds
                    )
                }
            }, { defaultHandleException(it) })
            .addToClearedDisposable()
    }

    private fun startTimer() {
        timerDisposable?.dispose()
        // Worked case with a limit of 60: after take and the increment, ticks run from 1 to 60.
        // Tick 15 sets progress to 0.25 and timeLeft to 45. Tick 60 calls finishPairing instead of
        // updating, so progress never shows 1.
        val limit = getPairingTimeUseCase.execute()
        // interval starts from zero, so each tick is counted from one.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(limit)
            .map(StartPairingTimerIncrement)
            .subscribeOnIoObserveOnMain()
            .subscribe { tick ->
                if (tick >= limit) finishPairing()
                else mutateState { copy(progress = tick / limit.toFloat(), timeLeft = limit - tick) }
            }
            .addToClearedDisposable()
    }

    /**
     * The state is read before stopPairing resets it, and that reset leaves the sensor list alone,
     * so the event carries everything that was collected.
     */
    private fun finishPairing() {
        val state = currentState ?: return
        stopPairing()
        if (state.sensors.isEmpty()) {
            postEvent(Event.NothingFound)
        } else {
            postEvent(Event.SensorsFound(state.sensors.map { it.id }, state.knownSensorIds))
        }
    }

    /**
     * Ends the search on the hub. The stop call's own subscription is disposed once it completes
     * or fails.
     */
    fun stopPairing() {
        // Returning early when no search runs means finishPairing, the user and onCleared can all
        // call this without a second stop request reaching the hub.
        val state = currentState ?: return
        if (!state.pairing) return
        // The timer and the sensor stream end first, so no tick or sensor can change the state
        // after the reset below.
        timerDisposable?.dispose()
        sensorsDisposable?.dispose()
        putState(state.copy(pairing = false, progress = 0f, timeLeft = null))

        // The holder lets the terminate action reach the Disposable that subscribe returns only
        // after the chain is built. This subscription is not added to the cleared disposables.
        val stopDisposable = Ref.ObjectRef<Disposable?>()
        stopDisposable.element = stopPairingUseCase.execute(state.gatewayEndpointId)
            .subscribeOnIoObserveOnMain()
            .doOnTerminate(StopPairingAction(stopDisposable))
            .subscribe({}, { defaultHandleException(it) })
    }

    /**
     * stopPairing runs before super.onCleared, so it still sees the current state and sends the
     * stop request as the screen goes away.
     */
    override fun onCleared() {
        stopPairing()
        super.onCleared()
    }
}
