/*
 * Private await key constants, visible only within this file.
 */
@file:JvmName("ConditionerInteractorKt")

package com.quatetro.smarthome.core.devices

private const val KEY_EXECUTE_COMMAND = "KEY_EXECUTE_COMMAND"
private const val KEY_EXECUTE_SWITCH = "KEY_EXECUTE_SWITCH"
