/*
 * Starts and stops sensor pairing on an endpoint over REST and streams newly paired sensors from
 * the websocket sensor-pairing topic. The REST calls are passed through unchanged. The stream
 * subscribes with the user id and an optional timestamp and maps each message to a domain sensor
 * event.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.model.mapper.toSensorEvent
import com.quatetro.data.model.mapper.toWsSensorEvent
import com.quatetro.data.remote.impl.rest.api.PairingApi
import com.quatetro.data.websocket.WebSocketInteractor
import com.quatetro.data.websocket.model.WSTopic
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.websocket.events.SensorEvent

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class PairingRepository @Inject constructor(
    private val pairingApi: PairingApi,
    private val webSocketInteractor: WebSocketInteractor,
) : DataSource.PairingSection {

    override fun startPairing(endpointId: String): Completable {
        return pairingApi.startPairing(endpointId)
    }

    override fun stopPairing(endpointId: String): Completable = pairingApi.stopPairing(endpointId)

    /**
     * timeStamp may be null and is placed as given into the single subscription payload; each
     * websocket message goes through two mappings, first to a websocket event and then to the
     * domain event.
     */
    override fun getPairedSensors(userId: String, timeStamp: Long?): Flowable<SensorEvent> =
        webSocketInteractor.subscribe(WSTopic.SENSORS_PAIRING, setOf(WebSocketInteractor.Payload(userId, timeStamp)))
            .map { it.toWsSensorEvent().toSensorEvent() }
}
