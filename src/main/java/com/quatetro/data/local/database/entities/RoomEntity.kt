/*
 * Room entity for the rooms table, holding a room's name, image URL, endpoint ids and armed flag,
 * plus counts of armable and armed items.
 */
package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is the pair of id and location id, so the same room id may appear once for each
 * location.
 */
@Entity(tableName = "rooms", primaryKeys = [RoomEntity.ID, RoomEntity.LOCATION_ID])
data class RoomEntity(
    @ColumnInfo(name = ID)
    var id: String,
    @ColumnInfo(name = LOCATION_ID)
    var locationId: Long,
    @ColumnInfo(name = ENDPOINT_IDS)
    var endpointIds: String = "",
    @ColumnInfo(name = NAME)
    var name: String? = null,
    @ColumnInfo(name = IMAGE_URL)
    var imageUrl: String? = null,
    @ColumnInfo(name = ARMED)
    var armed: Boolean = false,
    @ColumnInfo(name = ARMABLE_COUNT)
    val armableCount: Int = 0,
    @ColumnInfo(name = ARMED_COUNT)
    val armedCount: Int = 0
) {
    /**
     * Column names carry a room_ prefix, so they stay distinct when joined with other tables.
     */
    companion object {
        const val ID = "room_room_id"
        const val LOCATION_ID = "room_location_id"
        const val ENDPOINT_IDS = "room_endpointIds"
        const val NAME = "room_name"
        const val IMAGE_URL = "room_imageUrl"
        const val ARMED = "room_armed"
        const val ARMABLE_COUNT = "room_armable_count"
        const val ARMED_COUNT = "room_armed_count"
    }
}
