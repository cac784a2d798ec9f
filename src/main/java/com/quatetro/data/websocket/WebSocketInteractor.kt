/*
 * Defines the socket subscription contract: subscribe returns a message stream for a topic and a
 * set of keyed payloads, open streams connection state, and close ends the connection.
 */
package com.quatetro.data.websocket

import com.quatetro.data.websocket.model.WSTopic
import com.quatetro.data.websocket.model.WebSocketObject
import io.reactivex.Flowable

interface WebSocketInteractor {

    fun subscribe(topic: WSTopic, payloads: Set<Payload>): Flowable<WebSocketObject>
    fun open(): Flowable<Boolean>
    fun close()

    data class Payload(val key: String? = null, val timeOffset: Long? = null)
}
