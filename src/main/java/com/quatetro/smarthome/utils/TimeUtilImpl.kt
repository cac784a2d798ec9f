/*
 * Gives the domain TimeUtil the wall-clock time in epoch milliseconds.
 */
package com.quatetro.smarthome.utils

import com.quatetro.domain.contract.util.TimeUtil

object TimeUtilImpl: TimeUtil{
    override fun getCurrentTime(): Long = System.currentTimeMillis()
}
