/*
 * Body for an alarm delay setting; name defaults to Sensor's ALARM_DELAY field name and
 * appVersionName to a fixed string, so callers pass only sensorId and value.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Sensor

data class SettingAlarmDelay(
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",

    @SerializedName("sensorId")
    val sensorId: String?,

    @SerializedName("value")
    val value: Int,

    @SerializedName("name")
    val name: String = Sensor.Field.ALARM_DELAY.fieldName
)
