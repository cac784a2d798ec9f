/*
 * Bundle key names shared by the provisioning steps, so that one fragment's result data and the
 * next step's arguments agree on their keys.
 */
package com.quatetro.smarthome.ui.screen.provision

object SharedData {
    const val DEVICE_ID = "device_id"
    const val DEVICE_PASSWORD = "device_password"
    const val WIFI_SSID = "wifi_ssid"
    const val WIFI_PASSWORD = "wifi_password"
    const val ERROR = "error"
    const val DEVICE_TYPE = "device_type"
    const val ERROR_VIEW_MODEL_CLASS = "error_view_model"
    const val AFTER_REGISTRATION = "after_registration"
    const val CAN_CHANGE_LOCATION = "can_change_location"
    const val DEVICE_NAME = "device_name"
    const val NEW_DEVICES_IDS = "new_devices_ids"
    const val DEVICE_ENDPOINT_ID = "device_endpoint_id"
}
