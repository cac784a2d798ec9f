/*
 * Startup log event holding a date string and the phone's manufacturer, brand, model and Android
 * version.
 */
package com.quatetro.smarthome.models.logging

data class ProvisionInitLogEvent(
    val date: String,
    val deviceManufacture: String,
    val deviceBrand: String,
    val deviceModel: String,
    val androidOS: String
) : AbsLogEvent()
