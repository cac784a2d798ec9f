/*
 * Single-letter keys, one for each QrWifiData field, kept as compile-time constants.
 */
package com.quatetro.domain.models.provision

object QrWiFiKeys {
    const val SSID = "S"
    const val PASSWORD = "P"
    const val TYPE = "T"
    const val DEVICE_ID = "D"
    const val HIDDEN = "H"
    const val MODEL = "K"
    const val SERIALNUMBER = "N"
}
