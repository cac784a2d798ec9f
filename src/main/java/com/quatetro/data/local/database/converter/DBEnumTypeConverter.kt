/*
 * Room converters that store three ImpactEvent enums as their ordinal integers and map stored
 * integers back. An integer that matches no constant decodes to that enum's UNKNOWN.
 */
package com.quatetro.data.local.database.converter

import androidx.room.TypeConverter
import com.quatetro.domain.models.websocket.events.ImpactEvent.LocationSeverityType
import com.quatetro.domain.models.websocket.events.ImpactEvent.PayloadValue
import com.quatetro.domain.models.websocket.events.ImpactEvent.TimeSeriesType

class DBEnumTypeConverter {

    //region ImpactEvent Object

    @TypeConverter
    fun from(type: TimeSeriesType) = type.ordinal

    /**
     * Ordinals follow declaration order, so inserting or reordering TimeSeriesType constants
     * changes what existing rows decode to. For example, a stored 7 when only 5 constants exist
     * yields UNKNOWN.
     */
    @TypeConverter
    fun toTimeSeriesType(ordinal: Int) = TimeSeriesType
        .values().firstOrNull { ordinal == it.ordinal } ?: TimeSeriesType.UNKNOWN

    @TypeConverter
    fun from(type: LocationSeverityType) = type.ordinal

    @TypeConverter
    fun toLocationSeverityType(ordinal: Int) = LocationSeverityType
        .values().firstOrNull { ordinal == it.ordinal } ?: LocationSeverityType.UNKNOWN

    @TypeConverter
    fun from(type: PayloadValue) = type.ordinal

    @TypeConverter
    fun toSeverityValueType(ordinal: Int) = PayloadValue
        .values().firstOrNull { ordinal == it.ordinal } ?: PayloadValue.UNKNOWN

    /**
     * Same lookup for any enum via enumConstants: returns the constant whose ordinal equals the
     * input, else defaultValue.
     */
    inline fun <reified T : Enum<T>> to(ordinal: Int, defaultValue: T): T {
        T::class.java.enumConstants?.forEach {
            if (ordinal == it.ordinal) {
                return it
            }
        }
        return defaultValue
    }
    //endregion

}
