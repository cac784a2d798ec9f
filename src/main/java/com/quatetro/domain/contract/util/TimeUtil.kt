/*
 * Returns the current time as a Long value.
 */
package com.quatetro.domain.contract.util

interface TimeUtil {

    fun getCurrentTime(): Long

}
