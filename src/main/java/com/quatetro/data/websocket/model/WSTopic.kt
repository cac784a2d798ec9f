/*
 * Lists WebSocket topic strings. Each string is held in topic, so the constant's name does not
 * give it.
 */
package com.quatetro.data.websocket.model

enum class WSTopic(val topic: String) {
    LOCATIONS_EVENTS("ws.v1.history.events.user"),
    BATTERY_CHARGE("ws.v1.events.user.battery"),
    SENSORS_PAIRING("ws.v1.events.user.sensor.paired"),
    /**
     * This is the only entry here whose topic ends in endpoint.provisioned.
     */
    RED_ATOM_PAIRING("ws.v1.events.user.endpoint.provisioned"),
    DEVICE_VALUES("dcx.v1.device.valueByDeviceId"),
    RELATION_EVENTS("rel.v2.events.location"),
    UPDATE_ICE_CANDIDATES("prx.v1.mediaStream.iceCandidate"),
    RELATION_ENDPOINT_EVENTS("rel.v2.events.endpoint"),
}
