/*
 * One record tied to an endpoint and a SourceType, where date, file size and local path are
 * optional and both selection flags default to false.
 */
package com.quatetro.domain.models.camera

import java.util.Date

data class Record(
    val id: String,
    val endpointId: String,
    val date: Date? = null,
    val fileSize: Long? = null,
    val format: String,
    val remoteFilePath: String,
    val localFilePath: String? = null,
    val source: SourceType,
    val isChecked: Boolean = false,
    val isSelectionMode: Boolean = false
)
