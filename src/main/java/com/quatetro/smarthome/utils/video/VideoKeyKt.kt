/*
 * Declares "00:00" as the empty time, in the same mm:ss format that prepareVideoTimeInSecondsToUI
 * produces.
 */
@file:JvmName("VideoKeyKt")

package com.quatetro.smarthome.utils.video

const val EMPTY_VIDEO_TIME = "00:00"
