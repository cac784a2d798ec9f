/*
 * Checks that an event arriving as a WebSocket message is stored in the event DAO and then found
 * by HistoryRepository's list and calendar queries, with and without device filters. Each test
 * instance gets its own in-memory Room database with main-thread queries allowed, so DAO calls and
 * blockingFirst can run on the test thread. The JSON is parsed with JsonUtil and mapped through
 * toWsLocationEvent and toImpactEvent before it is stored.
 */
package com.quatetro.data.local.database

import android.app.Application
import androidx.room.Room
import com.google.gson.reflect.TypeToken
import com.quatetro.data.datasource.sections.history.HistoryRepository
import com.quatetro.data.model.mapper.toImpactEvent
import com.quatetro.data.model.mapper.toWsLocationEvent
import com.quatetro.data.websocket.model.WebSocketObject
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.util.JsonUtil
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDaoHistoryTest {

    /**
     * A new database for every test instance, closed after each test in closeDatabase.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    private val history = HistoryRepository(database.getEventDao())

    /**
     * Used for both the envelope and the payload, and as the center of the query window.
     */
    private val timestamp = 1_700_000_000_000L

    @After
    fun closeDatabase() = database.close()

    /**
     * The socket message the mediator receives on the user's history topic, mapped and stored as
     * RxSocketDatabaseMediator does.
     */
    private fun storeSocketEvent() {
        // The location id 7, sensor id, model and names in this message are the values the
        // assertions and filters below look for.
        val message = """
            {"type":"ws.v1.history.events.user","timestamp":$timestamp,"id":"message-1","payload":{
              "locationId":7,"locationName":"Home","severity":"alarm","timestamp":$timestamp,
              "value":"1","model":"PECWS01","valueType":{"valueName":"open"},
              "room":{"id":"room-1","name":"Hall"},"sensor":{"id":"sensor-1","name":"Hall door","model":"PECWS01"},
              "timeSeriesName":"Motion","endpointId":"endpoint-1","endpointName":"Hub","deviceId":"device-1"}}
        """.trimIndent()
        // The anonymous TypeToken subclass gives Gson the target Type to parse into.
        val socketObject = JsonUtil.fromJson<WebSocketObject>(message, object : TypeToken<WebSocketObject>() {}.type)
        database.getEventDao().onLocationEvent(socketObject.toWsLocationEvent().payload.toImpactEvent())
    }

    /**
     * The window runs from one second before the event to one second after it; every other
     * argument stays fixed across the tests.
     */
    private fun events(filter: Map<String, List<String>>?) =
        history.getEvents(7L, Date(timestamp - 1000), Date(timestamp + 1000), false, 0, 10, filter).blockingFirst()

    @Test
    fun socketEventIsFoundByTheHistoryQuery() {
        storeSocketEvent()

        val event = events(null).single()
        // "alarm" and "Motion" in the JSON map to these enum values, and the valueType's valueName
        // comes through as valueName.
        assertEquals(ImpactEvent.LocationSeverityType.ALARM, event.severityType)
        assertEquals(ImpactEvent.TimeSeriesType.MOTION, event.timeSeriesType)
        assertEquals("sensor-1", event.sensorId)
        assertEquals("Hall door", event.deviceName)
        assertEquals("open", event.valueName)
        // Date(0) as the start date lets the calendar query include every stored event.
        assertEquals(1, history.getCalendarEventsSinceDate(7L, Date(0), null).blockingFirst().size)
    }

    @Test
    fun historyFiltersKeepOnlyTheSelectedDevicesAndTypes() {
        storeSocketEvent()

        // device_types matches the sensor's model, and device_names matches the sensor id, not its
        // name. One match in a list is enough, two keys must both match, and an empty list removes
        // that key's restriction.
        assertEquals(1, events(mapOf("device_types" to listOf("PECWS01"))).size)
        assertEquals(1, events(mapOf("device_names" to listOf("other", "sensor-1"))).size)
        assertEquals(0, events(mapOf("device_names" to listOf("sensor-2"))).size)
        assertEquals(0, events(mapOf("device_types" to listOf("PECWS01"), "device_names" to listOf("sensor-2"))).size)
        assertEquals(1, events(mapOf("device_names" to emptyList())).size)
        assertEquals(1, history.getCalendarEventsSinceDate(7L, Date(0), mapOf("device_names" to listOf("sensor-1"))).blockingFirst().size)
        // The calendar query applies the same filters; PEHPL0 differs from the event's model, so
        // nothing is counted.
        assertEquals(0, history.getCalendarEventsSinceDate(7L, Date(0), mapOf("device_types" to listOf("PEHPL0"))).blockingFirst().size)
    }
}
