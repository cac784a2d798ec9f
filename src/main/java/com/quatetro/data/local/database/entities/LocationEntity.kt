/*
 * Defines the Room table of locations keyed by a numeric id the caller supplies, with defaults for
 * every other column so a row can be built from the id alone.
 */
package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
        tableName = "locations"
)
/**
 * armableCount and armedCount are stored as given. Nothing here keeps armedCount within
 * armableCount or ties either count to the armed flag.
 */
data class LocationEntity(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = ID)
        val id: Long,
        @ColumnInfo(name = ARMED)
        val armed: Boolean = false,
        @ColumnInfo(name = PICTURE_URL)
        val pictureUrl: String? = null,
        @ColumnInfo(name = NAME)
        val name: String? = null,
        @ColumnInfo(name = TIME_ZONE)
        val timeZone: String? = null,
        @ColumnInfo(name = ARMABLE_COUNT)
        val armableCount: Int = 0,
        @ColumnInfo(name = ARMED_COUNT)
        val armedCount: Int = 0,
        @ColumnInfo(name = LOADING)
        val loading: Boolean = false) {

    /**
     * Every column name here carries the location_ prefix and is referenced through these
     * constants.
     */
    companion object {
        const val ID = "location_id"
        const val ARMED = "location_armed"
        const val PICTURE_URL = "location_pictureUrl"
        const val NAME = "location_name"
        const val TIME_ZONE = "location_time_zone"
        const val ARMABLE_COUNT = "location_armable_count"
        const val ARMED_COUNT = "location_armed_count"
        const val LOADING = "location_loading"
    }
}
