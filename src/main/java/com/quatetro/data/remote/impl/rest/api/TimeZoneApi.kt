package com.quatetro.data.remote.impl.rest.api

import com.quatetro.domain.models.extra.TimeZoneDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface TimeZoneApi {
    /**
     * The absolute URL (TIME_ZONES_URL, or the setting that replaces it) overrides the Retrofit base
     * URL, so this call goes to another host.
     */
    @GET
    fun getTimeZoneList(@Url url: String, @Query("locale") locale: String): Single<List<TimeZoneDto>>
}

const val TIME_ZONES_URL = "https://functions.example/getTimezones"
