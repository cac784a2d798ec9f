/*
 * Declares the app's data contract as one outer interface that holds nested section interfaces,
 * one for each feature area, so callers depend on these types rather than on concrete storage or
 * network classes. Every method here is abstract, so results come from whatever class implements a
 * section. The return type tells a caller how to consume each call: Single yields one value or an
 * error, Completable only success or an error, and Flowable or Observable may emit many times.
 * Methods that return a plain value or nothing hand back their result directly, with no Rx error
 * channel.
 */
package com.quatetro.domain.contract.data

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.auth.LoginData
import com.quatetro.domain.models.auth.RegisterRequest
import com.quatetro.domain.models.auth.RegisterResult
import com.quatetro.domain.models.auth.RegisterStatus
import com.quatetro.domain.models.auth.Token
import com.quatetro.domain.models.camera.CameraPreset
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.domain.models.camera.IceCandidateModel
import com.quatetro.domain.models.camera.MoveCameraAction
import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.RecordsCount
import com.quatetro.domain.models.camera.Source
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.camera.SourceTypeForced
import com.quatetro.domain.models.camera.StartVideoParam
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.device.DeviceConfiguration
import com.quatetro.domain.models.device.EndPointResult
import com.quatetro.domain.models.device.PushConfig
import com.quatetro.domain.models.device.SetDeviceRoomParam
import com.quatetro.domain.models.device.SortingConfig
import com.quatetro.domain.models.device.SortingScreen
import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import com.quatetro.domain.models.device.powerplug.Scheduler
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.models.extra.TimeZoneDto
import com.quatetro.domain.models.files.UploadImageResult
import com.quatetro.domain.models.history.CalendarEvent
import com.quatetro.domain.models.history.Notifications
import com.quatetro.domain.models.location.CreateScenario
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.MetaData
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.models.location.RoomResponse
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.provision.DeviceTokenResult
import com.quatetro.domain.models.provision.RedAtomTempToken
import com.quatetro.domain.models.pushnotification.PushNotificationRegistrationData
import com.quatetro.domain.models.statistic.EnergyStatistics
import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.models.statistic.ValueStatisticData
import com.quatetro.domain.models.user.Subscription
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.models.user.User
import com.quatetro.domain.models.user.UserAccount
import com.quatetro.domain.models.video.CameraScreenEvent
import com.quatetro.domain.models.video.StartVideoResult
import com.quatetro.domain.models.video.VideoDuration
import com.quatetro.domain.models.video.VideoPlayerEvent
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.models.websocket.events.RedAtomPairedEvent
import com.quatetro.domain.models.websocket.events.SensorEvent
import com.quatetro.domain.usecase.powerplug.PowerPlugData
import com.quatetro.domain.usecase.redatom.Brand
import com.quatetro.domain.usecase.redatom.Commands
import com.quatetro.domain.usecase.redatom.ConditionerState

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import kotlin.ranges.IntRange

/**
 * Declares no members of its own and only groups the sections, so an implementation implements the
 * sections it serves rather than DataSource itself.
 */
interface DataSource {

    /**
     * Token-producing calls are Singles, while isAuthorized and the session-cache pair return
     * directly with no Rx wrapper.
     */
    interface AuthSection {
        /**
         * The time zone is nullable, so registration can be requested without one.
         */
        fun register(request: RegisterRequest, timeZoneDto: TimeZoneDto?): Single<RegisterResult>
        /**
         * The password is a CharSequence, unlike the String passwords taken elsewhere in this
         * contract, so callers may pass any character sequence.
         */
        fun login(login: String, password: CharSequence): Single<Token>
        fun refreshToken(refreshToken: String): Single<Token>
        /**
         * The nullable return lets the cache report that it holds no credentials.
         */
        fun getUserCredentialsSessionCache(): LoginData?
        fun saveUserCredentialsInSessionCache(loginData: LoginData)
        fun isAuthorized(): Boolean
        fun getRegisterStatus(email: String): Single<RegisterStatus>
        fun resendConfirm(email: String): Completable
        fun resetPassword(email: String): Completable
        /**
         * Takes no arguments, so whatever it sends must come from the implementation's own state.
         */
        fun sendSubscriptionsToken(): Completable
    }

