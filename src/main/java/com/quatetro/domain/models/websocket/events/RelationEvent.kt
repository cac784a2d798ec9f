/*
 * Models changes to how locations, rooms, devices and sensors relate as one sealed hierarchy, so a
 * when over RelationEvent can cover every case without an else branch. Each case is an immutable
 * data class holding only the ids and values of its change.
 */
package com.quatetro.domain.models.websocket.events

/**
 * Событие об изменении связи(добавление, удаление, перемещение)
 */
sealed class RelationEvent {
    /**
     * Location ids are Long while room, device and sensor ids are String, so the two kinds cannot
     * be swapped in these constructors.
     */
    data class LocationChange(val locationId: Long, val endpointId: String) : RelationEvent()
    /**
     * Here roomId is non-null, whereas SensorRoomRemoved accepts a null roomId.
     */
    data class DeviceRoomRemoved(val endpointId: String, val roomId: String) : RelationEvent()
    data class DeviceRoomChange(val endpointId: String, val roomId: String?) : RelationEvent()
    data class SensorRoomRemoved(val sensorId: String, val roomId: String?) : RelationEvent()
    data class SensorRoomChange(val sensorId: String, val roomId: String?) : RelationEvent()
    data class RoomCreated(val locationId: Long, val roomId: String, val name: String) : RelationEvent()
    data class RoomNameChanged(val roomId: String, val name: String) : RelationEvent()
    data class RoomImageChanged(val roomId: String, val imageUrl: String?) : RelationEvent()
    data class RoomRemoved(val roomId: String) : RelationEvent()
    data class LocationCreated(val locationId: Long, val name: String) : RelationEvent()
    data class LocationNameChanged(val locationId: Long, val name: String) : RelationEvent()
    data class LocationImageChanged(val locationId: Long, val imageUrl: String?) : RelationEvent()
    data class LocationTimeZoneChanged(val locationId: Long, val timeZone: String?) : RelationEvent()
    data class LocationStatusChanged(val locationId: Long, val status: String) : RelationEvent()
    /**
     * The counts are plain Ints, and nothing here checks that armedCount stays within
     * 0..armableCount.
     */
    data class ArmedLocationEvent(val locationId: Long, val eventId: String, val armableCount: Int, val armedCount: Int) : RelationEvent()
    data class ArmedRoomEvent(val locationId: Long, val roomId: String, val armableCount: Int, val armedCount: Int) : RelationEvent()
    /**
     * It is a singleton with no data, so it is the only case that equals itself by identity.
     */
    object UnknownEvent : RelationEvent()
}
