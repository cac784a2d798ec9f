/*
 * Room result holder that pairs a scenario predicate row with its sensor predicate descriptor
 * rows, matched on the predicate id. The two same-named constants are imported under aliases so
 * the relation can name both.
 */
package com.quatetro.data.local.database.dao.querydto

import androidx.room.Embedded
import androidx.room.Relation
import com.quatetro.data.local.database.entities.ScenarioPredicateEntity.Companion.ID as SCENARIO_PREDICATE_ID
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity.Companion.SCENARIO_PREDICATE_ID as SCENARIO_SENSOR_PREDICATE_DESCRIPTOR_PREDICATE_ID
import com.quatetro.data.local.database.entities.ScenarioPredicateEntity
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity

class ScenarioPredicateQuery {
    @Embedded
    lateinit var scenarioPredicateEntity: ScenarioPredicateEntity

    @Relation(
        parentColumn = SCENARIO_PREDICATE_ID,
        entityColumn = SCENARIO_SENSOR_PREDICATE_DESCRIPTOR_PREDICATE_ID
    )
    /**
     * This list is nullable and starts as null, so callers must handle null until Room assigns the
     * related rows.
     */
    var sensorsDescriptorEntity: List<ScenarioSensorPredicateDescriptorEntity>? = null
}