    interface UserSection {
        /**
         * The account add, update and delete calls return nothing, so callers that need the
         * resulting list read it from getUserAccounts.
         */
        fun addUserAccount(userAccount: UserAccount)
        fun updateUserAccount(userAccount: UserAccount)
        fun deleteUserAccount(email: String)
        fun getUserAccounts(): Flowable<List<UserAccount>>
        /**
         * Defaults to LOCAL_WITH_UPDATE when no policy is passed; as a Flowable it can emit more
         * than once over its life.
         */
        fun getCurrentUser(fetchPolicy: FetchPolicy = FetchPolicy.LOCAL_WITH_UPDATE): Flowable<DataWrapper<User>>
        fun clearCurrentUser()
        fun changePassword(oldPassword: String, newPassword: String): Completable
        fun changeName(newNickname: String): Completable
        fun deleteAccount(): Completable
        /**
         * Reading and refreshing subscriptions are split: the refresh Completables report only
         * success or failure, never the subscription data.
         */
        fun getCurrentSubscription(): Observable<DataWrapper<Subscription>>
        fun getCurrentSubscriptionsList(): Observable<List<Subscription>>
        fun refreshSubscription(): Completable
        fun refreshSubscriptionList(): Completable
        /**
         * Registering and unregistering take the same data type, so a caller can pass the same
         * value to both.
         */
        fun registerForPushNotifications(data: PushNotificationRegistrationData): Completable
        fun unregisterForPushNotifications(data: PushNotificationRegistrationData): Completable
    }

    interface LocationSection {
        /**
         * Shares the LOCAL_WITH_UPDATE default with getCurrentUser.
         */
        fun getLocations(fetchPolicy: FetchPolicy = FetchPolicy.LOCAL_WITH_UPDATE): Flowable<DataWrapper<List<Location>>>
        fun getCurrentLocationId(): Flowable<DataWrapper<Long>>
        /**
         * Returns nothing, so a caller sees the new id only through getCurrentLocationId.
         */
        fun setCurrentLocationId(locationId: Long)
        fun clearLocationsData()
        /**
         * Room lookups by device id and by sensor id both come wrapped in DataWrapper, whereas
         * getLocationForDevice emits a bare Location.
         */
        fun getRoomForDevice(deviceId: String): Flowable<DataWrapper<Room>>
        fun getLocationForDevice(deviceId: String): Flowable<Location>
        /**
         * The image path is nullable, so a location can be created without an image.
         */
        fun createLocation(name: String, imagePath: String?): Single<Location>
        fun updateLocation(id: Long, name: String, timeZoneDto: TimeZoneDto?): Completable
        fun deleteLocation(id: Long): Completable
        fun armLocation(id: Long): Completable
        fun disarmLocation(id: Long): Completable
        /**
         * Returns nothing and has no error channel, unlike the Completable location calls around
         * it.
         */
        fun setLoading(locationId: Long, loading: Boolean)
        fun addTempDevice(device: Device)
        fun getRoomForSensor(sensorId: String): Flowable<DataWrapper<Room>>
    }

    /**
     * Most room calls take both a locationId and a roomId, but getRoomById takes only the roomId.
     */
    interface RoomSection {
        fun getAllRoomsByLocationId(locationId: Long): Flowable<List<Room>>
        /**
         * Reading rooms and refreshing them are separate calls; the refresh reports only
         * completion.
         */
        fun refreshRooms(locationId: Long): Completable
        fun addRoom(locationId: Long, roomName: String): Single<RoomResponse>
        fun removeRoom(locationId: Long, roomId: String): Completable
        fun changeRoomName(locationId: Long, roomId: String, name: String): Completable
        fun changeImageForRoom(locationId: Long, roomId: String, imageUrl: String): Completable
        fun addDeviceToRoom(locationId: Long, roomId: String, endpointId: String): Completable
        fun removeDeviceFromRoom(locationId: Long, roomId: String, endpointId: String): Completable
        /**
         * Needs both an endpointId and a sensorId, so a sensor is addressed through its endpoint.
         */
        fun addSensorToRoom(
            locationId: Long,
            roomId: String,
            endpointId: String,
            sensorId: String
        ): Completable

        fun removeSensorFromRoom(locationId: Long, roomId: String, endpointId: String, sensorId: String): Completable
        fun getRoomById(roomId: String): Flowable<DataWrapper<Room>>
        /**
         * A single Boolean covers both arming (true) and disarming (false).
         */
        fun armRoom(locationId: Long, roomId: String, arm:Boolean):Completable
    }

