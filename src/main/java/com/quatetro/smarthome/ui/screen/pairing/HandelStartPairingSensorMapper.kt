/*
 * RxJava function that converts a sensor event with toSensor and then toUiDevice, passing null for
 * both extra arguments. A nullable result stays in the pair, which is the type
 * HandelStartPairingSensorFilter accepts.
 */
package com.quatetro.smarthome.ui.screen.pairing

import com.quatetro.domain.models.mapper.toSensor
import com.quatetro.domain.models.websocket.events.SensorEvent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toUiDevice
import io.reactivex.functions.Function

/**
 * Maps a sensor event to its UI device paired with the event's known flag
 */
internal object HandelStartPairingSensorMapper : Function<SensorEvent, Pair<UIDevice?, Boolean>> {
    override fun apply(it: SensorEvent): Pair<UIDevice?, Boolean> {
        val uiDevice = it.toSensor().toUiDevice(null, null)
        return uiDevice to it.known
    }
}
