/*
 * Bridges the device section of the data source between a REST device API and two local DAOs.
 * Calls to the server return Rx types. Several of them chain a local database change after the
 * server call completes, so the cache is changed only once the server has accepted the change.
 * Reads stream DAO Flowables mapped to domain models. The patch helpers without a return value
 * write to the DAOs directly on the caller's thread. Device-level local edits first resolve the
 * endpointId to a deviceId.
 */
package com.quatetro.data.datasource.sections.device

import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.dao.SensorDao
import com.quatetro.data.model.mapper.api.toFieldEntity
import com.quatetro.data.model.mapper.api.toSensor
import com.quatetro.data.model.mapper.local.toDevice
import com.quatetro.data.model.mapper.local.toSensor
import com.quatetro.data.model.mapper.local.toSensorEntity
import com.quatetro.data.remote.impl.rest.api.DeviceApi
import com.quatetro.data.remote.impl.rest.request.ArmDeviceRequest
import com.quatetro.data.remote.impl.rest.request.ArmSensorRequest
import com.quatetro.data.remote.impl.rest.request.PatchDeviceRequestBody
import com.quatetro.data.remote.impl.rest.request.PostLocationId
import com.quatetro.data.remote.impl.rest.request.PutOneSignalSoundRequest
import com.quatetro.data.remote.impl.rest.request.SettingAlarmDelay
import com.quatetro.data.remote.impl.rest.request.UpdatePushConfigRequest
import com.quatetro.data.remote.impl.rest.response.DeviceBooleanApiField
import com.quatetro.data.remote.impl.rest.response.DeviceStringApiField
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.PushConfig
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.MetaData
import com.quatetro.domain.models.location.Sensor
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Репозиторий для управления устройствами и сенсорами
 */
