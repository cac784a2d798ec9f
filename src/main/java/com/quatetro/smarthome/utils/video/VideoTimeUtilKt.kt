/*
 * Converts millisecond times to seconds, formats seconds as zero-padded mm:ss, and computes a seek
 * bar percentage.
 */
@file:JvmName("VideoTimeUtilKt")

package com.quatetro.smarthome.utils.video

fun Long.prepareVideoTimeInSeconds() = if (this > 0) this / ONE_SECOND_IN_MS else this

fun Long.prepareVideoTimeInSecondsToUI(): String {
    // Input is in seconds: 125 gives 2 minutes and 5 seconds, shown as "02:05".
    val minutes = this / 60
    val seconds = this % 60
    return "${minutes._formatTimeForUI()}$TIME_SEPARATOR${seconds._formatTimeForUI()}"
}

fun calculateVideoSeekBarPercent(currTime: Long, total: Long): Int {
    // A zero current or total time yields 0; otherwise 30 of 120 gives 25.
    return if (currTime * total != 0L) {
        (currTime * 100 / total).toInt()
    } else {
        0
    }
}

fun Long._formatTimeForUI() = if (this < 10) "0$this" else this.toString()

private const val ONE_SECOND_IN_MS = 1000L
private const val TIME_SEPARATOR = ":"
