/*
 * RxJava function that turns a non-null device-and-flag pair into the device's id, discarding the
 * flag.
 */
package com.quatetro.smarthome.ui.screen.pairing

import com.quatetro.smarthome.models.device.UIDevice
import io.reactivex.functions.Function

internal object HandelStartPairingSensorIdMapper : Function<Pair<UIDevice, Boolean>, String> {
    override fun apply(it: Pair<UIDevice, Boolean>): String {
        return it.first.id
    }
}
