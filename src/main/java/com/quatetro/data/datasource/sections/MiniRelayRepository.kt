/*
 * Drives a two-channel relay sensor behind an endpoint through the relay api, picking a channel
 * with a boolean where true means the first channel and false the second. Switching and renaming
 * touch one channel per call. Enabling always sends two requests, one after the other.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.remote.impl.rest.api.MiniRelayApi
import com.quatetro.data.remote.impl.rest.request.MiniRelayEnableRequest
import com.quatetro.data.remote.impl.rest.request.MiniRelayRenameRequest
import com.quatetro.data.remote.impl.rest.request.MiniRelaySwitchRequest
import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class MiniRelayRepository @Inject constructor(
    private val api: MiniRelayApi,
) : DataSource.MiniRelaySection {

    override fun switch(endpointId: String, sensorId: String, firstChannel: Boolean, on: Boolean): Completable {
        // first = false addresses the second channel.
        return api.switch(endpointId, MiniRelaySwitchRequest.create(sensorId, first = firstChannel, on = on))
    }

    override fun renameChannel(endpointId: String, sensorId: String, firstChannel: Boolean, newName: String): Completable {
        return api.renameChannel(endpointId, MiniRelayRenameRequest.create(sensorId, first = firstChannel, newName = newName))
    }

    /**
     * The request for the first channel is sent first only when firstChannel is true; otherwise
     * the second channel's request leads. For example, firstChannel false with secondChannel true
     * enables the second channel and then disables the first. andThen starts the second request
     * only after the first completes and skips it if the first fails.
     */
    override fun enable(endpointId: String, sensorId: String, firstChannel: Boolean, secondChannel: Boolean): Completable {
        return if (firstChannel) {
            api.enableChannel(endpointId, MiniRelayEnableRequest.create(sensorId, first = true, enable = firstChannel))
                .andThen(api.enableChannel(endpointId, MiniRelayEnableRequest.create(sensorId, first = false, enable = secondChannel)))
        } else {
            api.enableChannel(endpointId, MiniRelayEnableRequest.create(sensorId, first = false, enable = secondChannel))
                .andThen(api.enableChannel(endpointId, MiniRelayEnableRequest.create(sensorId, first = true, enable = firstChannel)))
        }
    }
}
