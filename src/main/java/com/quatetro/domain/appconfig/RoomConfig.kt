/*
 * Keeps the last three events and waits 12 seconds for a room arm.
 */
package com.quatetro.domain.appconfig

object RoomConfig {
    const val LAST_EVENT_COUNT  = 3
    const val AWAIT_ROOM_ARM_SECONDS = 12L
}
