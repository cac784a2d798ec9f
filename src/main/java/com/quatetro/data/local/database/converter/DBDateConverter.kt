/*
 * Room converters between Date and a nullable Long column; null stays null both ways.
 */
package com.quatetro.data.local.database.converter

import androidx.room.TypeConverter
import java.util.Date

class DBDateConverter {

    /**
     * Dates are stored as epoch milliseconds.
     */
    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(millis: Long?): Date? = millis?.let { Date(it) }
}
