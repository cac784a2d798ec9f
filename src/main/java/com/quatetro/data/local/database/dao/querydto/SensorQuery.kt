/*
 * Room result holder that pairs one sensor row with every field row whose sensor id matches it.
 */
package com.quatetro.data.local.database.dao.querydto

import androidx.room.Embedded
import androidx.room.Relation
import com.quatetro.data.local.database.entities.SensorEntity
import com.quatetro.data.local.database.entities.SensorFieldEntity

class SensorQuery {
    @Embedded
    lateinit var sensor: SensorEntity

    @Relation(
        parentColumn = SensorEntity.ID,
        entityColumn = SensorFieldEntity.SENSOR_ID
    )
    var fields: List<SensorFieldEntity> = emptyList()
}
