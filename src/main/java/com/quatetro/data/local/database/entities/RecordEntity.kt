/*
 * Room entity for the records table, where each row describes one stored file: its endpoint, date,
 * size, local and remote paths, and source.
 */
package com.quatetro.data.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id column alone is the primary key, and every field is non-null, so each row must supply all
 * seven values.
 */
@Entity(tableName = "records")
data class RecordEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    var id: String,
    @ColumnInfo(name = ENDPOINT)
    var endpointId: String,
    @ColumnInfo(name = DATE)
    var date: Long,
    @ColumnInfo(name = FILE_SIZE)
    var fileSize: Long,
    @ColumnInfo(name = LOCAL_FILE_PATH)
    var localFilePath: String,
    @ColumnInfo(name = REMOTE_FILE_PATH)
    var remoteFilePath: String,
    @ColumnInfo(name = SOURCE)
    var source: String
) {
    /**
     * The records_ prefix keeps these column names distinct from other tables' columns when rows
     * are joined or embedded in one query.
     */
    companion object {
        const val ID = "records_id"
        const val ENDPOINT = "records_endpoint"
        const val DATE = "records_date"
        const val FILE_SIZE = "records_file_size"
        const val LOCAL_FILE_PATH = "records_local_file_path"
        const val REMOTE_FILE_PATH = "records_remote_file_path"
        const val SOURCE = "records_source"
    }
}
