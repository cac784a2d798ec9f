/*
 * Names the four sides an offset can point to.
 */
package com.quatetro.smarthome.core.devices

enum class OffsetDirection {
    TOP,
    LEFT,
    BOTTOM,
    RIGHT
}
