/*
 * Holds server-sent on/off switches for optional features plus a minimal app version code, which
 * Gson fills from snake_case JSON keys.
 */
package com.quatetro.domain.models.extra

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: "power_link_enabled" fills powerPlugEnabled and
 * "wifi_power_plug" fills wifiPowerPlugEnabled.
 */
data class FeatureFlags(
    @SerializedName("power_link_enabled") val powerPlugEnabled: Boolean,
    @SerializedName("arm_separate_device_enable") val armSeparateDeviceEnable: Boolean,
    @SerializedName("arm_rooms_enable") val armRoomsEnable: Boolean,
    @SerializedName("red_atom_enabled") val redAtomEnabled: Boolean,
    @SerializedName("iot_router_enabled") val iotRouterEnabled: Boolean,
    @SerializedName("scenario_templates_enabled") val scenarioTemplatesEnabled: Boolean,
    @SerializedName("minimal_version_code") val minimalVersionCode: Int,
    @SerializedName("timers_enabled") val timersEnabled: Boolean,
    @SerializedName("heater_enabled") val heaterEnabled: Boolean,
    @SerializedName("wifi_power_plug") val wifiPowerPlugEnabled: Boolean,
)
