/*
 * Holds two required integer counts, one for sd and one for cloud.
 */
package com.quatetro.domain.models.camera

data class RecordsCount(
    val sd: Int,
    val cloud: Int
)
