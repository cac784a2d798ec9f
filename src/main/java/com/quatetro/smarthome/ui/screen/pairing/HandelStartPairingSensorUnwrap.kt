/*
 * RxJava function that narrows a pair's nullable device to non-null. A null device throws
 * NullPointerException, so the pairs must be checked beforehand.
 */
package com.quatetro.smarthome.ui.screen.pairing

import com.quatetro.smarthome.models.device.UIDevice
import io.reactivex.functions.Function

internal object HandelStartPairingSensorUnwrap : Function<Pair<UIDevice?, Boolean>, Pair<UIDevice, Boolean>> {
    override fun apply(it: Pair<UIDevice?, Boolean>): Pair<UIDevice, Boolean> {
        return it.first!! to it.second
    }
}