    interface HistorySection {
        /**
         * The filter is nullable and maps each key to a list of accepted values.
         */
        fun getCalendarEventsSinceDate(
            locationId: Long,
            since: Date,
            filter: Map<String, List<String>>?
        ): Flowable<List<CalendarEvent>>

        /**
         * Takes a from and to range together with page and count, so callers can fetch a range in
         * pages; alarmsOnly narrows the result.
         */
        fun getEvents(
            locationId: Long,
            from: Date,
            to: Date,
            alarmsOnly: Boolean,
            page: Int,
            count: Int,
            filter: Map<String, List<String>>?
        ): Flowable<List<ImpactEvent>>

        fun getDeviceTypes(): Flowable<List<String>>

        /**
         * The sensorId is nullable, so the same call can be made for an endpoint without naming a
         * sensor.
         */
        fun getSensorLastEventSync(
            endpointId: String,
            sensorId: String?,
            timeSeries: List<ImpactEvent.TimeSeriesType>
        ): Flowable<List<ImpactEvent>>

        fun getDeviceLastEventSync(
            deviceId: String,
            timeSeries: List<ImpactEvent.TimeSeriesType>
        ): Flowable<List<ImpactEvent>>

        /**
         * These two take fromTime as a Long, whereas the other history queries take a Date.
         */
        fun getDeviceSensorsEvents(fromTime: Long, deviceId: String): Observable<List<ImpactEvent>>
        fun getDeviceEvents(fromTime: Long, deviceId: String): Observable<List<ImpactEvent>>
        fun cleanEventsData()
    }

    /**
     * startSync and stopSync form a pair that callers are expected to balance.
     */
    interface EventsSyncSection {
        fun startSync()
        fun stopSync()
        fun updateCalendar()
        /**
         * The result is a Set, so duplicate dates collapse into one entry.
         */
        fun getCurrentSync(): Flowable<Set<Date>>
        fun getNotifications(): Flowable<List<Notifications>>
        fun resetNotifications(locationId: Long)
    }

    interface NotificationsSection {
        /**
         * Returns only completion, so page contents are read through getAll and totalCount.
         */
        fun loadPage(locationId: Long, pageSize: Int, time: Long): Completable
        fun getAll(locationId: Long, count: Int): Observable<List<ImpactEvent>>
        fun totalCount(locationId: Long): Observable<Int>
        fun markAsRead(locationId: Long): Completable
        /**
         * The singular form emits one Notifications for a location; getUnReadCounts emits a list
         * of them with no location argument.
         */
        fun getUnReadCount(locationId: Long): Flowable<Notifications>
        fun getUnReadCounts(): Flowable<List<Notifications>>
        /**
         * Removes by a Long id, while clearAll works on a whole location.
         */
        fun remove(id: Long)
        fun clearAll(locationId: Long)
    }

    /**
     * Works as an event relay: the on* methods take events in, and the matching get*Observable
     * methods stream them out.
     */
    interface VideoPlayerSection {
        fun onVideoPlayerEvent(event: VideoPlayerEvent)
        fun getVideoPlayerEventsObservable(): Observable<VideoPlayerEvent>
        fun onCameraVideoEvent(event: CameraScreenEvent)
        fun getCameraScreenEventsObservable(): Observable<CameraScreenEvent>
        fun isVideoStarted(): Boolean
        fun isVideoPlayingNow(): Boolean
        /**
         * The nullable return allows for no player event having been received yet.
         */
        fun getLastVideoPlayerEvent(): VideoPlayerEvent?
        fun getCurrentPlayMode(): CameraScreenEvent.PlayMode
    }

    interface RecordSection {
        fun getDownloadedRecords(endpointId: String): Observable<List<Record>>
        /**
         * Emits Float values over the course of a single record download.
         */
        fun downloadRecord(record: Record): Observable<Float>
        fun deleteLocal(record: Record): Completable
        /**
         * Cloud records are paged by page and size up to toDate, while SD records are paged
         * without a date and come back as plain strings.
         */
        fun getCloudRecords(endpointId: String, page: Int, size: Int, toDate: Date): Single<Source>
        fun getSdRecords(endpointId: String, page: Int, size: Int): Single<List<String>>
        fun deleteRemote(record: Record): Completable
        /**
         * This overload takes a list so that several records can be deleted in one call.
         */
        fun deleteRemote(records: List<Record>): Completable
        fun deleteRecordsByMimeTypeMaskRemote(endpointId: String, mimeTypeMask: String): Completable
        /**
         * The sourceType is nullable, so the count can be requested without naming a source.
         */
        fun getRecordsCount(endpointId: String, sourceType: SourceType?): Single<RecordsCount>
        fun setSaveTo(deviceId: String, endpointId: String, sourceType: SourceType): Completable
    }

