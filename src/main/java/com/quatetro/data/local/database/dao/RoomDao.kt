/*
 * Room access to the rooms table. Both reads share one SELECT that adds a computed device_count,
 * and they differ only in the WHERE clause appended to it. Writes cover the name, the image, the
 * arming counters, deletion, and REPLACE-based insert and update. The reads are Flowables, so
 * those writes cause them to re-emit.
 */
package com.quatetro.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.quatetro.data.local.database.dao.querydto.RoomQuery
import com.quatetro.data.local.database.entities.RoomEntity

import io.reactivex.Flowable

/**
 * device_count adds two correlated subqueries for the current room; for example, 2 sensors and 3
 * devices with that room id give 5. COUNT(column) skips NULLs, so rows with a null
 * sensor_device_id or device_device_id are not counted.
 */
const val BASE_SELECT_ROOM_QUERY =
    "SELECT room_name, " +
            "room_room_id, " +
            "room_imageUrl, " +
            "room_armed, " +
            "room_location_id, " +
            "room_armable_count, " +
            "room_armed_count, " +
            "((SELECT COUNT(sensor_device_id) " +
            "FROM sensors " +
            "WHERE sensor_room_id = room_room_id) + " +
            "(SELECT COUNT(device_device_id) " +
            "FROM devices " +
            "WHERE device_room_id = room_room_id)) AS device_count " +
            "FROM rooms"

@Dao
interface RoomDao {

    @Query("$BASE_SELECT_ROOM_QUERY WHERE room_location_id = :locationId")
    fun getRooms(locationId: Long): Flowable<List<RoomQuery>>

    @Query("$BASE_SELECT_ROOM_QUERY WHERE room_room_id = :roomId")
    fun getRoom(roomId: String): Flowable<List<RoomQuery>>

    @Query("UPDATE rooms SET room_name = :name WHERE room_room_id = :roomId")
    fun setRoomName(roomId: String, name: String)

    @Query("UPDATE rooms SET room_imageUrl = :imageUrl WHERE room_room_id = :roomId")
    fun setRoomImageUrl(roomId: String, imageUrl: String?)

    @Query("DELETE FROM rooms WHERE room_room_id = :id")
    fun removeRoom(id: String)

    /**
     * Arguments bind by name, so all three arming columns are set together in one statement,
     * whatever the parameter order.
     */
    @Query("UPDATE rooms SET room_armed = :armed, room_armed_count = :armedCount, room_armable_count = :armableCount WHERE room_room_id = :roomId")
    fun armRoom(roomId: String, armedCount: Int, armableCount: Int, armed: Boolean)

    @Insert(onConflict = REPLACE)
    fun insertRoom(room: RoomEntity)

    /**
     * Rows are matched by primary key and rows without a match are skipped; REPLACE resolves a
     * unique-key clash by removing the clashing row.
     */
    @Update(onConflict = REPLACE)
    fun updateRooms(list: List<RoomEntity>)
}
