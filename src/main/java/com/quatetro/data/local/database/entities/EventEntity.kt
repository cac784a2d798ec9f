/*
 * Defines the Room table "events", where each row holds one impact event: core fields, then
 * optional scenario, device, firmware-update and camera fields. The companion constants are the
 * SQL column and index names. The column annotations and the index declarations both refer to
 * them, so the schema takes its names from one place. Rows get their id from SQLite when they are
 * inserted, not from the constructor.
 */
package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.quatetro.data.local.database.converter.DBDateConverter
import com.quatetro.data.local.database.converter.DBDeviceTypeConverter
import com.quatetro.data.local.database.converter.DBEnumTypeConverter
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.websocket.events.ImpactEvent
import java.util.Date

/**
 * The unique index spans six columns but not SEVERITY_VALUE. Two events that match in location,
 * time series type, severity type, value name, timestamp and endpoint collide even if their
 * payload values differ. With default Room insert settings, the second insert fails on the
 * constraint. The two single-column indexes back lookups that filter or sort by timestamp or
 * location alone.
 */
@Entity(
    tableName = "events",
    indices = [
        Index(
            value = [
                EventEntity.LOCATION_ID,
                EventEntity.TIME_SERIES_TYPE,
                EventEntity.SEVERITY_TYPE,
                EventEntity.SEVERITY_VALUE_NAME,
                EventEntity.TIMESTAMP,
                EventEntity.ENDPOINT_ID
            ],
            name = EventEntity.UNIQUE_INDEX,
            unique = true
        ),
        Index(value = [EventEntity.TIMESTAMP], name = EventEntity.TIMESTAMP_INDEX),
        Index(value = [EventEntity.LOCATION_ID], name = EventEntity.LOCATION_ID_INDEX)
    ]
)
/**
 * Date, the ImpactEvent enums and DeviceType have no native SQLite type and are stored through
 * the DB converters. A new non-primitive column needs a converter there.
 */
