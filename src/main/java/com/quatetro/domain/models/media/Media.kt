/*
 * Holds one media item: the device id, path and date.
 */
package com.quatetro.domain.models.media

import java.util.Date

data class Media(
    val deviceId: String,
    val path: String,
    val date: Date
)
