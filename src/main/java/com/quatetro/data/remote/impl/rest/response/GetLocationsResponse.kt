/*
 * Gson maps the JSON "locations" array into a list of ApiLocation.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class GetLocationsResponse(
    @SerializedName("locations")
    val locations: List<ApiLocation>
)
