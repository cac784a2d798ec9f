/*
 * Optional destination list and integer duration, both null by default.
 */
package com.quatetro.domain.models.camera

data class StartRecordBody(
    val destination: List<String>? = null,
    val duration: Int? = null,
)
