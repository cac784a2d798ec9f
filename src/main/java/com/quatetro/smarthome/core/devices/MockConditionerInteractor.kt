/*
 * Replaces how the conditioner interactor sends commands and reports their results. Each state
 * goes through the section's pairing command with this device id and a remote id fetched on every
 * call. Power switching sets the Progress flag itself and flips Active on success. Command
 * execution writes the commands into the info at once and waits with a predicate that accepts the
 * first update.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.redatom.Commands
import com.quatetro.domain.usecase.redatom.ConditionerState
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.conditionerInfo
import com.quatetro.smarthome.models.device.updateStatus
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import io.reactivex.functions.Predicate
import javax.inject.Inject

open class MockConditionerInteractor @Inject constructor(
    private val section: DataSource.RedAtomSection,
    private val deviceId: String,
    private val remoteIdProvide: () -> String,
) : ConditionerInteractor(section) {

    override fun getExecute(state: ConditionerState): Completable {
        return section.commandConditionerPairing(
            deviceId = deviceId,
            remoteId = remoteIdProvide(),
            state = state
        )
    }

    /**
     * Progress is set before subscribing and cleared in doFinally after success or error. On
     * success Active becomes the inverse of the passed device's active, so true becomes false; an
     * error posts SomethingWentWrong.
     */
    override fun Completable.handelSwitchResult(device: UIDevice) {
        putDevice(
            this@MockConditionerInteractor.device.updateStatus(true, DeviceStatus.Progress)
        )

        val disposable = this
            .subscribeOnIoObserveOnMain()
            .doFinally {
                putDevice(
                    this@MockConditionerInteractor.device.updateStatus(false, DeviceStatus.Progress)
                )
            }
            .subscribe(
                {
                    putDevice(
                        this@MockConditionerInteractor.device.updateStatus(!device.active, DeviceStatus.Active)
                    )
                }, {
                    postEvent(DeviceInteractor.Event.SomethingWentWrong)
                }
            )

        disposable.addToClearedDisposable()
    }

    override fun Completable.handleCommandExecute(
        commands: Commands.Conditioner,
        oldInfo: DeviceInfo.ConditionerInfo?
    ) {

        putDevice(
            device.updateStatus(true, DeviceStatus.CommandProgress)
        )

        // Because until always returns true, any device update ends the wait. progressState writes
        // the commands into the conditioner info, and restoreState puts back oldInfo with
        // CommandProgress cleared.
        val await = DeviceInteractor.Await(
            key = "KEY_EXECUTE_COMMAND",
            throttleInMillis = 1000,

            until = Predicate { true },

            progressState = {
                it.copy(info = it.conditionerInfo?.copy(commands))
                    .updateStatus(true, DeviceStatus.CommandProgress)
            },

            restoreState = {
                it.copy(info = oldInfo).updateStatus(false, DeviceStatus.CommandProgress)
            },
        )

        // On failure only the CommandProgress flag is cleared; no event is posted.
        executeWithAwait(
            await = await,
            onFail = { _, _ ->
                putDevice(
                    device.updateStatus(false, DeviceStatus.CommandProgress)
                )
            }
        )
    }
}
