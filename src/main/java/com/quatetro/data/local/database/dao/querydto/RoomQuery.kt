/*
 * Room result holder for a room that maps the room's columns one by one rather than embedding
 * RoomEntity. It then attaches the room's devices and sensors through relations keyed on the room
 * id.
 */
package com.quatetro.data.local.database.dao.querydto

import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.Relation
import com.quatetro.data.local.database.entities.DeviceEntity
import com.quatetro.data.local.database.entities.RoomEntity
import com.quatetro.data.local.database.entities.SensorEntity

class RoomQuery {
    @ColumnInfo(name = RoomEntity.ID)
    var id: String = ""

    @ColumnInfo(name = RoomEntity.NAME)
    var name: String = ""

    companion object {
        const val DEVICE_COUNT = "device_count"
    }

    @ColumnInfo(name = RoomEntity.LOCATION_ID)
    var locationId: Long = 0L

    @ColumnInfo(name = RoomEntity.ARMED)
    var armed: Boolean = false

    @ColumnInfo(name = RoomEntity.IMAGE_URL)
    var imageUrl: String? = null

    @Ignore
    var sensorCount: Int = 0

    @Ignore
    var armableCount: Int = 0

    @Ignore
    var armedCount: Int = 0

    @Relation(parentColumn = RoomEntity.ID, entityColumn = DeviceEntity.ROOM_ID)
    var devices: List<DeviceEntity> = emptyList()

    @Relation(parentColumn = RoomEntity.ID, entityColumn = SensorEntity.ROOM_ID)
    var sensors: List<SensorQuery> = emptyList()
}
