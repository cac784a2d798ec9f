/*
 * Parcelable scenario setup pairing a template with two device selections, one for the trigger and
 * one for the action.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConfiguredTemplate(
    val template: Template,
    val predicateConfig: Config,
    val actionConfig: Config
): Parcelable {
    @Parcelize
    data class Config(
        val models: Set<String>,
        val state: Boolean,
        val devices: List<Device>
    ): Parcelable {
        @Parcelize
        data class Device(
            val endpointId: String,
            val deviceId: String,
            val sensorId: String?
        ): Parcelable
    }
}
