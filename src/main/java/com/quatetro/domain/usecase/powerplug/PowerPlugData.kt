/*
 * Groups power plug enums: default states that carry integer codes, and the kinds of alarm.
 */
package com.quatetro.domain.usecase.powerplug

interface PowerPlugData {
    enum class DefaultState(val value: Int) {
        ON(1), OFF(0), PREVIOUS(2)
    }

    enum class Alarm {
        VOLTAGE_MAX, VOLTAGE_MIN, POWER_MAX, CONSUMED_ENERGY_LIMIT, DEVICE_TEMPERATURE
    }
}
