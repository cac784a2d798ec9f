/*
 * Room access to records attached to device fields, plus device field writes and a recent-fields
 * read. getRecords joins each record to its field through record_field_id, filters by the field's
 * field_device_id_field_name, and orders by record_index from highest to lowest.
 */
package com.quatetro.data.local.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.local.database.entities.RecordEntity

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface RecordsDao {

    /** Records **/

    @Query("SELECT * FROM device_fields INNER JOIN records ON device_fields.field_id = records.record_field_id WHERE device_fields.field_device_id_field_name = :endpointId ORDER BY records.record_index DESC")
    fun getRecords(endpointId: String): Observable<List<RecordEntity>>

    @Insert
    fun insertRecord(recordEntity: RecordEntity)

    @Delete
    fun delete(recordEntity: RecordEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFields(field: DeviceFieldEntity)

    /**
     * Emits at most the 10 newest fields by field_timestamp.
     */
    @Query("SELECT * FROM device_fields WHERE field_device_id_field_name = :deviceId ORDER BY field_timestamp DESC LIMIT 10")
    fun getLastDeviceFields(deviceId: String): Observable<List<DeviceFieldEntity>>
}
