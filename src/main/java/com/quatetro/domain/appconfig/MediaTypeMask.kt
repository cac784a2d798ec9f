/*
 * Holds the MIME type string used for MP4 video.
 */
package com.quatetro.domain.appconfig

object MediaTypeMask {
    const val MASK_VIDEO_MP4 = "video/mp4"
}
