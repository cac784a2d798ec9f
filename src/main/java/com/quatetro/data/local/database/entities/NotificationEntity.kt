/*
 * Holds one notification record as a mutable Kotlin data class: its constructor carries location,
 * severity and time-series data plus optional scenario, device, update and file fields, and its
 * companion object holds string names that all begin with notification_. Only id sits outside the
 * constructor, so the generated equals, hashCode, toString and copy ignore it. No code in this
 * class reads the companion names.
 */
package com.quatetro.data.local.database.entities

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.websocket.events.ImpactEvent
import java.util.Date

/**
 * Callers must pass locationId, timestamp, severityType, payloadValue, payloadValueName,
 * timeSeriesType, deviceType, total and succeeded. payloadValue, payloadValueName and deviceType
 * are nullable but have no default, so a null must be given explicitly. Every other parameter
 * defaults to null, or to false for isRead.
 */
data class NotificationEntity(
    var isRead: Boolean = false,

    var eventId: String? = null,

    var locationId: Long,

    var locationName: String? = null,

    var timestamp: Date,

    var severityType: ImpactEvent.LocationSeverityType,

    var payloadValue: String?,

    var payloadValueName: String?,

    var timeSeriesType: ImpactEvent.TimeSeriesType,

    var endpointId: String? = null,

    var scenarioId: String? = null,

    var scenarioImage: String? = null,

    var scenarioName: String? = null,

    var success: Boolean? = null,

    var deviceName: String? = null,

    var masterId: String? = null,

    var roomId: String? = null,

    var roomName: String? = null,

    var slaveId: String? = null,

    var slaveModel: String? = null,

    var deviceType: DeviceType?,

    var total: Long,

    var succeeded: Long,

    var softwareVersion: String? = null,

    var imageUrl: String? = null,

    var fileId: String? = null,

    var storage: String? = null,

    var contentType: String? = null,

    var fileSizeBytes: String? = null,

    var createdDate: String? = null,

    var preview: String? = null,

    ) {

    /**
     * Declared in the body, so it is not part of the data class identity: two entities that differ
     * only in id compare equal, and copy() returns an id of 0 unless it is set afterwards.
     */
    var id: Long = 0

    companion object {
        const val LOCATION_INDEX = "notification_location_index"
        const val TIMESTAMP_INDEX = "notification_timestamp_index"
        const val UNIQUE_INDEX = "notification_unique_index"
        const val ID = "notification_id"
        /**
         * The value is notification_notification_id rather than a name built from eventId, so
         * anything keyed by EVENT_ID uses that exact string.
         */
        const val EVENT_ID = "notification_notification_id"
        const val IS_READ = "notification_is_read"
        const val LOCATION_ID = "notification_location_id"
        const val LOCATION_NAME = "notification_location_name"
        const val SEVERITY_TYPE = "notification_severity_type"
        const val SEVERITY_VALUE = "notification_severity_value"
        const val SEVERITY_VALUE_NAME = "notification_severity_value_name"
        const val TIMESTAMP = "notification_timestamp"
        const val TIME_SERIES_TYPE = "notification_time_series_type"

        const val ENDPOINT_ID = "notification_endpoint_id"
        const val SCENARIO_ID = "notification_scenario_id"
        const val SCENARIO_IMAGE = "notification_scenario_image"
        const val SCENARIO_NAME = "notification_scenario_name"
        const val SUCCESS = "notification_success"

        const val DEVICE_NAME = "notification_device_name"
        const val MASTER_ID = "notification_master_id"
        const val ROOM_ID = "notification_room_id"
        const val ROOM_NAME = "notification_room_name"
        const val SLAVE_ID = "notification_slave_id"
        const val SLAVE_MODEL = "notification_slave_model"
        const val DEVICE_TYPE = "notification_device_type"

        const val TOTAL = "notification_total"
        const val SUCCEEDED = "notification_succeeded"

        const val SOFTWARE_VERSION = "notification_software_version"


        const val IMAGE_URL = "notification_image_url"
        const val FILE_ID = "notification_file_id"
        const val STORAGE = "notification_storage"
        const val CONTENT_TYPE = "notification_content_type"
        /**
         * The matching properties fileSizeBytes and createdDate are held as nullable strings
         * rather than numbers or dates, so any parsing happens outside this class.
         */
        const val FILE_SIZE_BYTES = "notification_file_size_bytes"
        const val CREATED_DATE = "notification_created_date"
        const val PREVIEW = "notification_preview"
    }


}
