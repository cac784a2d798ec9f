/*
 * Groups the socket constants: ping and reconnect timing, topic strings, fully qualified event
 * type names and a seven-day span in milliseconds. Each value is a compile-time constant, so
 * Kotlin inlines it where it is used, and a change takes effect only once those users are
 * recompiled.
 */
package com.quatetro.domain.appconfig

object WebSocket {
    /**
     * Both durations are whole seconds held as Long. Only the names carry the unit.
     */
    const val PING_INTERVAL_SECONDS = 30L
    const val RECONNECTION_TIMEOUT_SECONDS = 3L

    /**
     * Topic strings are dotted paths with a group prefix (ws, rel, prx or dcx) followed by a
     * version segment such as v1 or v2.
     */
    const val TOPIC_RED_ATOM_PAIRING = "ws.v1.events.user.endpoint.provisioned"
    const val TOPIC_SENSORS_PAIRING = "ws.v1.events.user.sensor.paired"
    const val TOPIC_LOCATIONS_EVENT = "ws.v1.history.events.user"
    const val TOPIC_BATTERY_CHARGE = "ws.v1.events.user.battery"
    const val TOPIC_RELATION_EVENTS = "rel.v2.events.location"
    const val TOPIC_RELATION_EVENTS_LOCATION = "rel.v2.events.endpoint"
    const val TOPIC_UPDATE_ICE_CANDIDATES = "prx.v1.mediaStream.iceCandidate"
    const val TOPIC_DEVICE_VALUES = "dcx.v1.device.valueByDeviceId"

    /**
     * Location events are package-qualified type names under the location v1 namespace, held as
     * plain strings.
     */
    const val LOCATION_STATUS_CHANGED_EVENT = "com.quatetro.rel.location.v1.LocationStatusChangedEvent"
    const val LOCATION_NAME_CHANGED_EVENT = "com.quatetro.rel.location.v1.LocationNameChangedEvent"
    const val LOCATION_TIME_ZONE_CHANGED_EVENT = "com.quatetro.rel.location.v1.LocationTimeZoneChangedEvent"
    const val LOCATION_ROOM_CREATED_EVENT = "com.quatetro.rel.location.v1.RoomCreatedEvent"
    const val LOCATION_ROOM_DEVICE_ADDED_LOCATION_EVENT = "com.quatetro.rel.location.v1.RoomEndpointAddedEvent"
    const val LOCATION_ROOM_DEVICE_REMOVED_EVENT = "com.quatetro.rel.location.v1.RoomEndpointRemovedEvent"
    const val LOCATION_ROOM_IMAGE_CHANGE_EVENT = "com.quatetro.rel.location.v1.RoomImageUrlChangedEvent"
    const val LOCATION_ROOM_NAME_CHANGED_EVENT = "com.quatetro.rel.location.v1.RoomNameChangedEvent"
    const val LOCATION_ROOM_REMOVED_EVENT = "com.quatetro.rel.location.v1.RoomRemovedEvent"
    const val LOCATION_ROOM_SENSOR_ADDED_LOCATION_EVENT = "com.quatetro.rel.location.v1.RoomSensorAddedEvent"
    const val LOCATION_ROOM_SENSOR_REMOVED_EVENT = "com.quatetro.rel.location.v1.RoomSensorRemovedEvent"
    const val LOCATION_IMAGE_CHANGED_EVENT = "com.quatetro.rel.location.v1.LocationImageUrlChangedEvent"
    const val LOCATION_STATUS_CNANGED_EVENT = "com.quatetro.rel.location.v1.LocationStatusCnangedEvent"

    const val LOCATION_CREATED_EVENT = "com.quatetro.rel.location.v1.LocationCreatedEvent"
    const val LOCATION_CHANGE_EVENT = "com.quatetro.rel.location.v1.DeviceProvisionedEvent"

    /**
     * Arming events use the same namespace, one for a single room and one for a whole location.
     */
    const val ARMED_ROOM_EVENT = "com.quatetro.rel.location.v1.RoomArmedEvent"
    const val ARMED_LOCATION_EVENT = "com.quatetro.rel.location.v1.LocationArmedEvent"

    /**
     * Kept private so that only the millisecond value below is exposed.
     */
    private const val DEFAULT_UPDATES_DAYS = 7
    /**
     * 7 * 24 * 60 * 60 = 604800 seconds, and times 1000L that is 604,800,000 ms. The L suffix
     * makes the product a Long.
     */
    const val DEFAULT_UPDATES_MILLIS = DEFAULT_UPDATES_DAYS * 24 * 60 * 60 * 1000L

    /**
     * Device-namespace events cover endpoint provisioning and status, plus sensor pairing,
     * unpairing, image and name changes.
     */
    const val ENDPOINT_ENDPOINT_PROVISIONED_EVENT = "com.quatetro.rel.device.v1.EndpointProvisionedEvent"
    const val ENDPOINT_SENSOR_PAIRED_EVENT = "com.quatetro.rel.device.v1.SensorPairedEvent"
    const val ENDPOINT_SENSOR_UNPAIRED_EVENT = "com.quatetro.rel.device.v1.SensorUnpairedEvent"
    const val ENDPOINT_ENDPOINT_STATUS_CHANGED_EVENT = "com.quatetro.rel.device.v1.EndpointStatusChangedEvent"
    const val ENDPOINT_SENSOR_IMAGE_CHANGED_EVENT = "com.quatetro.rel.device.v1.SensorImageUrlChangedEvent"
    const val ENDPOINT_SENSOR_NAME_CHANGED_EVENT = "com.quatetro.rel.device.v1.SensorNameChangedEvent"
}
