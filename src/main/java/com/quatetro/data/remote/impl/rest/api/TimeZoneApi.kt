package com.quatetro.data.remote.impl.rest.api

import com.quatetro.domain.models.extra.TimeZoneDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface TimeZoneApi {
    /**
     * An absolute URL overrides the Retrofit base URL, so this call goes to another host.
     */
    @GET("https://functions.example/getTimezones")
    fun getTimeZoneList(@Query("locale") locale: String): Single<List<TimeZoneDto>>
}
