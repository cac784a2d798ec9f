/*
 * Room result holder that reads a scenario and its predicate from the same result row. It then
 * loads the scenario's actions by scenario id, and the predicate's own relation loads its
 * descriptors.
 */
package com.quatetro.data.local.database.dao.querydto

import androidx.room.Embedded
import androidx.room.Relation
import com.quatetro.data.local.database.entities.ScenarioActionEntity.Companion.SCENARIO_ID as SCENARIO_ACTION_SCENARIO_ID
import com.quatetro.data.local.database.entities.ScenarioEntity.Companion.ID as SCENARIO_ID
import com.quatetro.data.local.database.entities.ScenarioActionEntity
import com.quatetro.data.local.database.entities.ScenarioEntity

class ScenarioQuery {
    @Embedded
    lateinit var scenarioEntity: ScenarioEntity

    /**
     * Both embedded types read columns from the same row without a prefix, so their column names
     * must not collide.
     */
    @Embedded
    lateinit var scenarioPredicateQuery: ScenarioPredicateQuery

    @Relation(parentColumn = SCENARIO_ID, entityColumn = SCENARIO_ACTION_SCENARIO_ID)
    var scenarioActionEntity: List<ScenarioActionEntity> = emptyList()
}