    interface CameraSection {
        /**
         * The move yields the resulting Coordinate, so callers need not call getCameraPosition
         * afterwards.
         */
        fun moveCamera(endpointId: String, action: MoveCameraAction): Single<Coordinate>
        fun getCameraPosition(endpointId: String): Single<Coordinate>
        fun getPresets(endpointId: String): Single<List<CameraPreset>>
        /**
         * The default preset is given as raw x and y integers rather than a CameraPreset.
         */
        fun setDefaultPreset(endpointId: String, x: Int, y: Int): Completable
        /**
         * Saving returns a list of presets, so callers can use the returned list rather than the
         * one they passed in.
         */
        fun savePresets(endpointId: String, presets: List<CameraPreset>): Single<List<CameraPreset>>
        fun setPushOnMotion(endpointId: String, enabled: Boolean): Completable
        fun getPushOnMotion(endpointId: String): Observable<Boolean>
        fun getConfiguration(endpointId: String): Single<DeviceConfiguration>
        fun updateConfiguration(endpointId: String, config: DeviceConfiguration): Completable
        fun setForcedVideoDuration(endpointId: String, duration: VideoDuration): Completable
        fun setSaveToForced(endpointId: String, sourceTypeForced: SourceTypeForced): Completable
        fun startRecord(endpointId: String, saveTo: SourceTypeForced): Completable
        fun stopRecord(endpointId: String): Completable
        /**
         * Bundles its inputs into one StartVideoParam, while stopAllVideo needs only the
         * endpointId.
         */
        fun startVideo(param: StartVideoParam): Single<StartVideoResult>
        fun stopAllVideo(endpointId: String): Completable
    }

    /**
     * Has two families of calls: those taking an endpointId and a powerplugId, and the *Wifi
     * variants taking only the endpointId.
     */
    interface PowerPlugSection {
        fun getSchedulers(powerplugId: String): Observable<List<Scheduler>>
        fun updateSchedulers(endpointId: String, powerplugId: String, schedulers: List<Scheduler>): Completable
        fun disableTimer(endpointId: String, powerplugId: String): Completable
        fun switchWifi(endpointId: String, on: Boolean): Completable
        fun disableTimerWifi(endpointId: String): Completable
        fun enabledTimerWifi(endpointId: String, timer: TimerPreset): Completable
        fun updateTimerWifi(endpointId: String, timer: TimerPreset): Completable
        fun enabledTimer(endpointId: String, powerplugId: String, timer: TimerPreset): Completable
        fun updateTimer(endpointId: String, powerplugId: String, timer: TimerPreset): Completable
        /**
         * The hub type and nullable firmware version are passed along with each switch call, so
         * they are available to the implementation when it switches.
         */
        fun switch(endpointId: String, sensorId: String, on: Boolean, hubType: DeviceType, hubFwVersion: String?): Completable
        /**
         * Takes the time as a Long and the target on/off state directly, not a TimerPreset.
         */
        fun forceUpdateTimer(endpointId: String, powerplugId: String, time: Long, on: Boolean): Completable
        /**
         * The range is a Kotlin IntRange, so both bounds are inclusive, e.g. 180..250 covers 180
         * and 250.
         */
        fun setVoltageRange(endpointId: String, id: String, range: IntRange): Completable
        fun setMaxPower(endpointId: String, id: String, maxPower: Int): Completable
        fun setDefaultState(endpointId: String, id: String, defaultState: PowerPlugData.DefaultState): Completable
        fun removeAlarms(endpointId: String, id: String): Completable
    }

    interface StatisticsSection {
        /**
         * from and to are Long values and the time zone is passed as a String.
         */
        fun getValueStatistics(
            endpointId: String,
            sensorId: String?,
            fieldName: String,
            period: Period,
            timeZone: String,
            from: Long,
            to: Long
        ): Single<ValueStatisticData>

