/*
 * Manages the user's locations by combining the REST API, two local DAOs and the current location
 * id provider. Location lists go through a data interactor that fetches them from the server,
 * saves them with storeLocations and reads them back with getLocations. On the way back, power
 * plug sensors get the time of their latest alarm event. Create, update, arm and disarm calls go
 * straight to the API, while delete also removes the local row. storeLocations keeps camera
 * last-event timestamps across the table rewrite and starts one background camera-event load, held
 * in cameraDisposable.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.datasource.datainteractor.DataInteractor
import com.quatetro.data.datasource.datainteractor.DataInteractorBuilder
import com.quatetro.data.local.CurrentLocationIdProvider
import com.quatetro.data.local.database.dao.EventDao
import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.entities.EventEntity
import com.quatetro.data.local.database.entities.RoomEntity
import com.quatetro.data.model.mapper.api.toFieldEntity
import com.quatetro.data.model.mapper.api.toLocation
import com.quatetro.data.model.mapper.local.toDeviceEntity
import com.quatetro.data.model.mapper.local.toLocation
import com.quatetro.data.model.mapper.local.toLocationEntity
import com.quatetro.data.model.mapper.local.toRoom
import com.quatetro.data.model.mapper.local.toRoomEntity
import com.quatetro.data.model.mapper.local.toSensorEntity
import com.quatetro.data.remote.impl.CameraLastEventLoader
import com.quatetro.data.remote.impl.rest.api.LocationApi
import com.quatetro.data.remote.impl.rest.api.MediaApi
import com.quatetro.data.remote.impl.rest.request.PostLocationRequest
import com.quatetro.data.remote.impl.rest.response.ApiLocation
import com.quatetro.data.util.mapServerError
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.extra.TimeZoneDto
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.JsonUtil
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.domain.util.isCamera
import com.quatetro.domain.util.parseType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LocationRepository @Inject constructor(
    private val locationApi: LocationApi,
    private val locationsDao: LocationDao,
    private val eventDao: EventDao,
    private val currentLocationIdProvider: CurrentLocationIdProvider,
    mediaApi: MediaApi,
    correctDateFormatter: CorrectDateFormatter
) : DataSource.LocationSection {

    /**
     * Holds only the most recent camera-event subscription, so each new save cancels a load that
     * is still running before starting another.
     */
    private var cameraDisposable: Disposable? = null
    /**
     * Built on first access; it links getLocationsRemote, getLocations and storeLocations, so a
     * change to any of them affects every caller of getLocations(fetchPolicy).
     */
    private val locationsDataInteractor: DataInteractor<List<Location>> by lazy {
        DataInteractorBuilder<List<Location>>()
            .getFromRemote { getLocationsRemote() }
            .getFromLocal { getLocations() }
            .saveToLocal { storeLocations(it) }
            .build()
    }

    private val cameraLastEventLoader = CameraLastEventLoader(mediaApi, correctDateFormatter)

    override fun getLocations(fetchPolicy: FetchPolicy): Flowable<DataWrapper<List<Location>>> =
        locationsDataInteractor.provideData(fetchPolicy)

    override fun getCurrentLocationId(): Flowable<DataWrapper<Long>> =
        currentLocationIdProvider.getCurrentLocationId()

    override fun setCurrentLocationId(locationId: Long) {
        currentLocationIdProvider.setCurrentLocationId(locationId)
    }

    /**
     * A null timeZoneDto sends a null timeZone, and a non-null one is sent as a JSON string rather
     * than an object.
     */
    override fun updateLocation(
        id: Long,
        name: String,
        timeZoneDto: TimeZoneDto?
    ): Completable =
        locationApi.updateLocation(
            id = id.toString(),
            body = PostLocationRequest(
                name = name,
                timeZone = timeZoneDto?.let { JsonUtil.toJson(it) }
            )
        ).mapServerError()

    /**
     * Only the name goes into the request, and the returned location is mapped but not written to
     * the local database.
     */
    override fun createLocation(name: String, imagePath: String?): Single<Location> =
        locationApi.createLocation(PostLocationRequest(name))
            .map { it.toLocation() }
            .mapServerError()

    /**
     * The local row is deleted only after the API call completes, so a failed request leaves local
     * data untouched.
     */
    override fun deleteLocation(id: Long): Completable =
        locationApi.deleteLocation(id.toString(), true)
            .doOnComplete { locationsDao.deleteLocation(id) }

    override fun armLocation(id: Long): Completable =
        locationApi.armLocation(id.toString())

    override fun disarmLocation(id: Long): Completable =
        locationApi.disarmLocation(id.toString())

    override fun getLocationForDevice(deviceId: String): Flowable<Location> =
        locationsDao.getLocationForDevice(deviceId).map { it.toLocation() }

    /**
     * The DAO emits a list, and only its first room is used; an empty list yields a DataWrapper
     * holding null.
     */
    override fun getRoomForDevice(deviceId: String): Flowable<DataWrapper<Room>> =
        locationsDao.getRoomForDevice(deviceId).map { it.mapRoomListToDataWrapper() }

    override fun getRoomForSensor(sensorId: String): Flowable<DataWrapper<Room>> =
        locationsDao.getRoomForSensor(sensorId).map { it.mapRoomListToDataWrapper() }

    /**
     * Unwraps the response's locations field and maps each ApiLocation into the domain model
     * without touching the database.
     */
    internal fun getLocationsRemote(): Single<List<Location>> {
        return locationApi.getLocationsList()
            .map { it.locations }
            .map { it.map(ApiLocation::toLocation) }
    }

    /**
     * switchMap drops the previous power plug event subscription whenever the location tables emit
     * again, so alarm times always match the latest location list.
     */
    internal fun getLocations(): Flowable<List<Location>> {
        return locationsDao.getAllLocationsFull()
            .map { it.map { it.toLocation() } }
            .switchMap { locations -> attachAlarmsTime(locations) }
    }

    private fun attachAlarmsTime(locations: List<Location>): Flowable<List<Location>> {
        // Gathers sensors from every device of every location whose model parses to either power
        // plug type; these ids drive the event query below.
        val powerPlugs = locations.flatMap { it.devices.flatMap { it.sensors } }.filter {
            val type = it.model.parseType()
            type is DeviceType.Powerplug || type is DeviceType.PowerplugZwave
        }
        return eventDao.getLastPowerPlugAlarm(powerPlugs.map { it.id })
            .map { attachAlarmsTime(locations, powerPlugs, it) }
    }

    private fun attachAlarmsTime(
        locations: List<Location>,
        powerPlugs: List<Sensor>,
        allEvents: List<EventEntity>
    ): List<Location> {
        // Keeps one event per slaveId, the one with the largest timestamp, so events for slave "a"
        // at 100 and 250 leave only 250.
        val latestEvents = allEvents
            .groupBy { it.slaveId }
            .values.map { list -> list.maxByOrNull { it.timestamp.time } }
            .filterNotNull()
        // Only locations, devices and sensors that contain a power plug are copied. Everything
        // else is returned as the same instance. A power plug with no event gets a null
        // valueTs.
        return locations.map { location ->
            if(powerPlugs.firstOrNull { it.locationId == location.id } == null) location
            else location.copy(
                devices = location.devices.map { device ->
                    if(powerPlugs.firstOrNull { it.endpointId == device.endpointId } == null) device
                    else device.copy(
                        sensors = device.sensors.map {  sensor ->
                            if(powerPlugs.firstOrNull { it.id == sensor.id } == null) sensor
                            else sensor.copy(
                                valueTs = latestEvents.firstOrNull { it.slaveId == sensor.id }?.timestamp?.time
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * Device, room and sensor lists are flattened across all locations before one combined rewrite
     * of the tables.
     */
    internal fun storeLocations(locations: List<Location>) {
        val devices = locations.flatMap { it.devices }
        val rooms = locations.flatMap { it.rooms }
        val sensors = devices.flatMap { it.sensors }

        val sensorFieldsOutput = sensors.flatMap { it.toFieldEntity() }
        val deviceFieldsOutput = devices.flatMap { it.toFieldEntity() }

        // Camera last event timestamps are read before the tables are rewritten and restored afterwards
        val cameras = devices.filter { it.isCamera() }
        // A camera with no stored timestamp pairs with null and is skipped when values are
        // restored below.
        val cameraLastEvent = cameras.map { it.id to locationsDao.getLastEventTs(it.id) }

        // Room ids are not part of the mapped entities; each device gets the first room whose
        // endpointIds contains its endpointId, and each sensor the first room whose sensorIds
        // contains its id, or null when no room lists it.
        locationsDao.deleteAllAndInsert(
            locations = locations.map { it.toLocationEntity() },
            devices = devices.map { device ->
                device.toDeviceEntity().copy(
                    roomId = rooms.firstOrNull { device.endpointId in it.endpointIds }?.id
                )
            },
            rooms = rooms.map { it.toRoomEntity() },
            sensors = sensors.map { sensor ->
                sensor.toSensorEntity().copy(
                    roomId = rooms.firstOrNull { sensor.id in it.sensorIds }?.id
                )
            },
            sensorFields = sensorFieldsOutput,
            deviceFields = deviceFieldsOutput
        )

        // This runs after the rewrite, so restored values land on the newly inserted camera rows.
        cameraLastEvent.forEach { (id, lastEvent) ->
            lastEvent?.let { locationsDao.updateLastEventTs(id, it) }
        }

        // Started last, so timestamps fetched from the server overwrite the restored ones when
        // they arrive.
        loadLastCameraEvents(locations)
    }

    /**
     * The load runs on the io scheduler without blocking the save; on error the handler only calls
     * getSimpleTag, so restored timestamps stay in place.
     */
    private fun loadLastCameraEvents(locations: List<Location>) {
        cameraDisposable?.dispose()
        cameraDisposable = cameraLastEventLoader.getLastEvents(locations)
            .subscribeOn(Schedulers.io())
            .subscribe({ dates ->
                dates.forEach { (id, date) ->
                    date?.let { locationsDao.updateLastEventTs(id, it.time) }
                }
            }, { getSimpleTag() })
    }

    /**
     * Shared by the device and sensor room lookups, which both turn a DAO list into a single
     * optional room.
     */
    private fun List<RoomEntity>.mapRoomListToDataWrapper() = DataWrapper(firstOrNull()?.toRoom())

    /**
     * Clears both the stored locations and the selected location id, so nothing stays selected
     * afterwards.
     */
    override fun clearLocationsData() {
        locationsDao.deleteAllLocations()
        currentLocationIdProvider.clearCurrentLocationId()
    }

    /**
     * Writes one device directly through the DAO, outside the interactor's save path.
     */
    override fun addTempDevice(device: Device) {
        locationsDao.insertDevice(device.toDeviceEntity())
    }

    override fun setLoading(locationId: Long, loading: Boolean) =
        locationsDao.setLoading(locationId, loading)
}
