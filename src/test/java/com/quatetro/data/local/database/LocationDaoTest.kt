/*
 * Round-trips one location with a single device and sensor through LocationDao. The domain objects
 * are mapped to entities, written with deleteAllAndInsert, read back with getAllLocationsFull and
 * mapped back to a Location. The assertions check that the device nests under its location, the
 * sensor nests under its device, and the sensor's fields come back by name. An in-memory Room
 * database with main-thread queries allowed is built for each test instance and closed afterwards.
 */
package com.quatetro.data.local.database

import android.app.Application
import androidx.room.Room
import com.quatetro.data.model.mapper.api.toFieldEntity
import com.quatetro.data.model.mapper.local.toDeviceEntity
import com.quatetro.data.model.mapper.local.toLocation
import com.quatetro.data.model.mapper.local.toLocationEntity
import com.quatetro.data.model.mapper.local.toSensorEntity
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.websocket.events.DeviceValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationDaoTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun closeDatabase() = database.close()

    @Test
    fun locationDevicesAndSensorsAreReadBackAsStored() {
        // The sensor's deviceId, endpointId and locationId match the device and location below,
        // and its single field carries the battery value "87" that must come back.
        val sensor = Sensor(
            id = "sensor-1", endpointId = "endpoint-1", name = "Hall door", model = "PECWS01",
            deviceId = "device-1", roomId = null, locationId = 7L, type = "door", imagePath = null,
            armed = true, value = "1",
            fields = listOf(DeviceValue("endpoint-1", "battery", "sensor-1", 1000L, "87"))
        )
        // The device shares the sensor's endpoint id and location 7 and lists the sensor among its
        // sensors.
        val device = Device(
            id = "device-1", locationId = 7L, name = "Hub", endpointId = "endpoint-1", model = "PEHPL0",
            userId = "user-1", update = false, startUpdateTime = 0L, online = true,
            connectivityDate = 5L, armed = false, sensors = listOf(sensor)
        )
        val location = Location(
            id = 7L, name = "Home", pictureUrl = null, armed = false, rooms = emptyList(),
            devices = listOf(device), timeZoneDto = null, armableCount = 1, armedCount = 0
        )
        val dao = database.getLocationDao()

        // Locations, devices, rooms, sensors and sensor fields go in as separate flat lists, so
        // the nested result read back shows that the DAO relates the rows again.
        dao.deleteAllAndInsert(
            locations = listOf(location.toLocationEntity()),
            devices = listOf(device.toDeviceEntity()),
            rooms = emptyList(),
            sensors = listOf(sensor.toSensorEntity()),
            sensorFields = sensor.toFieldEntity()
        )

        val stored = dao.getAllLocationsFull().blockingFirst().map { it.toLocation() }
        assertEquals(listOf("Home"), stored.map { it.name })
        val storedDevice = stored.single().devices.single()
        assertEquals("Hub", storedDevice.name)
        assertEquals("endpoint-1", storedDevice.endpointId)
        val storedSensor = storedDevice.sensors.single()
        assertEquals("sensor-1", storedSensor.id)
        assertEquals("PECWS01", storedSensor.model)
        assertEquals(true, storedSensor.armed)
        // Fields are looked up by name, and the value stays the string "87".
        assertEquals("87", storedSensor.fields.single { it.name == "battery" }.value)
    }
}