        /**
         * The step and the period are both given in seconds, e.g. a step of 3600 within a period
         * of 86400 splits a day into 24 steps.
         */
        fun getEnergyStatistics(
            endpointId: String,
            sensorId: String?,
            stepInSeconds: Int,
            periodInSeconds: Int,
            timeZone: String,
            from: Long,
            to: Long
        ): Single<EnergyStatistics>
    }

    /**
     * sensorId is nullable throughout, so schedulers can be addressed on an endpoint without a
     * sensor.
     */
    interface SchedulerSection {
        fun createScheduler(endpointId: String, sensorId: String?, scheduler: DeviceScheduler): Completable
        fun updateScheduler(endpointId: String, sensorId: String?, scheduler: DeviceScheduler): Completable
        /**
         * The argument order here is schedulerId before sensorId, which also holds for
         * getScheduler and the turn on/off calls but not for create and update.
         */
        fun deleteScheduler(endpointId: String, schedulerId: String, sensorId: String?): Completable
        /**
         * tempScale is nullable, so schedulers can be requested without a temperature scale.
         */
        fun getSchedulers(endpointId: String, sensorId: String?, tempScale: TempScale?): Single<List<DeviceScheduler>>
        fun getScheduler(endpointId: String, schedulerId: String, sensorId: String?, tempScale: TempScale?): Single<DeviceScheduler>
        fun turnOnScheduler(endpointId: String, schedulerId: String, sensorId: String?): Completable
        fun turnOffScheduler(endpointId: String, schedulerId: String, sensorId: String?): Completable
    }

    /**
     * The patch* methods for image, name and room return nothing, unlike patchSensorValue and
     * patchDeviceValue, which return Completable.
     */
    interface DeviceSection {
        fun postHazardousDevice(endpointId: String, hazardDevice: String): Completable
        fun updatePushConfig(endpointId: String, sensorId: String?, pushConfig: PushConfig): Completable
        fun updateSensors(endpointId: String): Completable
        fun getSensor(id: String): Flowable<Sensor>
        fun getDevice(id: String): Flowable<Device>
        fun getDeviceByEndpointId(endpointId:String):Flowable<Device>
        /**
         * The patch* calls take the new value first and the id second.
         */
        fun patchSensorImage(url: String, sensorId: String)
        fun patchSensorName(name: String, sensorId: String)
        fun patchSensorRoom(roomId: String, sensorId: String)
        // Device
        fun patchDeviceImage(url: String, endpointId: String)
        fun patchDeviceName(name: String, endpointId: String)
        fun patchDeviceRoom(roomId: String, endpointId: String)
        fun patchDeviceLocation(locationId: Long, endpointId: String)
        fun switchSensorNotificationSound(sensorId: String, newValue: Boolean): Completable
        fun invokeFactoryReset(endpointId: String): Completable
        fun invokeRebootDevice(endpointId: String): Completable
        fun armDevice(arm: Boolean, endpointId: String, deviceId: String): Completable
        fun armSensor(arm: Boolean, endpointId: String, sensorId: String): Completable
        /**
         * Returns the server's MetaData for the endpoint as a single value.
         */
        fun loadServerSensors(endpointId: String): Single<MetaData>
        fun setNewLocationToDevice(endpointId: String, locationId: Long): Completable
        fun setDeviceStatusInactive(endpointId: String): Completable
        fun isDeviceExists(deviceId: String): Single<Boolean>
        fun disconnectSensor(endpointId: String, sensorId: String): Completable
        /**
         * The field enum supplies the API name sent with the value, e.g. SensorFields.IMAGE maps
         * to "imageUrl".
         */
        fun patchSensorValue(endpointId: String, sensorId: String, field: SensorFields, value: String): Completable
        fun patchDeviceValue(endpointId: String, field: DeviceFields, value: String): Completable
        fun updateBatteryPush(endpointId: String, sensorId: String?, enable: Boolean): Completable
        fun setAlarmDelay(endpointId: String, sensorId: String?, delay: Int): Completable
        /**
         * The local reset takes a defaultName, while the remote reset takes an endpointId and a
         * sensorId.
         */
        fun resetSensorDefaultStateLocal(sensorId: String, defaultName: String): Completable
        fun resetSensorDefaultStateRemote(endpointId: String, sensorId: String): Completable
        /**
         * Both field enums hold the same name-to-apiName pairs but are separate types, so a
         * DeviceFields value cannot be passed where SensorFields is expected.
         */
        enum class DeviceFields(val apiName: String) {
            NAME("name"),IMAGE("imageUrl")
        }
        enum class SensorFields(val apiName: String) {
            NAME("name"),IMAGE("imageUrl")
        }
    }

