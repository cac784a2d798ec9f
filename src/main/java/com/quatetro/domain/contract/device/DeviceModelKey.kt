/*
 * String keys naming each supported device model; DeviceType wraps every key except UNKNOWN in its
 * own sealed object.
 */
package com.quatetro.domain.contract.device

object DeviceModelKey {
    const val GATEWAY_MODEL = "PEACG01"
    const val IOT_ROUTER_MODEL = "PEJIR"
    const val FIXED_CAMERA_MODEL = "PEIFC01"
    const val MOTION_CAMERA_MODEL = "PEIRC01"
    const val SMOKE_SENSOR_MODEL = "PECSS01"
    const val WATER_LEAK_SENSOR_MODEL = "PECLS01"
    const val DOOR_WINDOW_SENSOR_MODEL = "PECWS01"
    const val MOTION_SENSOR_MODEL = "PECMS01"
    /**
     * The four plug keys each get a separate DeviceType object, so code that handles plugs must
     * match all four.
     */
    const val POWERPLUG_MODEL = "PEHPL0"
    const val POWERPLUG_MODEL_WIFI = "PEHPL1"
    const val POWERPLUG_MODEL_ZWAVE = "FGWPEF102"
    const val POWERPLUG_MODEL_OLD = "PECPP01"
    const val HUMIDITY_SENSOR_MODEL = "PEFTH02"
    const val MINI_RELAY_MODEL = "PEHWE01"
    const val RED_ATOM = "PETRA01"
    const val RED_ATOM_TV = "PETRATV"
    const val RED_ATOM_CONDITIONER = "PETRAAC"
    const val HEATER = "PEJPH"
    const val UNKNOWN = "UNKNOWN"
}
