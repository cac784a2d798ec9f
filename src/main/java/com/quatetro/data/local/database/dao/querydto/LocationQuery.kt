/*
 * Room result holder that pairs one location row with the rooms and devices pointing at its id.
 * Each device arrives as a full DeviceQuery, so loading a location also pulls sensors and fields.
 */
package com.quatetro.data.local.database.dao.querydto

import androidx.room.Embedded
import androidx.room.Relation
import com.quatetro.data.local.database.entities.DeviceEntity
import com.quatetro.data.local.database.entities.LocationEntity
import com.quatetro.data.local.database.entities.RoomEntity

class LocationQuery {
    @Embedded
    lateinit var location: LocationEntity

    @Relation(parentColumn = LocationEntity.ID, entityColumn = RoomEntity.LOCATION_ID)
    var rooms: List<RoomEntity> = emptyList()

    @Relation(parentColumn = LocationEntity.ID, entityColumn = DeviceEntity.LOCATION_ID)
    var devices: List<DeviceQuery> = emptyList()
}
