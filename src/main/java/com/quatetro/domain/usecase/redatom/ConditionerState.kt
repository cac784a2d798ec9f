/*
 * Holds a conditioner's power flag, nullable mode and wind, and temperature.
 */
package com.quatetro.domain.usecase.redatom

data class ConditionerState(
    val power: Boolean,
    val mode: Mode?,
    val wind: Wind?,
    val temperature: Int
)
