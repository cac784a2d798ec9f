package com.quatetro.smarthome.ui.screen.main.history

/**
 * File-private, so only code in HistoryViewModel.kt can read it.
 */
private const val DEFAULT_ITEMS_COUNT = 50
