/*
 * Defines the Room table "scenario", where each row holds one scenario and links to a location row
 * through the indexed locationId column. The companion constants supply the column names to the
 * annotations here, and ScenarioPredicateEntity's foreign key uses ID.
 */
package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * No onDelete is set, so Room's default NO_ACTION applies: while foreign keys are enforced, a
 * location cannot be deleted as long as any scenario still references it.
 */
@Entity(
    tableName = "scenario",
    foreignKeys = [
        ForeignKey(
            entity = LocationEntity::class,
            parentColumns = [LocationEntity.ID],
            childColumns = [ScenarioEntity.LOCATION_ID]
        )
    ]
)
data class ScenarioEntity(
    @PrimaryKey @field:ColumnInfo(name = ID) val id: String,

    @field:ColumnInfo(name = IGNORE_FAIL_ACTIONS) val ignoreFailActions: Boolean,

    @field:ColumnInfo(name = IMAGE_URL) val imageUrl: String?,

    @field:ColumnInfo(name = LOCATION_ID, index = true) val locationId: Long,

    @field:ColumnInfo(name = NAME) val name: String,

    @field:ColumnInfo(name = OWNER_ID) val ownerId: String,

    @field:ColumnInfo(name = STATUS) val status: String,

    @field:ColumnInfo(name = VERSION) val version: Int,

    @field:ColumnInfo(name = START_TIME) val startupTime: Long?
) {
    /**
     * Renaming a constant here also renames the stored column for every annotation that uses it.
     */
    companion object {
        const val ID = "scenario_id"
        const val IGNORE_FAIL_ACTIONS = "scenario_ignoreFailActions"
        const val IMAGE_URL = "scenario_imageUrl"
        const val LOCATION_ID = "scenario_locationId"
        const val NAME = "scenario_name"
        const val OWNER_ID = "scenario_ownerId"
        const val STATUS = "scenario_status"
        const val VERSION = "scenario_version"
        /**
         * Backs the startupTime property, whose name differs from this constant's.
         */
        const val START_TIME = "scenario_start_time"
    }
}
