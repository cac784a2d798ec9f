/*
 * Maps the server's error JSON fields errorCode and params, through Gson names, to a
 * DataServerException.Error and a list of ErrorResponse.Param entries.
 */
package com.quatetro.data.util

import com.google.gson.annotations.SerializedName
import com.quatetro.data.remote.impl.rest.response.ErrorResponse.Param as ParamsEntry
import com.quatetro.domain.util.DataServerException

data class ServerError(
        @SerializedName("errorCode")
        val errorCode: DataServerException.Error,
        @SerializedName("params")
        val params: List<ParamsEntry>
)
