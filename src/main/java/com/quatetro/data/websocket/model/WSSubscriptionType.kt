/*
 * Maps WebSocket message type strings to constants through Gson's SerializedName. A string that
 * matches no entry parses to null.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

enum class WSSubscriptionType {
    @SerializedName("subscribe")
    SUBSCRIBE,

    @SerializedName("unsubscribe")
    UNSUBSCRIBE,

    @SerializedName("error")
    ERROR,

    /**
     * This string ends in location, while WSTopic.LOCATIONS_EVENTS uses one ending in user.
     */
    @SerializedName("ws.v1.history.events.location")
    LOCATIONS_EVENTS,

    @SerializedName("ws.v1.events.user.battery")
    BATTERY_CHARGE,

    @SerializedName("ws.v1.events.user.sensor.paired")
    SENSORS_PAIRING
}
