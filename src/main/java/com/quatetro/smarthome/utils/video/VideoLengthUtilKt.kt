/*
 * Turns a VideoDuration into a localized label. DURATION_30 shows its raw duration followed by a
 * seconds word. DURATION_60, 120 and 180 show whole minutes with a plural word, and any other
 * entry gives an empty string.
 */
@file:JvmName("VideoLengthUtilKt")

package com.quatetro.smarthome.utils.video

import android.content.Context

import com.quatetro.domain.models.video.VideoDuration
import com.quatetro.smarthome.R

fun VideoDuration.convertLengthToString(context: Context) = when(this) {
    VideoDuration.DURATION_30 -> duration.toString() + " " + context.getString(R.string.records_forced_video_seconds)
    // duration / 60 is integer division, so leftover seconds are dropped; a duration of 120 gives
    // "2" plus the plural form chosen for 2.
    VideoDuration.DURATION_60 -> (duration / 60).toString() + " " + context.resources.getQuantityString(R.plurals.minutes_plurals, (duration / 60))
    VideoDuration.DURATION_120 -> (duration / 60).toString() + " " + context.resources.getQuantityString(R.plurals.minutes_plurals, (duration / 60))
    VideoDuration.DURATION_180 -> (duration / 60).toString() + " " + context.resources.getQuantityString(R.plurals.minutes_plurals, (duration / 60))
    else -> ""
}
