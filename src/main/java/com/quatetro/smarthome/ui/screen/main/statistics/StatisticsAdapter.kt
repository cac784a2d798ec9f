package com.quatetro.smarthome.ui.screen.main.statistics

/**
 * These two values must stay distinct.
 */
private const val ENERGY = 0
private const val VOLTAGE = 1
