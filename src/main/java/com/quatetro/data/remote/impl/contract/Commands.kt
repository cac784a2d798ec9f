/*
 * Command name strings, in the same upper-case form as the COMMAND_ values.
 */
package com.quatetro.data.remote.impl.contract

internal const val FACTORY_RESET = "FACTORY_RESET"
internal const val REBOOT = "REBOOT"
internal const val REMOVE_ZIGBEE_SENSOR = "REMOVE_ZIGBEE_SENSOR"
