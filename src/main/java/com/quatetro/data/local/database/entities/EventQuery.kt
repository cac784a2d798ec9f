/*
 * Room query result that pairs an embedded event row with the scenario whose scenario_id matches
 * the event's event_scenario_id, loaded as a ScenarioQuery.
 */
package com.quatetro.data.local.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery

/**
 * Event combined with Scenario.
 */
class EventQuery {
    @Embedded
    lateinit var event: EventEntity

    @Relation(
            parentColumn = "event_scenario_id",
            entityColumn = "scenario_id",
            entity = ScenarioEntity::class
    )
    var scenario: ScenarioQuery? = null
}
