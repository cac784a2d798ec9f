/*
 * Carries a weekly-timer refusal as an exception whose validation can be matched in a when; create
 * builds it from the raw code.
 */
package com.quatetro.domain.models.device.powerplug

/**
 * A weekly scheduler the server or the screen refused; validation is the matching known error
 * code, or null.
 */
class SchedulerException(val validation: Validation?, message: String?) : Exception(message) {

    /**
     * The constant names are the codes that create looks up, so renaming a constant stops that
     * code from matching.
     */
    enum class Validation {
        WEEKLY_TIMER_SENSOR_CONFIG_NULL,
        WEEKLY_TIMER_SENSOR_CONFIG_NOT_ARRAY,
        WEEKLY_TIMER_NO_RULES,
        WEEKLY_TIMER_NO_VALID_RULES,
        WEEKLY_TIMER_CROSSING_ACTION,
        WEEKLY_TIMER_NO_EQUALS_DAYS,
        WEEKLY_TIMER_EQUALS_ACTION_IN_RULE,
        WEEKLY_TIMER_MANY_ITEMS_IN_RULE,
        WEEKLY_TIMER_RULE_NULL,
        WEEKLY_TIMER_RULES_EMPTY,
        WEEKLY_TIMER_DUPLICATE_DAYS,
        WEEKLY_TIMER_NOT_VALID_DAYS,
        WEEKLY_TIMER_HOURS_NULL,
        WEEKLY_TIMER_NOT_VALID_HOURS,
        WEEKLY_TIMER_MINUTES_NULL,
        WEEKLY_TIMER_NOT_VALID_MINUTES,
        WEEKLY_TIMER_MORE_THAN_10_ACTIVE_TIMERS
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. An unknown name such as "X" gives a null
         * validation, and the name still becomes the message.
         */
        fun create(name: String) = SchedulerException(Validation.values().firstOrNull { it.name == name }, name)
    }
}
