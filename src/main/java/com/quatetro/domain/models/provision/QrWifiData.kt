/*
 * Wi-Fi and device details; ssid, password and deviceId are required, and the others are nullable.
 */
package com.quatetro.domain.models.provision

data class QrWifiData(
    val ssid:String,
    val password: String,
    val type: String?,
    val deviceId: String,
    val hidden: Boolean?,
    val model: String?,
    val serialNumber: String?
)
