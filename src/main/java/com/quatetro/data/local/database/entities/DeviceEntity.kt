/*
 * Defines the Room table of devices, one row per device keyed by a string id the caller supplies,
 * with name, model, firmware, owner, room and location links, and the armed state. OTA update and
 * connectivity flags are each paired with a timestamp column. Column names live in the companion
 * object so other entities, such as the device field table's foreign key, can refer to them by
 * constant.
 */
package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "devices")
data class DeviceEntity(
        /**
         * Id of device, unique
         */
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = DEVICE_ID)
        var deviceId: String,
        @ColumnInfo(name = ENDPOINT)
        var endpoint: String?,
        @ColumnInfo(name = ROOM_ID)
        var roomId: String?,
        @ColumnInfo(name = LOCATION_ID)
        var locationId: Long,
        @ColumnInfo(name = DEVICE_NAME)
        var deviceName: String,
        @ColumnInfo(name = FIRMWARE_VERSION)
        var firmwareVersion: String?,
        @ColumnInfo(name = MODEL)
        var model: String,
        @ColumnInfo(name = OTA_UPDATING)
        var otaUpdating: Boolean,
        @ColumnInfo(name = OTA_UPDATING_TS)
        var otaUpdatingTs: Long,
        @ColumnInfo(name = PICTURE_URL)
        var pictureUrl: String?,
        @ColumnInfo(name = USER_ID)
        var userId: String,
        @ColumnInfo(name = USER_ROLE)
        var userRole: String?,
        /**
         * Connectivity status
         */
        @ColumnInfo(name = CONNECTIVITY)
        var connectivity: Boolean,
        @ColumnInfo(name = CONNECTIVITY_TS)
        var connectivityTs: Long,
        @ColumnInfo(name = LAST_EVENT_TS)
        var lastEventTs: Long?,
        /**
         * Armed state
         */
        @ColumnInfo(name = ARMED)
        var armed: Boolean) {

    /**
     * Every column name except LAST_EVENT_TS carries the device_ prefix, which keeps them apart
     * from other tables' columns in joined results.
     */
    companion object {
        const val DEVICE_ID = "device_device_id"
        const val ENDPOINT = "device_endpoint"
        const val ROOM_ID = "device_room_id"
        const val LOCATION_ID = "device_location_id"
        const val DEVICE_NAME = "device_device_name"
        const val FIRMWARE_VERSION = "device_firmware_version"
        const val MODEL = "device_model"
        const val OTA_UPDATING = "device_ota_updating"
        const val OTA_UPDATING_TS = "device_ota_updating_ts"
        const val PICTURE_URL = "device_picture_url"
        const val USER_ID = "device_user_id"
        const val USER_ROLE = "device_user_role"
        const val CONNECTIVITY = "device_connectivity"
        const val CONNECTIVITY_TS = "device_connectivity_ts"
        const val LAST_EVENT_TS = "last_event_ts"
        const val ARMED = "device_armed"
    }
}
