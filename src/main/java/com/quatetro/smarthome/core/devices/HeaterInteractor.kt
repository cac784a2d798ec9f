package com.quatetro.smarthome.core.devices

/**
 * File-private keys, so other interactors can reuse these names without clashing.
 */
private const val KEY_SWITCH = "KEY_SWITCH"
private const val KEY_SWITCH_CLIMATE = "KEY_SWITCH_CLIMATE"
private const val KEY_SWITCH_TIMER = "KEY_SWITCH_TIMER"
private const val KEY_UPDATE_TEMP = "KEY_UPDATE_TEMP"
private const val KEY_UPDATE_TIMER = "KEY_UPDATE_TIMER"
