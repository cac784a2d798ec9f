/*
 * Describes a rule condition by time fields, weekdays, time zone, a logic operator and sensor
 * predicates.
 */
package com.quatetro.domain.models.location

/**
 * Every field is nullable, so any part left unset stays null.
 */
data class PredicateParameter(
    val second: Int?,
    val minute: Int?,
    val hour: Int?,
    val day: Int?,
    val daysOfWeak: List<Int>?,
    val month: Int?,
    val timezone: String?,
    val logicOperator: String?,
    val sensors: List<SensorPredicateDescriptor>?
)
