package com.quatetro.data.datasource.sections

import com.quatetro.data.remote.impl.rest.api.TIME_ZONES_URL
import com.quatetro.data.remote.impl.rest.api.TimeZoneApi
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.extra.TimeZoneDto
import io.reactivex.Single
import javax.inject.Inject

class TimeZoneRepository @Inject constructor(
    private val api: TimeZoneApi,
) : DataSource.TimeZoneSection {

    /**
     * No caching here; every call goes to the remote list for the given locale. The setting (JVM
     * system property) "quatetro.timezones.url" replaces the list's fixed address.
     */
    override fun getTimezoneList(locale: String): Single<List<TimeZoneDto>> {
        return api.getTimeZoneList(System.getProperty("quatetro.timezones.url") ?: TIME_ZONES_URL, locale)
    }
}
