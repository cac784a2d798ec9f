package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import com.quatetro.data.local.database.AppDatabase
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.websocket.events.ImpactEvent
import java.util.Date

/**
 * SQLite treats NULLs as distinct in unique indexes, so two rows differing only by a null
 * location, device or type do not collide.
 */
@Entity(
    tableName = AppDatabase.CALENDAR_TABLE,
    indices = [
        Index(
            value = [
                CalendarEntity.LOCATION_ID,
                CalendarEntity.DEVICE_ID,
                CalendarEntity.DATE,
                CalendarEntity.TYPE,
                CalendarEntity.SEVERITY_TYPE
            ],
            name = CalendarEntity.UNIQUE_INDEX,
            unique = true
        )
    ]
)
data class CalendarEntity(

    @ColumnInfo(name = CalendarEntity.LOCATION_ID)
    val locationId: Long?,

    @ColumnInfo(name = CalendarEntity.DATE)
    val date: Date,

    @ColumnInfo(name = CalendarEntity.TYPE)
    val type: DeviceType?,

    @ColumnInfo(name = CalendarEntity.DEVICE_ID)
    val deviceId: String?,

    @ColumnInfo(name = CalendarEntity.SEVERITY_TYPE)
    val severityType: ImpactEvent.LocationSeverityType,
) {
    /**
     * Because the id is declared outside the constructor, data-class equals, hashCode and copy
     * ignore it. With a value of 0, Room generates a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID)
    var id: Long = 0L

    companion object {
        /**
         * Every column name starts with this prefix, keeping them distinct from other tables'
         * columns.
         */
        private const val NAME = "calendar_"
        const val UNIQUE_INDEX = NAME + "unique_index"
        const val ID = NAME + "calendarId"
        const val LOCATION_ID = NAME + "locationId"
        const val DATE = NAME + "date"
        const val DEVICE_ID = NAME + "device_id"
        const val TYPE = NAME + "type"
        const val SEVERITY_TYPE = NAME + "severity_type"
    }
}
