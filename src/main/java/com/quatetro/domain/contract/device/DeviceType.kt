/*
 * Turns each model key into a typed singleton, so callers branch on device kind with exhaustive
 * when expressions instead of raw strings, while model still exposes the key.
 */
package com.quatetro.domain.contract.device

/**
 * Sealed with only object subclasses, so each kind has exactly one instance and comparison is by
 * identity; adding a subclass breaks existing exhaustive when expressions until they handle it.
 */
sealed class DeviceType(val model: String) {
    object Gateway : DeviceType(DeviceModelKey.GATEWAY_MODEL)
    object Router : DeviceType(DeviceModelKey.IOT_ROUTER_MODEL)
    object FixedCamera : DeviceType(DeviceModelKey.FIXED_CAMERA_MODEL)
    object MotionCamera : DeviceType(DeviceModelKey.MOTION_CAMERA_MODEL)
    object SmokeSensor : DeviceType(DeviceModelKey.SMOKE_SENSOR_MODEL)
    object WaterLeakSensor : DeviceType(DeviceModelKey.WATER_LEAK_SENSOR_MODEL)
    object DoorWindowSensor : DeviceType(DeviceModelKey.DOOR_WINDOW_SENSOR_MODEL)
    object MotionSensor : DeviceType(DeviceModelKey.MOTION_SENSOR_MODEL)
    object Powerplug : DeviceType(DeviceModelKey.POWERPLUG_MODEL)
    object PowerplugWifi : DeviceType(DeviceModelKey.POWERPLUG_MODEL_WIFI)
    object PowerplugZwave : DeviceType(DeviceModelKey.POWERPLUG_MODEL_ZWAVE)
    object PowerplugOld : DeviceType(DeviceModelKey.POWERPLUG_MODEL_OLD)
    object Humidity : DeviceType(DeviceModelKey.HUMIDITY_SENSOR_MODEL)
    object MiniRelay : DeviceType(DeviceModelKey.MINI_RELAY_MODEL)
    object RedAtom : DeviceType(DeviceModelKey.RED_ATOM)
    object RedAtomTv : DeviceType(DeviceModelKey.RED_ATOM_TV)
    object RedAtomConditioner : DeviceType(DeviceModelKey.RED_ATOM_CONDITIONER)
    object Heater : DeviceType(DeviceModelKey.HEATER)
}
