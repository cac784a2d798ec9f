/*
 * Room result holder that pairs one device row with its sensor rows, each sensor carrying its own
 * fields, and with its device field rows. Both lists are matched on the device id column.
 */
package com.quatetro.data.local.database.dao.querydto

import androidx.room.Embedded
import androidx.room.Relation
import com.quatetro.data.local.database.entities.DeviceEntity
import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.local.database.entities.SensorEntity

class DeviceQuery {
    /**
     * Room assigns this from the row's columns, and reading it before then throws.
     */
    @Embedded
    lateinit var device: DeviceEntity

    @Relation(parentColumn = DeviceEntity.DEVICE_ID, entityColumn = SensorEntity.DEVICE_ID)
    var sensors: List<SensorQuery> = emptyList()

    @Relation(parentColumn = DeviceEntity.DEVICE_ID, entityColumn = DeviceFieldEntity.DEVICE_ID)
    var fields: List<DeviceFieldEntity> = emptyList()
}
