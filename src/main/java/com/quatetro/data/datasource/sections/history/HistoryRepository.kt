/*
 * Reads history data from the local Room database through EventDao and turns stored rows into
 * domain calendar events and impact events. The calendar and event listings build SQL text at
 * runtime, append filter clauses from shared helpers with their bound arguments, and run it as a
 * SimpleSQLiteQuery. Every read returns an Rx stream from the DAO, mapped into domain models. The
 * two listing streams and the device-type stream also drop consecutive identical emissions.
 * Cleanup deletes both the event and the calendar tables.
 */
package com.quatetro.data.datasource.sections.history

import androidx.sqlite.db.SimpleSQLiteQuery

import com.quatetro.data.local.database.dao.EventDao
import com.quatetro.data.model.mapper.local.toCalendarEvent
import com.quatetro.data.model.mapper.local.toImpactEvent
import com.quatetro.data.model.mapper.local.toScenario
import com.quatetro.data.util.createCalendarFilterQueryParam
import com.quatetro.data.util.createHistoryFiltersQueryParam
import com.quatetro.data.util.filterQueryArgs
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.history.CalendarEvent
import com.quatetro.domain.models.websocket.events.ImpactEvent

import io.reactivex.Flowable
import io.reactivex.Observable

import java.util.Date

import javax.inject.Inject

class HistoryRepository @Inject constructor(private val eventDao: EventDao) : DataSource.HistorySection {

    override fun getCalendarEventsSinceDate(
        locationId: Long,
        since: Date,
        filter: Map<String, List<String>>?
    ): Flowable<List<CalendarEvent>> {
        // The filter clause's placeholders bind in order after the two fixed ones, so its
        // arguments come from filterQueryArgs(filter) on the same map and are appended after since
        // and locationId.
        val filters = createCalendarFilterQueryParam(filter)
        val calendarQuery =
            "SELECT * FROM calendar " +
                    "WHERE calendar_date >= ? " +
                    "AND calendar_locationId = ? " +
                    "$filters" +
                    "ORDER BY calendar_date " +
                    "DESC"

        // The date is bound as epoch milliseconds through since.time, matching how calendar_date
        // is compared.
        val simpleSQLiteQuery = SimpleSQLiteQuery(calendarQuery, arrayOf(since.time, locationId, *filterQueryArgs(filter)))
        return eventDao.getCalendarEvents(simpleSQLiteQuery)
            .distinctUntilChanged()
            .map { it.map { entity -> entity.toCalendarEvent() } }
    }

    override fun getEvents(
        locationId: Long,
        from: Date,
        to: Date,
        alarmsOnly: Boolean,
        page: Int,
        count: Int,
        filter: Map<String, List<String>>?
    ): Flowable<List<ImpactEvent>> {
        val filterQuery = createHistoryFiltersQueryParam(filter)
        // With alarmsOnly set, only rows whose severity type is stored as 0 are kept.
        val alarmsOnlyParam = if (alarmsOnly) "AND event_severity_type = 0 " else ""
        // The limit covers every page up to and including the requested one
        val query =
            """
                SELECT * FROM events 
                WHERE event_timestamp >= ${from.time} AND 
                    event_timestamp <= ${to.time} AND 
                    event_location_id = $locationId 
                    $filterQuery 
                    $alarmsOnlyParam 
                ORDER BY event_timestamp 
                DESC LIMIT ${(page * count) + count}
            """.trimIndent()

        // Here from, to and locationId are written into the SQL text, so only the filter values
        // are bound. For example, page 2 with count 20 gives LIMIT 60, so the result also repeats
        // pages 0 and 1, newest first.
        return eventDao.getEvents(SimpleSQLiteQuery(query, filterQueryArgs(filter))).distinctUntilChanged()
            .map {
                // Each row pairs an event with an optional scenario, and a missing scenario is
                // passed on as null.
                it.map { queryResult ->
                    queryResult.event.toImpactEvent(
                        queryResult.scenario?.toScenario()
                    )
                }
            }
    }

    override fun getDeviceTypes(): Flowable<List<String>> =
        eventDao.getDeviceTypes().distinctUntilChanged()

    override fun cleanEventsData() {
        // This deletes both tables one after the other without a transaction, so a reader may
        // briefly see events cleared while calendar rows remain.
        eventDao.removeAllEvents()
        eventDao.removeAllCalendarEvents()
    }

    override fun getDeviceLastEventSync(
        deviceId: String,
        timeSeries: List<ImpactEvent.TimeSeriesType>
    ): Flowable<List<ImpactEvent>> {
        // Time series types are matched by their enum ordinals, so the stored values depend on the
        // order in which the enum is declared.
        return eventDao.getLastDeviceEventsInRoom(
            deviceId,
            timeSeries.map { it.ordinal })
            .map { entityList ->
                entityList.map { dbResult ->
                    dbResult.event.toImpactEvent(
                        dbResult.scenario?.toScenario()
                    )
                }
            }
    }

    override fun getSensorLastEventSync(
        endpointId: String,
        sensorId: String?,
        timeSeries: List<ImpactEvent.TimeSeriesType>
    ): Flowable<List<ImpactEvent>> {
        // A null sensorId is replaced by an empty string before it is passed to the query.
        return eventDao.getLastSensorEventsInRoom(
            endpointId,
            sensorId ?: "",
            timeSeries.map { it.ordinal })
            .map { entityList ->
                entityList.map { dbResult ->
                    dbResult.event.toImpactEvent(
                        dbResult.scenario?.toScenario()
                    )
                }
            }
    }

    override fun getDeviceSensorsEvents(
        fromTime: Long,
        deviceId: String
    ): Observable<List<ImpactEvent>> {
        // These alarm rows carry no scenario, so they are mapped with null, and the result is an
        // Observable rather than a Flowable.
        return eventDao.getDeviceSensorsAlarms(deviceId, fromTime)
            .map { result -> result.map { it.toImpactEvent(null) } }
    }

    override fun getDeviceEvents(fromTime: Long, deviceId: String): Observable<List<ImpactEvent>> {
        // This maps each row to a domain event without a scenario, in the same way as the sensor
        // alarms above.
        return eventDao.getDeviceEvents(deviceId, fromTime)
            .map { result -> result.map { it.toImpactEvent(null) } }
    }

}
