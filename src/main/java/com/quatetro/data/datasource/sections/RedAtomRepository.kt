/*
 * Connects the RedAtom section of the domain layer to a REST api, the local database and a
 * websocket stream. Pairing events arrive from a websocket subscription keyed by user id and are
 * mapped into domain events. Catalog lookups for brands, remotes and rules come from the api and
 * fall back to empty lists when the server sends no result list. For conditioners, commands go to
 * the api first and the sent state is then written as sensor fields. Deleting a remote likewise
 * removes the local sensor only after the api call completes. Category "2" selects TV handling in
 * rule lookup and remote creation, and every other category takes the conditioner path.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.dao.SensorDao
import com.quatetro.data.local.database.entities.SensorFieldEntity
import com.quatetro.data.model.mapper.api.mapAsString
import com.quatetro.data.model.mapper.api.toConditionerCommands
import com.quatetro.data.model.mapper.api.toTvCommands
import com.quatetro.data.model.mapper.toRedAtomPairedEvent
import com.quatetro.data.model.mapper.toWsRedAtomPairedEvent
import com.quatetro.data.remote.impl.rest.api.RedAtomApi
import com.quatetro.data.remote.impl.rest.request.CommandConditionerReq
import com.quatetro.data.remote.impl.rest.request.CommandTvReq
import com.quatetro.data.remote.impl.rest.request.CreateControlReq
import com.quatetro.data.remote.impl.rest.request.PostTyuaTempToken
import com.quatetro.data.util.getServerError
import com.quatetro.data.websocket.WebSocketInteractor
import com.quatetro.data.websocket.model.WSTopic
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.provision.RedAtomTempToken
import com.quatetro.domain.models.websocket.events.RedAtomPairedEvent
import com.quatetro.domain.usecase.redatom.Brand
import com.quatetro.domain.usecase.redatom.Commands
import com.quatetro.domain.usecase.redatom.ConditionerState
import com.quatetro.domain.util.DataServerException
import com.quatetro.domain.util.DeviceUtil
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no mutable state of its own, so each method only composes calls on its four injected
 * collaborators.
 */
