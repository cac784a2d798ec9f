/*
 * Classifies devices by model string: parseType maps a model prefix to a DeviceType, and the
 * Device extensions and getDefaultDeviceName build on that result, while isCamera compares the
 * whole model for exact equality instead.
 */
@file:JvmName("DeviceUtilKt")

package com.quatetro.domain.util

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.contract.device.DeviceType.*
import com.quatetro.domain.models.location.Device

fun Device.isCamera() = model == FixedCamera.model || model == MotionCamera.model

fun Device.isHub(): Boolean {
    // Parsed by prefix, unlike isCamera's exact match, so a model with extra trailing characters
    // still counts.
    val type = model.parseType()
    return type == Gateway || type == Router || type == RedAtom

}

/**
 * An unrecognised model (null type) counts as a Quatetro device.
 */
fun Device.isQuatetroDevice(): Boolean {
    val type = model.parseType()
    return type != RedAtom && type != Heater && type != PowerplugWifi
}

/**
 * Prefixes are tested top to bottom and the first match wins, so where one model prefix begins
 * another, the branch listed earlier takes the model.
 */
fun String.parseType(): DeviceType? = let { model -> when {
    model.startsWith(Gateway.model) -> Gateway
    model.startsWith(Router.model) -> Router
    model.startsWith(FixedCamera.model) -> FixedCamera
    model.startsWith(MotionCamera.model) -> MotionCamera
    model.startsWith(MotionSensor.model) -> MotionSensor
    model.startsWith(SmokeSensor.model) -> SmokeSensor
    model.startsWith(DoorWindowSensor.model) -> DoorWindowSensor
    model.startsWith(WaterLeakSensor.model) -> WaterLeakSensor
    // Old power plug models are treated as the current power plug
    model.startsWith(PowerplugOld.model) -> Powerplug
    model.startsWith(Powerplug.model) -> Powerplug
    model.startsWith(PowerplugZwave.model) -> PowerplugZwave
    model.startsWith(PowerplugWifi.model) -> PowerplugWifi
    model.startsWith(RedAtomTv.model) -> RedAtomTv
    model.startsWith(RedAtomConditioner.model) -> RedAtomConditioner
    model.startsWith(RedAtom.model) -> RedAtom
    model.startsWith(Heater.model) -> Heater
    model.startsWith(Humidity.model) -> Humidity
    model.startsWith(MiniRelay.model) -> MiniRelay
    else -> null
} }

/**
 * This when has no else, so adding a DeviceType constant stops compilation until it is classified
 * here.
 */
fun DeviceType.isSensor(): Boolean = when(this) {
    Gateway -> false
    Router -> false
    FixedCamera -> false
    MotionCamera -> false
    MotionSensor -> true
    SmokeSensor -> true
    DoorWindowSensor -> true
    WaterLeakSensor -> true
    PowerplugOld -> true
    Powerplug -> true
    PowerplugZwave -> true
    PowerplugWifi -> false
    RedAtom -> false
    RedAtomTv -> false
    RedAtomConditioner -> false
    Heater -> false
    Humidity -> true
    MiniRelay -> true
}

fun DeviceType.isPowerLink(): Boolean {
    // parseType never returns PowerplugOld, so the second check only matters for DeviceType values
    // obtained some other way.
    return this is Powerplug || this is PowerplugOld
}

fun getDefaultDeviceName(model: String?): String {
    val type = model?.parseType()
    // A null or unparsed model gives "UNKNOWN"; a Heater gets "01" appended to its model string,
    // and every other type uses its bare model string.
    return if (type == Heater) {
        type.model + "01"
    } else {
        type?.model
    } ?: "UNKNOWN"
}
