/*
 * Maps time zones between UI and domain models; mapping back to the UI passes only id and name,
 * not the offset.
 */
package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.models.extra.TimeZoneDto
import com.quatetro.smarthome.models.UITimeZone

fun UITimeZone.toTimeZoneDto(): TimeZoneDto = TimeZoneDto(
    id = id,
    localizedName = name,
    timeOffset = offset
)

fun TimeZoneDto.toUITimeZone(): UITimeZone = UITimeZone(
    id = id,
    name = localizedName
)
