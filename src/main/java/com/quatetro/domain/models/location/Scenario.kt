package com.quatetro.domain.models.location

/**
 * data class that models Scenario object
 * each scenario contains one predicate and a list of actions
 * */
data class Scenario(
    val id: String,
    val ignoreFailActions: Boolean,
    val imageUrl: String?,
    val locationId: Long,
    val name: String,
    val ownerId: String,
    val status: String,
    val version: Int,
    val actions: List<ScenarioAction>,
    val predicate: ScenarioPredicate,
    val statusChangedTime: Long?
) {
    /**
     * These const Strings are inlined into callers at compile time, so changing one means
     * rebuilding every user. Scenario.status, ScenarioPredicate.type and ScenarioAction.type are
     * plain Strings, so nothing here limits them to these values, and a misspelled or unknown
     * value still compiles and constructs.
     */
    companion object {
        // possible status values
        const val STATUS_LOADING = "LOADING"
        const val STATUS_ON = "ON"
        const val STATUS_OFF = "OFF"
        const val STATUS_RUNNING = "RUNNING"

        // predicate types
        const val PREDICATE_CRON = "CRON"
        const val PREDICATE_MANUAL_LAUNCH = "MANUAL_LAUNCH"
        const val PREDICATE_SENSOR_EVENT = "SENSOR_EVENT"
        const val PREDICATE_DELAY = "DELAY"

        // predicate's events
        const val EVENT_VALUE_STARTED = "STARTED"
        const val EVENT_VALUE_STOPPED = "STOPPED"
        const val EVENT_VALUE_EXECUTION_FINISHED = "EXECUTION_FINISHED"

        // types of logical operators that unite multiple predicates (triggers)
        const val PREDICATE_LOGICAL_OPERATOR_AND = "AND"
        const val PREDICATE_LOGICAL_OPERATOR_OR = "OR"

        // action types
        const val ACTION_TYPE_ON_OFF = "ON_OFF"
        const val ACTION_TYPE_ARM_DISARM = "ARM_DISARM"
        const val ACTION_TYPE_SET_FIELD = "SET_FIELD"

        // action entity types
        const val ACTION_ENTITY_TYPE_ENDPOINT = "ENDPOINT"
        const val ACTION_ENTITY_TYPE_SENSOR = "SENSOR"
        const val ACTION_ENTITY_TYPE_LOCATION = "LOCATION"
    }
}
