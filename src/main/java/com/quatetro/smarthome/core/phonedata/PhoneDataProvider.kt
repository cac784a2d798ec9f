/*
 * Contract for device details and the current date as display strings.
 */
package com.quatetro.smarthome.core.phonedata

interface PhoneDataProvider {

    fun getDeviceManufacturer(): String

    fun getDeviceBrand(): String

    fun getDeviceModel(): String

    fun getAndroidVersionOS(): String

    fun getCurrentDateStr(): String
}
