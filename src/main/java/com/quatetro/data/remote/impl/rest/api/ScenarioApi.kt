/*
 * Declares Retrofit calls for scenario records under /apif/api/v1/scenarios, where the leading
 * slash makes each path resolve from the host root rather than from any path in the base URL.
 * Reads, start, stop, create and update all return the resulting Scenario; delete only completes.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.CreateScenarioRequest
import com.quatetro.domain.models.location.Scenario
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ScenarioApi {

    @GET("/apif/api/v1/scenarios/{SCENARIO_ID}")
    fun getScenario( @Path("SCENARIO_ID")  scenarioId: String): Single<Scenario>

    /**
     * Retrofit's Flowable emits the single list once and then completes; it does not keep polling.
     */
    @GET("/apif/api/v1/scenarios")
    fun getAllScenarios(): Flowable<List<Scenario>>

    @GET("/apif/api/v1/scenarios/{SCENARIO_ID}")
    fun getScenarioById( @Path("SCENARIO_ID")  scenarioId: String): Single<Scenario>

    @POST("/apif/api/v1/scenarios/{SCENARIO_ID}/start")
    fun startScenario( @Path("SCENARIO_ID") scenarioId: String ): Single<Scenario>

    @POST("/apif/api/v1/scenarios/{SCENARIO_ID}/stop")
    fun stopScenario( @Path("SCENARIO_ID") scenarioId: String ): Single<Scenario>

    @POST("/apif/api/v1/scenarios")
    fun createScenario( @Body request: CreateScenarioRequest): Single<Scenario>

    /**
     * Sends the full Scenario as the body; the path names no id.
     */
    @PUT("/apif/api/v1/scenarios")
    fun updateScenario( @Body request: Scenario): Single<Scenario>

    @DELETE("/apif/api/v1/scenarios/{SCENARIO_ID}")
    fun deleteScenario( @Path("SCENARIO_ID") scenarioId: String): Completable

}