@TypeConverters(DBDateConverter::class, DBEnumTypeConverter::class, DBDeviceTypeConverter::class)
data class EventEntity(
    @ColumnInfo(name = IS_READ) var isRead: Boolean = false,
    @ColumnInfo(name = IS_REMOVED) var isRemoved: Boolean = false,
    @ColumnInfo(name = EVENT_ID) var eventId: String? = null,
    @ColumnInfo(name = LOCATION_ID) var locationId: Long,
    @ColumnInfo(name = LOCATION_NAME) var locationName: String? = null,
    @ColumnInfo(name = TIMESTAMP) var timestamp: Date,
    @ColumnInfo(name = SEVERITY_TYPE) var severityType: ImpactEvent.LocationSeverityType,
    @ColumnInfo(name = SEVERITY_VALUE) var payloadValue: String,
    @ColumnInfo(name = SEVERITY_VALUE_NAME) var payloadValueName: String,
    @ColumnInfo(name = TIME_SERIES_TYPE) var timeSeriesType: ImpactEvent.TimeSeriesType,
    @ColumnInfo(name = ENDPOINT_ID) var endpointId: String,
    // Scenario fields (optional)
    @ColumnInfo(name = SCENARIO_ID) var scenarioId: String? = null,
    @ColumnInfo(name = SCENARIO_IMAGE) var scenarioImage: String? = null,
    @ColumnInfo(name = SCENARIO_NAME) var scenarioName: String? = null,
    @ColumnInfo(name = SUCCESS) var success: Boolean? = null,
    // Device fields
    @ColumnInfo(name = DEVICE_NAME) var deviceName: String? = null,
    @ColumnInfo(name = MASTER_ID) var masterId: String? = null,
    @ColumnInfo(name = ROOM_ID) var roomId: String? = null,
    @ColumnInfo(name = ROOM_NAME) var roomName: String? = null,
    @ColumnInfo(name = SLAVE_ID) var slaveId: String,
    @ColumnInfo(name = SLAVE_MODEL) var slaveModel: String? = null,
    @ColumnInfo(name = DEVICE_TYPE) var deviceType: DeviceType?,
    // firmware_update
    @ColumnInfo(name = TOTAL) var total: Long,
    @ColumnInfo(name = SUCCEEDED) var succeeded: Long,
    @ColumnInfo(name = SOFTWARE_VERSION) var softwareVersion: String? = null,
    // camera fields (optional)
    @ColumnInfo(name = IMAGE_URL) var imageUrl: String? = null,
    @ColumnInfo(name = FILE_ID) var fileId: String? = null,
    @ColumnInfo(name = STORAGE) var storage: String? = null,
    @ColumnInfo(name = CONTENT_TYPE) var contentType: String? = null,
    @ColumnInfo(name = FILE_SIZE_BYTES) var fileSizeBytes: String? = null,
    @ColumnInfo(name = CREATED_DATE) var createdDate: String? = null,
    @ColumnInfo(name = PREVIEW) var preview: String? = null
) {
    // Because id is declared in the body, it is left out of the data class equals, hashCode, copy
    // and toString. Two rows with equal fields compare equal even when their ids differ. Leaving
    // it at 0 lets SQLite assign the next key on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID)
    var id: Long = 0

    // Changing any value here renames a real column or index, so the stored schema changes and
    // existing databases need a Room migration.
    companion object {
        // Main entity fields
        const val ID = "event_id"
        /**
         * ID ("event_id") is the generated row key. EVENT_ID ("event_event_id") is a separate,
         * nullable text column for the event's own identifier.
         */
        const val IS_READ = "event_is_read"
        const val IS_REMOVED = "event_is_removed"
        const val EVENT_ID = "event_event_id"
        const val LOCATION_ID = "event_location_id"
        const val LOCATION_NAME = "event_location_name"
        const val TIMESTAMP = "event_timestamp"
        const val SEVERITY_TYPE = "event_severity_type"
        /**
         * The columns SEVERITY_VALUE and SEVERITY_VALUE_NAME map to the properties payloadValue
         * and payloadValueName. Raw SQL must use the column names, not the property names.
         */
        const val SEVERITY_VALUE = "event_severity_value"
        const val SEVERITY_VALUE_NAME = "event_severity_value_name"
        const val TIME_SERIES_TYPE = "event_time_series_type"
        const val ENDPOINT_ID = "event_endpoint_id"

        // Scenario fields (prefixed)
        const val SCENARIO_ID = "event_scenario_id"
        const val SCENARIO_IMAGE = "event_scenario_image"
        const val SCENARIO_NAME = "event_scenario_name"
        /**
         * SUCCESS maps to a nullable Boolean, which Room stores as 0 or 1. NULL means no outcome
         * was given.
         */
        const val SUCCESS = "event_success"

        // Device fields (prefixed)
        const val DEVICE_NAME = "event_device_name"
        const val MASTER_ID = "event_master_id"
        const val ROOM_ID = "event_room_id"
        const val ROOM_NAME = "event_room_name"
        const val SLAVE_ID = "event_slave_id"
        const val SLAVE_MODEL = "event_slave_model"
        const val DEVICE_TYPE = "event_device_type"

        // firmware_update (prefixed)
        const val TOTAL = "event_total"
        /**
         * The total and succeeded properties have no defaults, so every row has to pass both
         * counts, firmware update or not. The same holds for slaveId and for deviceType, which is
         * nullable but still has no default.
         */
        const val SUCCEEDED = "event_succeeded"
        const val SOFTWARE_VERSION = "event_software_version"

        // camera (prefixed)
        const val IMAGE_URL = "event_image_url"
        const val FILE_ID = "event_file_id"
        const val STORAGE = "event_storage"
        const val CONTENT_TYPE = "event_content_type"
        /**
         * File size and created date are stored as text. Ordering by them compares strings, so
         * "900" sorts after "1000".
         */
        const val FILE_SIZE_BYTES = "event_file_size_bytes"
        const val CREATED_DATE = "event_created_date"
        const val PREVIEW = "event_preview"

        // Index names
        const val UNIQUE_INDEX = "unique_index"
        /**
         * In SQLite, index names are shared across the whole database. No other table's index may
         * be called "unique_index" or reuse these names.
         */
        const val TIMESTAMP_INDEX = "timestamp_index"
        const val LOCATION_ID_INDEX = "location_id_index"
    }
}
