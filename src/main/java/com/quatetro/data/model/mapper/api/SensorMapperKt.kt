/*
 * Builds a domain Sensor from an API sensor; RootDeviceMapper supplies the location and the parent
 * device id. Field values are turned into text with mapAsString and the battery text is parsed to
 * a float. The raw configuration JSON is decoded into a DeviceConfig, and the target class is
 * chosen from the type parsed out of the model.
 */
package com.quatetro.data.model.mapper.api

import com.google.gson.reflect.TypeToken
import com.quatetro.data.remote.impl.rest.response.ApiSensor
import com.quatetro.data.remote.impl.rest.response.PowerplugConfiguration
import com.quatetro.data.remote.impl.rest.response.PowerplugZwaveConfiguration
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.location.DeviceConfig
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.domain.util.JsonUtil
import com.quatetro.domain.util.parseType

/**
 * Ids come from the composite sensorId. A batteryCharge that is null or not numeric ("abc")
 * becomes 0f, while "87.5" gives 87.5f, so a reported zero and a missing value look the same.
 */
fun ApiSensor.toSensor(locationId: Long, deviceId: String?) = Sensor(
    id = sensorId.sensorId,
    endpointId = sensorId.endpointId,
    name = name,
    model = model,
    deviceId = deviceId,
    roomId = roomId?.roomId,
    locationId = locationId,
    type = type,
    imagePath = imageUrl,
    armed = armed,
    value = value,
    valueTs = valueTs,
    batteryCharge = batteryCharge?.toFloatOrNull() ?: 0f,
    alarmSoundEnabled = alarmSoundEnabled,
    fields = fields?.map { DeviceValue(
        endpointId = sensorId.endpointId,
        name = it.name,
        id = sensorId.sensorId,
        value = it.value.mapAsString(),
        timestamp = it.timestamp
    ) }.orEmpty(),
    deviceConfig = mapConfiguration()
)

// Only power plugs carry a parsed configuration; malformed JSON yields no config.
private fun ApiSensor.mapConfiguration() = this.configuration?.let { config ->
    val type = model.parseType()
    // Any parsed type other than the two plug kinds gives a null config, even when configuration
    // JSON is present.
    when (type) {
        DeviceType.Powerplug -> {
            val configuration = try {
                // The anonymous TypeToken supplies the target type that JsonUtil.fromJson is
                // given.
                val configType = object : TypeToken<PowerplugConfiguration>(){}.type
                JsonUtil.fromJson<PowerplugConfiguration>(config, configType)
            } catch (ex: Exception) {
                null
            }
            // A failed parse leaves configuration null, so deviceConfig is null, not a partial
            // config.
            configuration?.toConfiguration()
        }
        DeviceType.PowerplugZwave -> {
            val configuration = try {
                val configType = object : TypeToken<PowerplugZwaveConfiguration>(){}.type
                JsonUtil.fromJson<PowerplugZwaveConfiguration>(config, configType)
            } catch (ex: Exception) {
                null
            }
            configuration?.toConfiguration()
        }
        else -> null
    }
}

/**
 * The Z-Wave plug's powerLimit range is split into min and max power.
 */
fun PowerplugZwaveConfiguration.toConfiguration() = DeviceConfig.PowerPlugZwave(
    minPower = powerLimit.min,
    maxPower = powerLimit.max
)

/**
 * The plug's possible max and min voltage ranges are copied into maxVoltage and minVoltage.
 */
fun PowerplugConfiguration.toConfiguration() = DeviceConfig.PowerPlug(
    maxVoltage = possibleMaxVoltageRange,
    minVoltage = possibleMinVoltageRange
)
