/*
 * Converts a domain Scenario into the objects saved to the database: the scenario row, one action
 * row per action, and a predicate query that holds the predicate row and its sensor descriptor
 * rows. Child rows carry the id of their parent so they can be joined back. Actions and the
 * predicate get the scenario id, and each sensor descriptor gets the predicate id. The mappings in
 * ScenarioQuery.kt read these objects back into a Scenario.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.dao.querydto.ScenarioPredicateQuery
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery
import com.quatetro.data.local.database.entities.ScenarioActionEntity
import com.quatetro.data.local.database.entities.ScenarioEntity
import com.quatetro.data.local.database.entities.ScenarioPredicateEntity
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.models.location.ScenarioAction
import com.quatetro.domain.models.location.ScenarioPredicate
import com.quatetro.domain.models.location.SensorPredicateDescriptor

/**
 * All three parts are built first, then assigned to a new ScenarioQuery through apply, because its
 * fields are set as properties rather than passed to a constructor.
 */
fun Scenario.toScenarioQuery(): ScenarioQuery {
    val scenarioEntity = this.toScenarioEntity()
    val actionsEntity = this.actions.map { action -> action.toScenarioActionEntity(this.id) }
    val predicateQuery = this.predicate.toScenarioPredicateQuery(this.id)

    return ScenarioQuery().apply {
        this.scenarioEntity = scenarioEntity
        this.scenarioActionEntity = actionsEntity
        this.scenarioPredicateQuery = predicateQuery
    }
}

/**
 * A status of "RUNNING" is stored as "ON", and any other status is stored unchanged. The
 * statusChangedTime value goes into the startupTime column.
 */
fun Scenario.toScenarioEntity() = ScenarioEntity(
    id = this.id,
    ignoreFailActions = this.ignoreFailActions,
    imageUrl = this.imageUrl,
    locationId = this.locationId,
    name = this.name,
    ownerId = this.ownerId,
    status = if (this.status == "RUNNING") "ON" else this.status,
    version = this.version,
    startupTime = this.statusChangedTime
)

fun ScenarioAction.toScenarioActionEntity(scenarioId: String) = ScenarioActionEntity(
    scenarioId = scenarioId,
    id = this.id,
    type = this.type,
    entityId = this.parameters.entityId,
    entityType = this.parameters.entityType,
    command = this.parameters.command,
    name = this.parameters.name,
    value = this.parameters.value
)

/**
 * Sensor descriptor rows are built only when both parameters and its sensors list are non-null.
 * Otherwise sensorsDescriptorEntity stays null, and the predicate is saved without sensor rows.
 */
fun ScenarioPredicate.toScenarioPredicateQuery(scenarioId: String): ScenarioPredicateQuery {
    val predicateEntity = this.toScenarioPredicateEntity(scenarioId)

    val sensorDescriptorEntity = this.parameters?.sensors?.map { sensorDescriptor ->
        sensorDescriptor.toSensorPredicateDescriptorEntity(
            predicateId = this.id
        )
    }

    return ScenarioPredicateQuery().apply {
        this.scenarioPredicateEntity = predicateEntity
        this.sensorsDescriptorEntity = sensorDescriptorEntity
    }
}

/**
 * When parameters is null, every schedule field is null. Days of week are joined into one
 * comma-separated string, so [1, 3, 5] becomes "1,3,5", and the reader splits that string back
 * into integers.
 */
fun ScenarioPredicate.toScenarioPredicateEntity(scenarioId: String) = ScenarioPredicateEntity(
    scenarioId = scenarioId,
    id = this.id,
    type = this.type,
    second = this.parameters?.second,
    minute = this.parameters?.minute,
    hour = this.parameters?.hour,
    day = this.parameters?.day,
    daysOfWeak = this.parameters?.daysOfWeak?.joinToString(","),
    month = this.parameters?.month,
    timeZone = this.parameters?.timezone,
    logicOperator = this.parameters?.logicOperator
)

/**
 * The descriptor is tied to its predicate through predicateId, not to the scenario, so it is found
 * only through the predicate row.
 */
fun SensorPredicateDescriptor.toSensorPredicateDescriptorEntity(predicateId: String) =
    ScenarioSensorPredicateDescriptorEntity(
        id = this.id,
        scenarioPredicateId = predicateId,
        endpointId = this.endpointId,
        fieldName = this.fieldName,
        condition = this.condition
    )
