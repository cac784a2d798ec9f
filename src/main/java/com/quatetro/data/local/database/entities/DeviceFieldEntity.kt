/*
 * Stores named string values reported for a device endpoint, each with a timestamp. A unique index
 * on name plus device id allows only one row per field name for a device. The foreign key to the
 * device table deletes a device's fields when its device row is deleted.
 */
package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Fields of device at specific climacell
 */
@Entity(
        tableName = "device_fields",
        indices = [Index(
                name = DeviceFieldEntity.INDEX_UNIQUE,
                value = [DeviceFieldEntity.NAME, DeviceFieldEntity.DEVICE_ID],
                unique = true
        )],
        foreignKeys = [
            ForeignKey(
                    entity = DeviceEntity::class,
                    parentColumns = arrayOf(DeviceEntity.DEVICE_ID),
                    childColumns = arrayOf(DeviceFieldEntity.DEVICE_ID),
                    onDelete = ForeignKey.CASCADE
            )
        ]
)
data class DeviceFieldEntity(
        @ColumnInfo(name = ENDPOINT)
         var endpointId: String,
        @ColumnInfo(name = DEVICE_ID)
         var deviceId: String,
        @ColumnInfo(name = NAME)
         var name: String,
        @ColumnInfo(name = VALUE)
         var value: String,
        @ColumnInfo(name = TIMESTAMP)
         var timestamp: Long) : FieldEntity {
    // The id is declared outside the constructor, so the data class equals, hashCode and copy
    // ignore it. The value 0 lets Room assign a new id on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID)
    var id: Long = 0

    companion object {
        const val ID = "device_fields_id"
        const val INDEX_UNIQUE = "device_fields_index"
        const val ENDPOINT = "device_fields_endpoint"
        const val DEVICE_ID = "device_fields_device_id"
        const val NAME = "device_fields_name"
        const val VALUE = "device_fields_value"
        const val TIMESTAMP = "device_fields_timestamp"
    }
}