class RedAtomRepository @Inject constructor(
    private val sensorDao: SensorDao,
    private val locationDao: LocationDao,
    private val redAtomApi: RedAtomApi,
    private val webSocketInteractor: WebSocketInteractor
) : DataSource.RedAtomSection {

    /**
     * The user id is the only payload of the subscription. Each websocket message is converted
     * first to the websocket event model and then to the domain event.
     */
    override fun getPairingEvents(userId: String): Flowable<RedAtomPairedEvent> =
        webSocketInteractor.subscribe(
            topic = WSTopic.RED_ATOM_PAIRING,
            payloads = setOf(WebSocketInteractor.Payload(userId))
        )
            .map { it.toWsRedAtomPairedEvent().toRedAtomPairedEvent() }

    override fun getDeviceTempToken(locationId: Long): Single<RedAtomTempToken> =
        redAtomApi.getTempToken(PostTyuaTempToken(locationId))
            .map {
                // A response that reports no success fails the Single, and its code and message go
                // into the error text.
                if (!it.success)
                    throw Exception("Error while request tuya token with code ${it.code} ${it.message}")
                // A successful response is expected to carry a result, and the non-null assertion
                // turns a missing one into a NullPointerException that fails the Single.
                val result = it.result!!
                RedAtomTempToken(
                    region = result.region,
                    secret = result.secret,
                    token = result.token,
                )
            }

    override fun getBrands(categoryId: String, deviceId: String): Single<List<Brand>> =
        redAtomApi.getBrands(categoryId, deviceId)
            .map {
                // A null result becomes an empty list, so callers see no brands rather than an
                // error. Each entry keeps only the brand id and name.
                it.result?.map { brandResp -> Brand(brandResp.brandId, brandResp.brandName) }
                    ?: listOf()
            }

    /**
     * Returns only the remote indexes, in the order the server sends them, and a null result gives
     * an empty list.
     */
    override fun getRemotes(categoryId: String, deviceId: String, brandId: String): Single<List<String>> =
        redAtomApi.getRemotes(categoryId, deviceId, brandId)
            .map { resp ->
                resp.result?.map { it.remoteIndex } ?: listOf()
            }

    override fun getRules(
        categoryId: String,
        deviceId: String,
        brandId: String,
        remoteId: String
    ): Single<Commands> =
        redAtomApi.getRules(categoryId, deviceId, brandId, remoteId)
            .map { resp ->
                // category "2" holds TV remotes, anything else is treated as a conditioner
                if (categoryId == "2")
                    // TV rules map the whole result. Conditioner rules pass only the key names to
                    // toConditionerCommands, with three null arguments.
                    resp.result?.toTvCommands()
                else
                    resp.result?.map { it.keyName }?.toConditionerCommands(null, null, null)
            }

    /**
     * The endpoint id is sent both as the call argument and inside the request body. The device
     * name is the RedAtom TV model for category "2" and the conditioner model for any other
     * category.
     */
    override fun createRemote(
        brandId: String,
        categoryId: String,
        remoteId: String,
        endpointId: String,
    ): Completable = redAtomApi.createRemote(
        endpointId = endpointId,
        createControlReq = CreateControlReq(
            brandId = brandId,
            categoryId = categoryId,
            endpointId = endpointId,
            remoteIndex = remoteId,
            name = if (categoryId == "2") DeviceType.RedAtomTv.model else DeviceType.RedAtomConditioner.model
        )
    ).onErrorResumeNext {
            // A server error classified as SENSOR_ALREADY_PAIRED becomes AlreadyPairedException so
            // callers can tell it apart, and any other error passes through unchanged.
            if (it.getServerError() == DataServerException.Error.SENSOR_ALREADY_PAIRED)
                Completable.error(AlreadyPairedException())
            else
                Completable.error(it)
        }

    /**
     * Because of andThen, the local sensor row is removed only after the api deletion completes.
     * If the api call fails, the local sensor stays.
     */
    override fun deleteRemote(endpointId: String, sensorId: String): Completable =
        redAtomApi.deleteRemote(endpointId, sensorId)
            .andThen(sensorDao.removeSensor(sensorId))

    /**
     * A TV key press goes only to the api, and unlike commandConditioner nothing is written
     * locally.
     */
    override fun commandTv(endpointId: String, sensorId: String, key: String): Completable =
        redAtomApi.commandTv(
            endpointId = endpointId,
            sensorId = sensorId,
            commandTvReq = CommandTvReq(key = key)
        )

    /**
     * Power is sent as "1" or "0" and temperature as its string, while wind and mode are sent as
     * null when unset. The state is stored locally only after the api call succeeds, so a failed
     * command leaves the cached fields untouched. For example, power on, temperature 24 and no
     * mode or wind store two fields: AC power "1" and AC temp "24".
     */
    override fun commandConditioner(
        endpointId: String,
        sensorId: String,
        state: ConditionerState
    ): Completable =
        redAtomApi.commandConditioner(
            endpointId = endpointId,
            sensorId = sensorId,
            commandConditionerReq = CommandConditionerReq(
                power = if (state.power) "1" else "0",
                temp = state.temperature.toString(),
                wind = state.wind?.key,
                mode = state.mode?.key,
            )
        ).andThen(
            locationDao.insertSensorFields(
                buildList {
                    // Power and temperature are written every time. Each entry reads the clock on
                    // its own, so their timestamps can differ by a few milliseconds.
                    add(
                        SensorFieldEntity(
                            endpointId = endpointId,
                            uniqueId = DeviceUtil.generateUniqueId(endpointId, sensorId),
                            sensorId = sensorId,
                            name = Sensor.Field.AC_POWER.fieldName,
                            value = if (state.power) "1" else "0",
                            timestamp = System.currentTimeMillis(),
                        )
                    )
                    // All entries share one uniqueId built from the endpoint and sensor ids, so
                    // only the field name tells them apart.
                    add(
                        SensorFieldEntity(
                            endpointId = endpointId,
                            uniqueId = DeviceUtil.generateUniqueId(endpointId, sensorId),
                            sensorId = sensorId,
                            name = Sensor.Field.AC_TEMP.fieldName,
                            value = state.temperature.toString(),
                            timestamp = System.currentTimeMillis(),
                        )
                    )
                    // Mode is stored only when the state carries one, so an unset mode keeps
                    // whatever value was cached before.
                    if (state.mode != null) add(
                        SensorFieldEntity(
                            endpointId = endpointId,
                            uniqueId = DeviceUtil.generateUniqueId(endpointId, sensorId),
                            sensorId = sensorId,
                            name = Sensor.Field.AC_MODE.fieldName,
                            value = state.mode?.key ?: "",
                            timestamp = System.currentTimeMillis(),
                        )
                    )
                    // Wind follows the same rule as mode: it is added only when it is non-null.
                    if (state.wind != null) add(
                        SensorFieldEntity(
                            endpointId = endpointId,
                            uniqueId = DeviceUtil.generateUniqueId(endpointId, sensorId),
                            sensorId = sensorId,
                            name = Sensor.Field.AC_WIND.fieldName,
                            value = state.wind?.key ?: "",
                            timestamp = System.currentTimeMillis(),
                        )
                    )
                }
            )
        )

    /**
     * Pairing-time commands address the device and remote index directly rather than an endpoint
     * and sensor, and they write nothing locally.
     */
    override fun commandTvPairing(deviceId: String, remoteId: String, key: String): Completable =
        redAtomApi.commandTvPairing(deviceId, remoteId, CommandTvReq(key = key))

    /**
     * Uses the same power, temperature, wind and mode encoding as commandConditioner, but stores
     * no sensor fields.
     */
    override fun commandConditionerPairing(
        deviceId: String,
        remoteId: String,
        state: ConditionerState
    ): Completable =
        redAtomApi.commandConditionerPairing(deviceId, remoteId, CommandConditionerReq(
            power = if (state.power) "1" else "0",
            temp = state.temperature.toString(),
            wind = state.wind?.key,
            mode = state.mode?.key,
        ))

    /**
     * Emits once for each field list that the DAO emits. checkNotNull throws IllegalStateException
     * when no REMOTE_ID field exists or its value is null, which ends the Observable with an
     * error.
     */
    override fun getRemoteId(sensorId: String): Observable<String> =
        sensorDao.getLastSensorFiled(sensorId).map { fields ->
            checkNotNull(fields.find { it.name == Sensor.Field.REMOTE_ID.fieldName }?.value)
        }

    /**
     * Each field returned by the server becomes an entity that keeps the server timestamp and a
     * value converted by mapAsString. All entries share the uniqueId built from the endpoint and
     * sensor ids, and an empty response inserts an empty list.
     */
    override fun refreshFields(endpointId: String, sensorId: String): Completable =
        redAtomApi
            .getFields(endpointId, sensorId)
            .flatMapCompletable { response ->
                locationDao.insertSensorFields(
                    response.map { field ->
                        SensorFieldEntity(
                            endpointId = endpointId,
                            uniqueId = DeviceUtil.generateUniqueId(endpointId, sensorId),
                            sensorId = sensorId,
                            name = field.name,
                            value = field.value.mapAsString(),
                            timestamp = field.timestamp
                        )
                    }
                )
            }
}
