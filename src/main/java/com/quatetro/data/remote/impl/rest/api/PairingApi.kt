/*
 * Starts and stops pairing on an endpoint through the shared commands URL. The two calls differ
 * only in their default commandType, and both send EMPTY_BODY unless the caller passes another
 * body.
 */
package com.quatetro.data.remote.impl.rest.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

private const val ENDPOINT_ID = "endpointId"
private const val COMMAND_TYPE = "commandType"
private const val COMMANDS_ENDPOINT = "/apif/api/v1/commands"
private const val EMPTY_BODY = "{}"

interface PairingApi {
    @POST(COMMANDS_ENDPOINT)
    fun startPairing(
        @Query(ENDPOINT_ID) endpointId: String,
        @Body body: String = EMPTY_BODY,
        @Query(COMMAND_TYPE) commandType: String = "START_ZIGBEE_PAIRING"
    ): Completable

    @POST(COMMANDS_ENDPOINT)
    fun stopPairing(
        @Query(ENDPOINT_ID) endpointId: String,
        @Body body: String = EMPTY_BODY,
        @Query(COMMAND_TYPE) commandType: String = "STOP_ZIGBEE_PAIRING"
    ): Completable
}
