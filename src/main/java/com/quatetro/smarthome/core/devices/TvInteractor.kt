/*
 * Sends remote-control commands to a TV device, taking the command keys from the device's tvInfo.
 * getExecute turns each key into a Completable through the RedAtom section. Volume and channel
 * commands are fire-and-forget, and a failure posts SomethingWentWrong. The power command runs
 * with an Await that shows CommandProgress.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.redatom.Commands
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.updateStatus
import com.quatetro.smarthome.models.device.info.tvInfo
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Completable
import io.reactivex.functions.Predicate

import javax.inject.Inject

private const val KEY_EXECUTE_COMMAND = "KEY_EXECUTE_COMMAND"

/**
 * The class and getExecute are open, so a subclass can replace how a command key is executed.
 */
open class TvInteractor @Inject constructor(
    private val section: DataSource.RedAtomSection
) : DeviceInteractor() {


    fun volumeUp() {
        if (device.available) executeTvCommand { it.volumeUp }
    }

    fun volumeDown() {
        if (device.available) executeTvCommand { it.volumeDown }
    }

    fun switchPower() {

        if (device.available) {


            // Nothing happens when tvInfo, its commands or the power key is null. The Await ends
            // on any device update, with a 1000 ms throttle. CommandProgress is also cleared as
            // soon as the request succeeds.
            device.tvInfo?.commands?.power?.let { command ->
                getExecute(command).executeWithAwait(
                    await = DeviceInteractor.Await(
                        key = KEY_EXECUTE_COMMAND,
                        throttleInMillis = 1000L,
                        // any device update finishes the power command
                        until = Predicate { true },
                        progressState = { it.updateStatus(true, DeviceStatus.CommandProgress) },
                        restoreState = { it.updateStatus(false, DeviceStatus.CommandProgress) }
                    ),
                    onRequestSuccess = { updateDevice(device.updateStatus(false, DeviceStatus.CommandProgress)) }
                )
            }

        }

    }

    fun chanelUp() {
        if (device.available) executeTvCommand { it.channelUp }
    }

    fun chanelDown() {
        if (device.available) executeTvCommand { it.channelDown }
    }


    /**
     * The lambda picks one key from Commands.Tv. No request is sent if tvInfo or its commands are
     * null. No progress status is set, and the subscription is registered through
     * addToClearedDisposable.
     */
    private inline fun executeTvCommand(command: (Commands.Tv) -> String) {

        device.tvInfo?.commands?.run {
            getExecute(command(this)).subscribeOnIoObserveOnMain()
                .subscribe({}, { postEvent(DeviceInteractor.Event.SomethingWentWrong) })
                .addToClearedDisposable()
        }

    }

    /**
     * Reads device at call time, so the endpoint and id belong to the current device.
     */
    open fun getExecute(key: String): Completable =
        section.commandTv(device.endpointId, device.id, key)


}
