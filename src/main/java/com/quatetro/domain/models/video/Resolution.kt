/*
 * Pairs each video height with a maximum bit rate; for example, P720 gives 4000.
 */
package com.quatetro.domain.models.video

enum class Resolution(val resolution: Int, val maxBitRate: Int) {
    P144(144, 400),
    P240(240, 700),
    P360(360, 1000),
    P480(480, 2000),
    P720(720, 4000),
    P1080(1080, 6000)
}
