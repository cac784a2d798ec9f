/*
 * Room access to the notifications table, scoped by location id. It provides an Observable unread
 * count and a newest-first page, inserts that keep existing rows on key clashes, and bulk
 * mark-read, clear-all and single-delete by id. Because both reads are Observables, calling
 * markAsRead, clearAll, remove or insertNotifications makes Room re-emit the count and the page.
 */
package com.quatetro.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quatetro.data.local.database.entities.NotificationEntity
import com.quatetro.data.local.database.entities.NotificationQuery

import io.reactivex.Observable

@Dao
interface NotificationsDao {

    @Query("SELECT COUNT(*) FROM notifications WHERE notifications_is_read = 0 AND notifications_location_id = :locationId")
    fun getCount(locationId: Long): Observable<Int>

    /**
     * Sorts by creation time, newest first, before limit caps the number of rows.
     */
    @Query("SELECT * FROM notifications WHERE notifications_location_id = :locationId ORDER BY notifications_created DESC LIMIT :limit")
    fun getAll(locationId: Long, limit: Int): Observable<List<NotificationQuery>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertNotifications(events: List<NotificationEntity>)

    @Query("UPDATE notifications SET notifications_is_read = 1 WHERE notifications_location_id = :locationId")
    fun markAsRead(locationId: Long)

    @Query("DELETE FROM notifications WHERE notifications_location_id = :locationId")
    fun clearAll(locationId: Long)

    @Query("DELETE FROM notifications WHERE notifications_id = :id")
    fun remove(id: Long)
}
