/*
 * RxJava predicate that passes a device-and-flag pair only when the device is non-null. The
 * Boolean is never checked.
 */
package com.quatetro.smarthome.ui.screen.pairing

import com.quatetro.smarthome.models.device.UIDevice
import io.reactivex.functions.Predicate

/**
 * Drops events whose sensor could not be mapped to a UI device
 */
internal object HandelStartPairingSensorFilter : Predicate<Pair<UIDevice?, Boolean>> {
    override fun test(it: Pair<UIDevice?, Boolean>): Boolean {
        return it.first != null
    }
}
