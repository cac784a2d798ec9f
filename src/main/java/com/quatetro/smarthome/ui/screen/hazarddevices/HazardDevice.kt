/*
 * Lists the hazard device kinds, each paired with a string name.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices

enum class HazardDevice(val deviceName: String) {
    NO_DEVICES(""),
    UV_LAMP("uvLamp"),
    OZONATOR("ozonator"),
}
