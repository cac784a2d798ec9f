/*
 * Room converter that stores a DeviceType as its model string and rebuilds it with parseType; null
 * passes through unchanged both ways.
 */
package com.quatetro.data.local.database.converter

import androidx.room.TypeConverter
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.parseType

class DBDeviceTypeConverter {

    // converters
    @TypeConverter
    fun from(deviceType: DeviceType?): String? {
        return deviceType?.model
    }

    @TypeConverter
    fun to(model: String?): DeviceType? {
        return model?.let { model.parseType() }
    }
}
