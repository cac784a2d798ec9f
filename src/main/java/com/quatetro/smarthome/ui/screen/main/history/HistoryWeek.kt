package com.quatetro.smarthome.ui.screen.main.history

/**
 * The adapter binds each day into the row child with the same index.
 */
class HistoryWeek(
    val monthName: String,
    val days: List<WeekDay> = emptyList()
)
