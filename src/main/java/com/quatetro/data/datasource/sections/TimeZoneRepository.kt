package com.quatetro.data.datasource.sections

import com.quatetro.data.remote.impl.rest.api.TimeZoneApi
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.extra.TimeZoneDto
import io.reactivex.Single
import javax.inject.Inject

class TimeZoneRepository @Inject constructor(
    private val api: TimeZoneApi,
) : DataSource.TimeZoneSection {

    /**
     * No caching here; every call goes to the remote list for the given locale.
     */
    override fun getTimezoneList(locale: String): Single<List<TimeZoneDto>> {
        return api.getTimeZoneList(locale)
    }
}
