/*
 * Gson reads a scheduler entry into this: its id and status string, a required forward action and
 * an optional reverse action. Each action pairs a cron predicate with a list of actions, and both
 * types are borrowed from the scenario request classes.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName
import com.quatetro.data.remote.impl.rest.request.CreateScenarioRequest

data class SchedulerResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("forwardAction")
    val forwardAction: Action,
    @SerializedName("reverseAction")
    val reverseAction: Action?,
) {

    data class Action(
        @SerializedName("predicate")
        val predicate: Predicate,
        @SerializedName("actions")
        val actions: List<CreateScenarioRequest.Action>,
    ) {

        data class Predicate(
            @SerializedName("parameters")
            val parameters: CreateScenarioRequest.Predicate.Parameters.Cron,
            @SerializedName("type")
            val type: String,
        )
    }
}