class DeviceRepository @Inject constructor(
    private val api: DeviceApi,
    private val locationDao: LocationDao,
    private val sensorDao: SensorDao
) : DataSource.DeviceSection {

    //API load endpoint metadata
    override fun loadServerSensors(endpointId: String): Single<MetaData> {
        return api.getMetadata(endpointId)
    }

    //API change device
    override fun patchDeviceValue(
        endpointId: String,
        field: DataSource.DeviceSection.DeviceFields,
        value: String
    ): Completable {
        // The field's apiName tells the API which device field to change; the raw string value
        // travels in the request body.
        return api.patchDevice(endpointId, field.apiName, PatchDeviceRequestBody(value))
    }

    override fun patchSensorValue(
        endpointId: String,
        sensorId: String,
        field: DataSource.DeviceSection.SensorFields,
        value: String
    ): Completable {
        // Same as the device patch, but the sensorId is also needed to address one sensor under
        // the endpoint.
        return api.patchSensor(endpointId, sensorId, field.apiName, PatchDeviceRequestBody(value))
    }

    //DB get device from local
    override fun getDeviceByEndpointId(endpointId: String): Flowable<Device> {
        // The entity is compared before mapping, so repeated identical emissions from the DAO do
        // not produce new Device objects downstream.
        return locationDao.getDeviceByEndpointId(endpointId).distinctUntilChanged()
            .map { it.toDevice() }
    }

    override fun getDevice(id: String): Flowable<Device> {
        return locationDao.getDevice(id).distinctUntilChanged().map { it.toDevice() }
    }

    override fun getSensor(id: String): Flowable<Sensor> {
        return sensorDao.getSensor(id).distinctUntilChanged().map { it.toSensor() }
    }

    override fun switchSensorNotificationSound(sensorId: String, newValue: Boolean): Completable {
        // The local sound flag is written in doOnComplete, so it changes only after the server
        // call succeeds. On an error the cached value stays as it was.
        return api.putOnesignalSound(
            PutOneSignalSoundRequest(
                sensorId = sensorId,
                soundEnabled = newValue
            )
        ).doOnComplete {
            locationDao.updateSensorSoundValue(sensorId, newValue)
        }
    }

    override fun setNewLocationToDevice(endpointId: String, locationId: Long): Completable {
        return api.moveEndpointToLocation(
            endpointId = endpointId,
            locationId = PostLocationId(locationId)
        )
    }

    /**
     * andThen subscribes to the local delete only after the server accepts the INACTIVE status, so
     * a failed request leaves the device in the database.
     */
    override fun setDeviceStatusInactive(endpointId: String): Completable {
        return api.setStatusInactive(endpointId, mapOf("status" to "INACTIVE"))
            .andThen(locationDao.deleteDevice(endpointId))
    }

    override fun invokeFactoryReset(endpointId: String): Completable {
        // The command call yields a Single; ignoreElement drops its response but still passes on
        // any error.
        return api.invokeCommand(endpointId, commandType = "FACTORY_RESET").ignoreElement()
    }

    override fun invokeRebootDevice(endpointId: String): Completable {
        return api.invokeCommand(endpointId, commandType = "REBOOT").ignoreElement()
    }

    override fun isDeviceExists(deviceId: String): Single<Boolean> {
        // The DAO yields a list of counts that are summed. For example, [0, 1] sums to 1 and gives
        // true. An empty list sums to 0 and gives false.
        return locationDao.isDeviceExists(deviceId).map { it.sum() > 0 }
    }

    override fun disconnectSensor(endpointId: String, sensorId: String): Completable {
        // The sensor is removed from the local database only after the REMOVE_ZIGBEE_SENSOR
        // command call succeeds.
        return api.invokeCommand(
            endpointId = endpointId,
            commandType = "REMOVE_ZIGBEE_SENSOR",
            body = mapOf(
                "sensor_id" to sensorId
            )
        ).ignoreElement().andThen(sensorDao.removeSensor(sensorId))
    }

    override fun armDevice(arm: Boolean, endpointId: String, deviceId: String): Completable {
        return api.armDevice(
            endpointId,
            ArmDeviceRequest(
                value = arm
            )
        )
    }

    override fun armSensor(arm: Boolean, endpointId: String, sensorId: String): Completable {
        return api.armSensor(
            endpointId,
            ArmSensorRequest(
                sensorId = sensorId,
                value = arm
            )
        )
    }

    //Update sensors fields
    override fun patchSensorName(name: String, sensorId: String) {
        // These sensor updates touch only the local database and make no server call.
        sensorDao.updateSensorName(sensorId, name)
    }

    override fun patchSensorRoom(roomId: String, sensorId: String) {
        sensorDao.updateSensorRoom(sensorId, roomId)
    }

    override fun patchSensorImage(url: String, sensorId: String) {
        sensorDao.updateSensorImage(sensorId, url)
    }

    //Update device fields
    override fun patchDeviceName(name: String, endpointId: String) {
        // When no device matches the endpointId, the method returns without writing anything; the
        // same rule holds for the other device patch helpers.
        val deviceId = locationDao.getDeviceId(endpointId) ?: return
        locationDao.updateDeviceName(deviceId, name)
    }

    override fun patchDeviceLocation(locationId: Long, endpointId: String) {
        val deviceId = locationDao.getDeviceId(endpointId) ?: return
        // After the location is changed, the room is set to null, so the moved device has no room
        // in its new location.
        locationDao.updateDeviceLocationId(deviceId, locationId)
        locationDao.updateDeviceRoom(deviceId, null)
    }

    override fun patchDeviceRoom(roomId: String, endpointId: String) {
        val deviceId = locationDao.getDeviceId(endpointId) ?: return
        locationDao.updateDeviceRoom(deviceId, roomId)
    }

    override fun patchDeviceImage(url: String, endpointId: String) {
        val deviceId = locationDao.getDeviceId(endpointId) ?: return
        locationDao.updateDeviceImage(deviceId, url)
    }

    override fun updateSensors(endpointId: String): Completable {
        // Each fetched sensor needs the locationId and deviceId of its device. These are taken
        // from the first cached device row for this endpoint. firstOrError fails the whole update
        // if the DAO stream completes without emitting, so nothing is inserted then.
        return api.sensorsForEndpoint(endpointId).flatMap { newSensors ->
            locationDao.getDeviceByEndpointId(endpointId).firstOrError().map { device ->
                newSensors.map { it.toSensor(device.device.locationId, device.device.deviceId) }
            }
        }.flatMapCompletable { newSensors ->
            locationDao.insertSensors(newSensors.map { it.toSensorEntity() })
                .andThen(locationDao.insertSensorFields(newSensors.flatMap { it.toFieldEntity() }))
        }
    }

    override fun resetSensorDefaultStateRemote(endpointId: String, sensorId: String): Completable {
        return api.resetSensorDefaultState(endpointId = endpointId, sensorId = sensorId)
    }

    override fun resetSensorDefaultStateLocal(sensorId: String, defaultName: String): Completable {
        // fromCallable defers the three updates until subscription. The image and room are cleared
        // to null, and the name is set back to the given default.
        return Completable.fromCallable {
            sensorDao.updateSensorImage(sensorId, null)
            sensorDao.updateSensorRoom(sensorId, null)
            sensorDao.updateSensorName(sensorId, defaultName)
        }
    }

    override fun updatePushConfig(
        endpointId: String,
        sensorId: String?,
        pushConfig: PushConfig
    ): Completable {
        // sensorId may be null and is passed into the request unchanged, alongside the whole
        // PushConfig value.
        return api.updatePushConfig(
            endpointId = endpointId,
            updatePushConfigRequest = UpdatePushConfigRequest(
                sensorId = sensorId,
                value = pushConfig,
            )
        )
    }

    override fun setAlarmDelay(endpointId: String, sensorId: String?, delay: Int): Completable {
        // The delay is sent as an integer, and a null sensorId is passed through unchanged, just
        // as in the push config request.
        return api.updateAlarmDelay(
            endpointId = endpointId,
            settingAlarmDelay = SettingAlarmDelay(
                sensorId = sensorId,
                value = delay
            )
        )
    }

    /**
     * The endpointId is sent both as the call argument and inside the field body. The field is
     * named by BATTERY_ALARM_PUSH and carries the boolean flag.
     */
    override fun updateBatteryPush(
        endpointId: String,
        sensorId: String?,
        enable: Boolean
    ): Completable {
        // timestamp is stamped with the device clock in milliseconds when the request is built.
        return api.updateDeviceField(
            endpointId = endpointId,
            apiField = DeviceBooleanApiField(
                endpointId = endpointId,
                sensorId = sensorId,
                timestamp = System.currentTimeMillis(),
                name = Sensor.Field.BATTERY_ALARM_PUSH.fieldName,
                value = enable
            )
        )
    }

    override fun postHazardousDevice(
        endpointId: String,
        hazardDevice: String
    ): Completable {
        // Unlike the battery push update, this field body has no sensorId. It carries the
        // USED_HAZARD_DEVICE name, a string value and a timestamp from the device clock at build
        // time.
        return api.updateDeviceField(
            endpointId = endpointId,
            apiField = DeviceStringApiField(
                endpointId = endpointId,
                timestamp = System.currentTimeMillis(),
                name = Device.Field.USED_HAZARD_DEVICE.fieldName,
                value = hazardDevice
            )
        )
    }
}
