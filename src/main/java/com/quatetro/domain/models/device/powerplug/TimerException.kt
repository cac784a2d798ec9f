/*
 * Mirrors SchedulerException for countdowns: create maps a code name to COUNTDOWN_TIMER_SAME_TIME
 * or to null, and keeps the name as the message.
 */
package com.quatetro.domain.models.device.powerplug

/**
 * A countdown the server refused; validation is the matching known error code, or null.
 */
class TimerException(val validation: Validation?, message: String?) : Exception(message) {

    enum class Validation {
        COUNTDOWN_TIMER_SAME_TIME
    }

    companion object {
        fun create(name: String) = TimerException(Validation.values().firstOrNull { it.name == name }, name)
    }
}
