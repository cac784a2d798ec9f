/*
 * Formats the resolution value with a "p" suffix, so 720 becomes "720p".
 */
@file:JvmName("ResolutionUtilKt")

package com.quatetro.smarthome.utils.video

import com.quatetro.domain.models.video.Resolution

fun Resolution.convertResolutionToStr() = "${resolution}p"
