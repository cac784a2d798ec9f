/*
 * Rebuilds a domain Scenario from the query objects loaded from the database, reversing the
 * mappings in Scenario.kt. The scenario row gives the top-level fields, and each action row
 * becomes one ScenarioAction. The predicate query gives the predicate, with its schedule fields
 * and its sensor descriptors.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.dao.querydto.ScenarioPredicateQuery
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery
import com.quatetro.data.local.database.entities.ScenarioActionEntity
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity
import com.quatetro.domain.models.location.ActionParameters
import com.quatetro.domain.models.location.PredicateParameter
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.models.location.ScenarioAction
import com.quatetro.domain.models.location.ScenarioPredicate
import com.quatetro.domain.models.location.SensorPredicateDescriptor

/**
 * Status is returned exactly as stored, so a scenario written with "RUNNING" reads back as "ON".
 * The startupTime column fills statusChangedTime.
 */
fun ScenarioQuery.toScenario(): Scenario =
    Scenario(
        id = this.scenarioEntity.id,
        ignoreFailActions = this.scenarioEntity.ignoreFailActions,
        imageUrl = this.scenarioEntity.imageUrl,
        locationId = this.scenarioEntity.locationId,
        name = this.scenarioEntity.name,
        ownerId = this.scenarioEntity.ownerId,
        status = this.scenarioEntity.status,
        version = this.scenarioEntity.version,
        actions = this.scenarioActionEntity.map { action -> action.toScenarioAction() },
        predicate = this.scenarioPredicateQuery.toScenarioPredicate(),
        statusChangedTime = this.scenarioEntity.startupTime
    )

fun ScenarioActionEntity.toScenarioAction() =
    ScenarioAction(
        id = this.id,
        parameters = ActionParameters(
            entityId = this.entityId,
            entityType = this.entityType,
            command = this.command,
            name = this.name,
            value = this.value,
        ),
        type = this.type
    )

/**
 * A PredicateParameter is always created here, even when the predicate was written with null
 * parameters; in that case all of its fields are null. The stored day string "1,3,5" splits into
 * [1, 3, 5]. Any piece that is not a plain integer makes toInt throw NumberFormatException.
 */
fun ScenarioPredicateQuery.toScenarioPredicate(): ScenarioPredicate =
    ScenarioPredicate(
        id = this.scenarioPredicateEntity.id,
        parameters = PredicateParameter(
            second = this.scenarioPredicateEntity.second,
            minute = this.scenarioPredicateEntity.minute,
            hour = this.scenarioPredicateEntity.hour,
            day = this.scenarioPredicateEntity.day,
            // Days of week are stored as a comma-separated string.
            daysOfWeak = this.scenarioPredicateEntity.daysOfWeak?.split(",")
                ?.map { day: String -> day.toInt() },
            month = this.scenarioPredicateEntity.month,
            timezone = this.scenarioPredicateEntity.timeZone,
            logicOperator = this.scenarioPredicateEntity.logicOperator,
            sensors = sensorDescriptorEntityToSensor(this.sensorsDescriptorEntity)
        ),
        type = this.scenarioPredicateEntity.type
    )

/**
 * A null list and an empty list both map to null, so a scenario saved with an empty sensor list
 * reads back with sensors set to null.
 */
private fun sensorDescriptorEntityToSensor(entity: List<ScenarioSensorPredicateDescriptorEntity>?): List<SensorPredicateDescriptor>? =
    if (entity.isNullOrEmpty()) {
        null
    } else {
        // The isNullOrEmpty check in the if branch lets entity be smart-cast to non-null here, so
        // map needs no safe call.
        entity.map { sensorEntity ->
            SensorPredicateDescriptor(
                id = sensorEntity.id,
                endpointId = sensorEntity.endpointId,
                condition = sensorEntity.condition,
                fieldName = sensorEntity.fieldName
            )
        }
    }
