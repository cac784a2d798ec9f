/*
 * Segment name strings; FilterManager matches each segment's name against a factory's id.
 */
package com.quatetro.domain.contract.filter

object FilterSegmentName {
    const val SEGMENT_HUB_ID = "hub_id"
    const val SEGMENT_DEVICE_NAMES = "device_names"
    const val SEGMENT_DEVICE_TYPES = "device_types"
    const val SEGMENT_ROOM_NAMES = "room_names"
}
