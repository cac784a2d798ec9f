/*
 * Pairs an endpoint and id with one field name and condition string.
 */
package com.quatetro.domain.models.location

data class SensorPredicateDescriptor(
    val endpointId: String,
    val id: String,
    val fieldName: String,
    val condition: String
)
