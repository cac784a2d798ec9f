/*
 * A fixed set of durations; for example, DURATION_60 exposes 60.
 */
package com.quatetro.domain.models.video

enum class VideoDuration(val duration: Int) {
    DURATION_30(30),
    DURATION_60(60),
    DURATION_120(120),
    DURATION_180(180)
}
