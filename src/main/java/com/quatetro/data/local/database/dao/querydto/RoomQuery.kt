package com.quatetro.data.local.database.dao.querydto

import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.Relation
import com.quatetro.data.local.database.entities.DeviceEntity
import com.quatetro.data.local.database.entities.RoomEntity
import com.quatetro.data.local.database.entities.SensorEntity

class RoomQuery {
    @ColumnInfo(name = RoomEntity.ROOM_ID)
    var id: String = ""

    @ColumnInfo(name = RoomEntity.ROOM_NAME)
    var name: String = ""

    companion object {
        const val DEVICE_COUNT = "device_count"
    }

    @ColumnInfo(name = RoomEntity.ROOM_LOCATION_ID)
    var locationId: Long = 0L

    @ColumnInfo(name = RoomEntity.ROOM_ARMED)
    var armed: Boolean = false

    @ColumnInfo(name = RoomEntity.ROOM_URL)
    var imageUrl: String? = null

    @Ignore
    var sensorCount: Int = 0

    @Ignore
    var armableCount: Int = 0

    @Ignore
    var armedCount: Int = 0

    @Relation(parentColumn = RoomEntity.ROOM_ID, entityColumn = DeviceEntity.DEVICE_ROOM_ID)
    var devices: List<DeviceEntity> = emptyList()

    @Relation(parentColumn = RoomEntity.ROOM_ID, entityColumn = SensorEntity.PARENT_ROOM_ID)
    var sensors: List<SensorQuery> = emptyList()
}
