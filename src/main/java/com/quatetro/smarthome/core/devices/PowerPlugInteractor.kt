package com.quatetro.smarthome.core.devices

/**
 * File-private keys, so other interactors can reuse these names without clashing.
 */
private const val KEY_REMOVE_ALARM = "KEY_REMOVE_ALARM"
private const val KEY_SWITCH = "KEY_SWITCH"
private const val KEY_SWITCH_TIMER = "KEY_SWITCH_TIMER"
private const val KEY_UPDATE_TIMER = "KEY_UPDATE_TIMER"
