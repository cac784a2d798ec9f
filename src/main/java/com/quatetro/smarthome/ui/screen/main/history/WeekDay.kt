package com.quatetro.smarthome.ui.screen.main.history

import com.quatetro.smarthome.models.history.DeviceTypeIndicator

import java.util.Date

/**
 * Data class equality lets diffing notice changed indicators, alarms or sync state.
 */
data class WeekDay(
    val date: Date,
    val indicatorTypes: Set<DeviceTypeIndicator>,
    val hasAlarms: Boolean,
    val sync: Boolean = false
)
