/*
 * Pairs each kind of blocked device action with the title and body string resources that the
 * restrictions bottom sheet shows for it. Several kinds share one title and differ only in their
 * body text.
 */
package com.quatetro.smarthome.ui.screen.sheets.restrictions

import androidx.annotation.StringRes

import com.quatetro.smarthome.R

/**
 * The sheet sets title as is. It formats textRes with the target name as both of its first two
 * arguments and then passes that name to setBoldSpansTextFragments, so each body string may use
 * the name up to twice.
 */
enum class RestrictionType(
    @StringRes val title: Int,
    @StringRes val textRes: Int
) {

    DISCONNECT_ARMED_DEVICE(
        R.string.restriction_bottomsheet_cant_disconnect_device,
        R.string.restriction_bottomsheet_disconnect_armed_device_text
    ),

    MOVE_ARMED_DEVICE(
        R.string.restriction_bottomsheet_room_or_location_cant_be_changed,
        R.string.restriction_bottomsheet_move_armed_device_text
    ),

    MOVE_DEVICE_INTO_ARMED_ROOM(
        R.string.restriction_bottomsheet_room_cant_be_changed,
        R.string.restriction_bottomsheet_move_device_into_armed_room_text
    ),

    MOVE_DEVICE_INTO_ARMED_LOCATION(
        R.string.restriction_bottomsheet_location_cant_be_changed,
        R.string.restriction_bottomsheet_move_device_into_armed_location_text
    ),

    /**
     * Shares its title with MOVE_ARMED_DEVICE. Only the body text tells the user that a gate or
     * router is blocked because of an armed sensor.
     */
    MOVE_GATE_ROUTER_WITH_ARMED_SENSOR(
        R.string.restriction_bottomsheet_room_or_location_cant_be_changed,
        R.string.restriction_bottomsheet_move_gate_router_with_armed_sensor_text
    )

}
