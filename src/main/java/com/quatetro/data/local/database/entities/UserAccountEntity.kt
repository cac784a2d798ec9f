/*
 * Holds one account, keyed by email, with its location, device and notification counts and its
 * access and refresh tokens, all read-only.
 */
package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class UserAccountEntity (
    @PrimaryKey val email: String,
    @ColumnInfo(name = LOCATIONS_COUNT) val locationsCount: Int,
    @ColumnInfo(name = DEVICES_COUNT) val devicesCount: Int,
    @ColumnInfo(name = NOTIFICATIONS_COUNT) val notificationsCount: Int,
    @ColumnInfo(name = TOKEN) val token: String,
    @ColumnInfo(name = REFRESH_TOKEN) val refreshToken: String,
) {
    /**
     * The token and count column names carry no table prefix, unlike the sensor entities.
     */
    companion object{
        const val EMAIL = "email"
        const val LOCATIONS_COUNT = "locations_count"
        const val DEVICES_COUNT = "devices_count"
        const val NOTIFICATIONS_COUNT = "notifications_count"
        const val TOKEN = "token"
        const val REFRESH_TOKEN = "refresh_token"
    }
}
