/*
 * Helpers for scenarios: they pull device ids out of a scenario, derive its displayed status from
 * its location, and build and recognise the location arm/disarm scenario. That scenario's id,
 * action id and predicate id are all derived from the location id. isArmLocation is used by the
 * sort comparator so that such scenarios are listed first.
 */
package com.quatetro.domain.util

import com.quatetro.domain.models.location.ActionParameters
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.models.location.ScenarioAction
import com.quatetro.domain.models.location.ScenarioPredicate

/**
 * Returns endpoint/sensor-id pairs from the predicate's sensors and from every action except
 * ARM_DISARM ones. A predicate without parameters adds nothing.
 */
fun Scenario.getDeviceIds(): List<Pair<String, String?>> {
    val predicateEndpoints = predicate.parameters?.sensors?.map { it.endpointId to it.id }.orEmpty()
    val actionEndpoints = actions.mapNotNull {
        // An ARM_DISARM action targets the location, not a device, so it contributes no pair.
        if (it.type == "ARM_DISARM") null
        else it.parameters.endpoint to it.parameters.sensorId }
    return predicateEndpoints + actionEndpoints
}

/**
 * A scenario that is LOADING, or whose location is loading, stays "LOADING". Otherwise "ON"
 * becomes "RUNNING", and any other status becomes "ON" when location.armedCount > 0 and "OFF" when
 * it is not. For example, status "OFF" with armedCount 2 gives "ON".
 */
fun Scenario.mergeWithLocation(location: Location): Scenario {
    return copy(
        status = if (status != "LOADING" && !location.loading) {
            when {
                status == "ON" -> "RUNNING"
                status == "ON" || location.armedCount > 0 -> "ON"
                else -> "OFF"
            }
        } else {
            "LOADING"
        })
}

/**
 * For SENSOR entities, entityId holds endpoint and sensor joined by a dot: "abc.5" gives endpoint
 * "abc" and sensorId "5". Other entity types use the whole entityId as the endpoint.
 */
val ActionParameters.endpoint: String
    get() = if (entityType == "SENSOR") entityId.split(".")[0] else entityId

/**
 * A SENSOR entityId must contain a dot, or indexing [1] throws.
 */
val ActionParameters.sensorId: String?
    get() = if (entityType == "SENSOR") entityId.split(".")[1] else null

/**
 * True only for exactly one action, of type ARM_DISARM, whose entity type is LOCATION.
 */
fun Scenario.isArmLocation(): Boolean = actions.size == 1 &&
        actions.first().type == "ARM_DISARM" &&
        actions.first().parameters.entityType == "LOCATION"

/**
 * A non-zero hour, minute or second in the predicate counts as a delay, and missing parameters
 * count as zero.
 */
fun Scenario.hasDelay(): Boolean = (predicate.parameters?.second ?: 0) != 0 ||
        (predicate.parameters?.minute ?: 0) != 0 ||
        (predicate.parameters?.hour ?: 0) != 0

/**
 * Matches ids made by generateArmLocationScenarioId, e.g. location 7 gives "arm_location_7".
 */
fun String.isGeneratedScenarioId(): Boolean = startsWith("arm_location_")

fun generateArmLocationScenarioId(locationId: Long) = "arm_location_$locationId"

fun generateArmLocationActionId(locationId: Long) = "arm_location_action_$locationId"

fun generateArmLocationPredicateId(locationId: Long) = "arm_location_predicate_$locationId"

/**
 * Builds the manual-launch scenario that arms or disarms a whole location. It has one ARM_DISARM
 * action on a LOCATION entity whose id is the location id as text.
 */
fun createArmLocationScenario(locationId: Long): Scenario {
    return Scenario(
        generateArmLocationScenarioId(locationId),
        true,
        null,
        locationId,
        "NOT SET",
        "NOT_SET",
        "OFF",
        0,
        listOf(
            ScenarioAction(
                generateArmLocationActionId(locationId),
                ActionParameters(
                    locationId.toString(),
                    "LOCATION",
                    null,
                    null,
                    null
                ),
                "ARM_DISARM"
            )
        ),
        ScenarioPredicate(
            generateArmLocationPredicateId(locationId),
            null,
            "MANUAL_LAUNCH"
        ),
        null
    )
}

/**
 * Arm-location scenarios sort before all others, and ties are broken by case-sensitive name order.
 */
fun getScenariosSortComparator() = Comparator<Scenario> { scenario1, scenario2 ->
    if (scenario1.isArmLocation() && !scenario2.isArmLocation()) -1
    else if (!scenario1.isArmLocation() && scenario2.isArmLocation()) 1
    else scenario1.name.compareTo(scenario2.name)
}
