/*
 * Defines the Room table "scenariopredicate", whose rows each belong to one scenario through
 * scenarioId. Deleting a scenario row also deletes its predicate rows, because the foreign key
 * uses CASCADE. The time fields, daysOfWeak, timeZone and logicOperator are all nullable, so a row
 * can leave any of them empty.
 */
package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key (scenarioId, id) allows the same predicate id under different scenarios, but
 * only once within a single scenario. Inserting a duplicate pair breaks the primary-key
 * constraint.
 */
@Entity(
    tableName = "scenariopredicate",
    primaryKeys = [
        ScenarioPredicateEntity.SCENARIO_ID,
        ScenarioPredicateEntity.ID
    ],
    foreignKeys = [
        ForeignKey(
            entity = ScenarioEntity::class,
            parentColumns = [ScenarioEntity.ID],
            childColumns = [
                ScenarioPredicateEntity.SCENARIO_ID
            ],
            onDelete = ForeignKey.CASCADE
        )]
)
/**
 * The index on scenarioId supports lookups and cascade deletes by scenario, because that column is
 * a foreign key.
 */
data class ScenarioPredicateEntity(
    @field:ColumnInfo(name = SCENARIO_ID, index = true) val scenarioId: String,

    @field:ColumnInfo(name = ID) val id: String,

    @field:ColumnInfo(name = TYPE) val type: String,

    @field:ColumnInfo(name = SECOND) val second: Int?,

    @field:ColumnInfo(name = MINUTE) val minute: Int?,

    @field:ColumnInfo(name = HOUR) val hour: Int?,

    @field:ColumnInfo(name = DAY) val day: Int?,

    @field:ColumnInfo(name = DAYS_OF_WEAK) val daysOfWeak: String?,

    @field:ColumnInfo(name = MONTH) val month: Int?,

    @field:ColumnInfo(name = TIME_ZONE) val timeZone: String?,

    @field:ColumnInfo(name = LOGIC_OPERATOR) val logicOperator: String?
) {
    /**
     * SCENARIO_ID and ID also feed the primaryKeys list above, so renaming either one changes the
     * key columns.
     */
    companion object {
        const val SCENARIO_ID = "scenariopredicate_scenarioId"
        const val ID = "scenariopredicate_id"
        const val TYPE = "scenariopredicate_type"
        const val SECOND = "scenariopredicate_second"
        const val MINUTE = "scenariopredicate_minute"
        const val HOUR = "scenariopredicate_hour"
        const val DAY = "scenariopredicate_day"
        const val DAYS_OF_WEAK = "scenariopredicate_daysOfWeak"
        const val MONTH = "scenariopredicate_month"
        const val TIME_ZONE = "scenariopredicate_timeZone"
        const val LOGIC_OPERATOR = "scenariopredicate_logicOperator"
    }
}
