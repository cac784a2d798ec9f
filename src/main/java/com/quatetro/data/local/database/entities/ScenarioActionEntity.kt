/*
 * Room entity for the scenario_actions table, where each row is one action of a scenario that
 * names a target entity and its type, with an optional command, name and value.
 */
package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is scenario id plus action id, so an action id only needs to be unique within its own
 * scenario.
 */
@Entity(
    tableName = "scenario_actions",
    primaryKeys = [ScenarioActionEntity.SCENARIO_ID, ScenarioActionEntity.ID]
)
/**
 * Command, name and value may be null, while the other five columns must always be set.
 */
data class ScenarioActionEntity(
    @ColumnInfo(name = SCENARIO_ID)
    val scenarioId: String,
    @ColumnInfo(name = ID)
    val id: String,
    @ColumnInfo(name = TYPE)
    val type: String,
    @ColumnInfo(name = ENTITY_ID)
    val entityId: String,
    @ColumnInfo(name = ENTITY_TYPE)
    val entityType: String,
    @ColumnInfo(name = COMMAND)
    val command: String?,
    @ColumnInfo(name = NAME)
    val name: String?,
    @ColumnInfo(name = VALUE)
    val value: String?
) {
    companion object {
        const val SCENARIO_ID = "scenarioaction_scenarioId"
        const val ID = "scenarioaction_id"
        const val TYPE = "scenarioaction_type"
        const val ENTITY_ID = "scenarioaction_entityId"
        const val ENTITY_TYPE = "scenarioaction_entityType"
        const val COMMAND = "scenarioaction_command"
        const val NAME = "scenarioaction_name"
        const val VALUE = "scenarioaction_value"
    }
}
