/*
 * Holds a device id, path and date, all defaulted, plus media_-prefixed name constants for each.
 */
package com.quatetro.data.local.database.entities

class MediaEntity(var deviceId: String = "", var path: String = "", var date: Long = 0) {
    companion object {
        const val DEVICE_ID = "media_device_id"
        const val PATH = "media_path"
        const val DATE = "media_date"
    }
}
