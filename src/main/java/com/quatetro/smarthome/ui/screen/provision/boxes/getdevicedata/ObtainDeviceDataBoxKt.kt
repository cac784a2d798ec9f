/*
 * Helpers that edit the arguments of the obtain-device-data step. One marks manual entry, and one
 * strips entered device and Wi-Fi data in place. The last stores a device id and password, plus
 * the model as "device_type" when parseType recognizes the id.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata

import android.os.Bundle
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.utils.update

private const val KEY_OBTAIN_DATA_NAV = "OBTAIN_DATA_NAV"
private const val NAV_MANUAL_ENTER = "MANUAL_ENTER"

fun updateBundleForManualEnter(arguments: Bundle?): Bundle =
    arguments.update(
        KEY_OBTAIN_DATA_NAV to NAV_MANUAL_ENTER,
    )

/**
 * Returns null for null arguments; otherwise it mutates and returns the same bundle.
 */
fun updateBundleForAnother(arguments: Bundle?): Bundle? {
    return arguments?.apply {
        remove("device_id")
        remove("device_password")
        remove("wifi_ssid")
        remove("wifi_password")
        remove("provisioning_process_navigation")
    }
}

fun updateBundleMoveNext(
    arguments: Bundle?,
    dataDeviceId: String,
    dataDevicePassword: String,
): Bundle =
    arguments
        .update(
            "device_id" to dataDeviceId,
            "device_password" to dataDevicePassword,
        ).let { args ->
            val deviceType = dataDeviceId.parseType()
            // An id that parseType cannot parse leaves args without a new device_type.
            deviceType?.let {
                args.update(
                    "device_type" to it.model,
                )
            } ?: args
        }
