/*
 * Callable that returns the timestamp given at construction every time it is called.
 */
package com.quatetro.smarthome.ui.screen.pairing

import java.util.concurrent.Callable

internal class StartPairingTimeStampCallable(private val timeStamp: Long) : Callable<Long> {
    override fun call(): Long {
        return timeStamp
    }
}