    /**
     * The per-target helpers take an image URI, while uploadForPreset and upload take raw bytes.
     */
    interface UploadImageSection {
        fun uploadLocation(locationId: Long, imageUri: String): Single<UploadImageResult>
        fun uploadForRoom(locationId: Long, roomId: String, imageUri: String): Single<UploadImageResult>
        fun uploadForDevice(endpointId: String, imageUri: String): Single<UploadImageResult>
        fun uploadForSensor(sensor: Sensor, imageUri: String): Single<UploadImageResult>
        fun uploadForPreset(endpointId: String, imageData: ByteArray): Single<UploadImageResult>
        fun uploadForScenario(id: String, imageUri: String): Single<UploadImageResult>
        /**
         * Takes both an id and an endpointId, plus an explicit file name and raw bytes, so the
         * caller supplies everything the other helpers take as a URI.
         */
        fun upload(
            id: String,
            endpointId: String,
            fileName: String,
            destination: Destination,
            bytes: ByteArray
        ): Single<UploadImageResult>

        enum class Destination(val key: String, val value: String)
    }

    interface ImageSection {
        /**
         * Returns the name directly, while reading the image bytes is a Single whose ByteArray can
         * feed the byte-taking upload calls.
         */
        fun getFileName(imageUri: String): String
        fun getImageFromUri(imageUri: String): Single<ByteArray>
    }

    interface ProvisionSection {
        fun getEndpoints(deviceId:String): Single<List<EndPointResult>>
        /**
         * The password here is a String, unlike the CharSequence taken by login.
         */
        fun getDeviceToken(
            deviceId: String,
            locationId: Long,
            password: String,
            userId: String
        ): Single<DeviceTokenResult>

        fun setRoomForDevice(param: SetDeviceRoomParam): Completable
        fun sendRequestToDeviceOwner(deviceId: String): Completable
        fun sendRequestUpdateOta(endpointId: String): Completable
        /**
         * Reports liveness as a Boolean value instead of signalling it through an error.
         */
        fun isServerAlive(): Single<Boolean>
    }

    interface PairingSection {
        /**
         * startPairing and stopPairing take the same endpointId and form a pair.
         */
        fun startPairing(endpointId: String): Completable
        fun stopPairing(endpointId: String): Completable
        /**
         * timeStamp is nullable, so the stream can be requested without it; each SensorEvent
         * arrives as its own emission.
         */
        fun getPairedSensors(userId: String, timeStamp: Long?): Flowable<SensorEvent>
    }

    interface SettingSection {
        /**
         * The setters return nothing, while compact view and sorting are read back as Observables.
         */
        fun setCurrentEnvironmentName(name: String)
        fun getCurrentEnvironmentName(): String
        fun setCompactView(enable: Boolean)
        fun getCompactView(): Observable<Boolean>
        fun setDevicesSorting(screen: SortingConfig)
        /**
         * Takes a SortingScreen to select which config to stream, whereas the setter takes the
         * full SortingConfig.
         */
        fun getDevicesSorting(screen: SortingScreen): Observable<SortingConfig>
    }

    /**
     * Catalog lookups narrow by categoryId, deviceId, brandId and then remoteId; commands take an
     * endpointId and sensorId, while their pairing variants take a deviceId and remoteId.
     */
    interface RedAtomSection {
        fun getRemotes(categoryId:String,deviceId: String, brandId: String): Single<List<String>>
        fun getBrands(categoryId:String,deviceId: String): Single<List<Brand>>
        fun getRules(categoryId:String,deviceId: String, brandId: String, remoteId: String): Single<Commands>
        fun commandConditioner(endpointId:String,sensorId: String, state: ConditionerState): Completable
        fun commandTv(endpointId:String,sensorId: String, key: String): Completable
        fun commandConditionerPairing(deviceId:String,remoteId: String, state: ConditionerState): Completable
        fun commandTvPairing(deviceId:String,remoteId: String, key: String): Completable
        /**
         * The temporary token is requested per location.
         */
        fun getDeviceTempToken(locationId: Long): Single<RedAtomTempToken>
        fun createRemote(brandId:String,categoryId: String, remoteId: String, endpointId: String): Completable
        fun getPairingEvents(userId: String): Flowable<RedAtomPairedEvent>
        fun deleteRemote(endpointId: String, sensorId: String): Completable
        fun getRemoteId(sensorId: String): Observable<String>
        fun refreshFields(endpointId:String,sensorId: String): Completable
    }

