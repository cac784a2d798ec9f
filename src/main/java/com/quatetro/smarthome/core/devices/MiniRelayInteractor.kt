/*
 * Switches one of a mini relay's two channels through the mini relay section and waits until the
 * device reports the new state. Each channel has its own Await key, loading flag and availability
 * flag, so each channel's request uses its own key and progress flag.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.channel1
import com.quatetro.smarthome.models.device.info.channel2
import io.reactivex.functions.Predicate
import javax.inject.Inject

private const val KEY_SWITCH_1 = "KEY_SWITCH_1"
private const val KEY_SWITCH_2 = "KEY_SWITCH_2"

class MiniRelayInteractor @Inject constructor(
    private val miniRelaySection: DataSource.MiniRelaySection
) : DeviceInteractor() {

    fun switchChannel(firstChannel: Boolean) {
        val device = device

        (device.info as? DeviceInfo.MiniRelayInfo)?.let { info ->

            val channel = if (firstChannel) info.channel1 else info.channel2
            val loading = if (firstChannel) info.channel1Loading else info.channel2Loading
            val available = if (firstChannel) info.channel1Available else info.channel2Available

            val id = device.endpointId
            val topic = device.id

            // The target is the inverse of the channel's current state. For example, channel2 true
            // sends false, and the wait ends when channel2 reads false.
            val active = !channel

            // A channel that is already loading or marked unavailable is ignored. This return
            // leaves switchChannel, not just the let block.
            if (loading) return
            if (!available) return

            val switch = miniRelaySection.switch(id, topic, firstChannel, active)

            val await = DeviceInteractor.Await(
                key = if (firstChannel) KEY_SWITCH_1 else KEY_SWITCH_2,
                until = Predicate { if (firstChannel) it.channel1 == active else it.channel2 == active },
                progressState = { updateProgress(it, firstChannel, true) },
                restoreState = { updateProgress(it, firstChannel, false) }
            )

            switch.executeWithAwait(await, onFail = { _, _ -> postEvent(DeviceInteractor.Event.DeviceUnavailable) })
        }
    }

    private fun updateProgress(
        uiDevice: UIDevice,
        firstChannel: Boolean,
        loading: Boolean
    ): UIDevice {
        // Reads info from the interactor's current device rather than from uiDevice, and the cast
        // throws if that info is not MiniRelayInfo. Only the chosen channel's loading flag
        // changes.
        return (device.info as DeviceInfo.MiniRelayInfo).let {
            uiDevice.copy(info = if (firstChannel) it.copy(channel1Loading = loading) else it.copy(channel2Loading = loading))
        }
    }
}
