/*
 * RxJava function that adds one to each Long, so 4 becomes 5.
 */
package com.quatetro.smarthome.ui.screen.pairing

import io.reactivex.functions.Function

internal object StartPairingTimerIncrement : Function<Long, Long> {
    override fun apply(it: Long): Long = it + 1
}