    /**
     * Every router call is addressed by endpointId, and startUnpairing and stopUnpairing form a
     * pair for one sensor.
     */
    interface RouterSection {
        fun setSirenVolume(endpointId:String,value:Int) : Completable
        fun setSirenDuration(endpointId:String,value:Int) : Completable
        fun disableSiren(endpointId:String) : Completable
        fun switchSiren(endpointId:String,value:Boolean) : Completable
        fun switchTamper(endpointId:String,value:Boolean) : Completable
        fun startUnpairing(endpointId:String,sensorId:String) : Completable
        fun stopUnpairing(endpointId:String,sensorId:String) : Completable

    }

    interface StreamSection {
        /**
         * Sends an SDP string and yields a String answer for the given session.
         */
        fun getOffer(endpointId: String, sdp: String, sessionId: String): Single<String>
        /**
         * Sends one ICE candidate in parts, with its sdpMLineIndex and sdpMid given separately.
         */
        fun getCandidate(
            endpointId: String,
            candidate: String,
            sdpMLineIndex: Int,
            sdpMid: String,
            sessionId: String
        ): Completable
        /**
         * Emits lists of candidates for a session, so a single emission may carry several
         * candidates.
         */
        fun subscribeToIceCandidateUpdates(sessionId: String): Flowable<List<IceCandidateModel>>
    }

    interface TimeZoneSection {
        /**
         * The locale is passed as a String.
         */
        fun getTimezoneList(locale: String): Single<List<TimeZoneDto>>
    }

    interface NetworkStatusSection {
        fun isOnline(): Observable<Boolean>
    }

    /**
     * getScenarios is scoped to a location, but refreshScenarios takes no arguments.
     */
    interface ScenariosSection {
        fun getScenarios(locationId: Long): Flowable<List<Scenario>>
        fun refreshScenarios(): Completable
        fun stopScenario(scenarioId: String): Completable
        fun startScenario(scenarioId: String): Completable
        fun setScenarioLocalStatus(scenarioId: String, state: String)
        fun createScenario(scenario: CreateScenario): Single<String>
        /**
         * The Scenario inside the wrapper is nullable, so an emission can carry no scenario.
         */
        fun getScenarioDetails(scenarioId: String): Flowable<DataWrapper<Scenario?>>
        fun refreshScenario(scenarioId: String): Completable
        fun delete(scenarioId: String): Completable
        fun updateScenarioImage(scenarioId: String, imagePath: String): Completable
        fun updateName(scenarioId: String, newName: String): Completable
        /**
         * The delay is split into minutes and seconds, e.g. 1 and 30 for ninety seconds, and the
         * call yields a String.
         */
        fun updateDelay(locationId: Long, scenarioId: String, min: Int, sec: Int, name: String): Single<String>
    }

    interface HeaterSection {
        fun setScale(endpointId: String, scale: TempScale): Completable
        /**
         * The desired temperature is an Int read in the given scale.
         */
        fun setTemperature(endpointId: String, desireTemperature: Int, scale: TempScale): Completable

        fun switch(endpointId: String, on: Boolean): Completable
        fun switchClimateControl(endpointId: String, on: Boolean): Completable
        fun disableTimer(endpointId: String): Completable
        fun enabledTimer(endpointId: String, timer: TimerPreset): Completable
        fun updateTimer(endpointId: String, timer: TimerPreset): Completable

    }

    interface MiniRelaySection{
        /**
         * enable takes a flag for each of the two channels; the other calls pick one channel
         * through firstChannel.
         */
        fun enable(endpointId: String, sensorId:String, firstChannel: Boolean, secondChannel: Boolean):Completable
        fun switch(endpointId: String, sensorId:String, firstChannel: Boolean, on: Boolean):Completable
        fun renameChannel(endpointId: String, sensorId:String,firstChannel: Boolean,newName:String):Completable
    }

    interface HumiditySection{
        /**
         * Each limit is passed as a min and max Int pair.
         */
        fun setTempLimits(endpointId: String, sensorId:String,min:Int,max:Int):Completable
        fun setHumidityLimits(endpointId: String, sensorId:String,min:Int,max:Int):Completable
    }


}
