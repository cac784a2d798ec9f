package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class SensorFieldEntity(
    var endpointId: String,
    var uniqueId: String,
    var sensorId: String,
    var name: String,
    var value: String,
    var timestamp: Long,
): FieldEntity {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it. Starting
     * at 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID)
    var id: Long = 0

    companion object{
        const val ID = "sensor_fields_id"
        const val ENDPOINT = "sensor_fields_endpoint"
        const val UNIQUE_ID = "sensor_fields_unique_id"
        const val SENSOR_ID = "sensor_fields_sensor_id"
        const val NAME = "sensor_fields_name"
        const val VALUE = "sensor_fields_value"
        const val TIMESTAMP = "sensor_fields_timestamp"

        const val INDEX_UNIQUE = "sensor_fields_index"
    }

}
