/*
 * Adapts power-plug operations to two remote APIs and a local cache of sensor fields.
 * Hub-connected plugs are driven through the power plug API, while Wi-Fi plugs use Tuya commands
 * or the Wi-Fi preset endpoint. Each single-field write is copied into the sensor DAO once the
 * server call completes, so the cached fields match the device without waiting for a refresh.
 * Schedulers are parsed from cached JSON fields and converted with the current location's time
 * zone, and the same zone is used when writing them back. Some timer and scheduler writes turn
 * server errors into domain exceptions; all other errors pass through unchanged.
 */
package com.quatetro.data.datasource.sections

import com.google.gson.reflect.TypeToken
import com.quatetro.data.local.database.dao.SensorDao
import com.quatetro.data.local.database.entities.SensorFieldEntity
import com.quatetro.data.model.mapper.local.toScheduler
import com.quatetro.data.model.mapper.local.toSchedulerFiled
import com.quatetro.data.remote.impl.rest.api.PowerPlugApi
import com.quatetro.data.remote.impl.rest.api.TuyaApi
import com.quatetro.data.remote.impl.rest.request.PowerPlugDisableTimerRequest
import com.quatetro.data.remote.impl.rest.request.PowerPlugSetSchedulerRequest
import com.quatetro.data.remote.impl.rest.request.PowerPlugSetTimerPresetRequest
import com.quatetro.data.remote.impl.rest.request.PowerPlugSetTimerRequest
import com.quatetro.data.remote.impl.rest.request.PowerPlugSetValueRequest
import com.quatetro.data.remote.impl.rest.request.PowerPlugWifiSetTimerPresetRequest
import com.quatetro.data.remote.impl.rest.request.TuyaCommands
import com.quatetro.data.remote.impl.rest.response.SchedulersField
import com.quatetro.data.remote.impl.rest.response.TimerField
import com.quatetro.data.remote.impl.rest.response.TimerPresetField
import com.quatetro.data.util.getServerError
import com.quatetro.domain.appconfig.Powerplug
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.device.powerplug.Scheduler
import com.quatetro.domain.models.device.powerplug.SchedulerException
import com.quatetro.domain.models.device.powerplug.TimerException
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.models.extra.DeviceFirmwareVersion
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.powerplug.PowerPlugData
import com.quatetro.domain.util.DeviceUtil
import com.quatetro.domain.util.JsonUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.ranges.IntRange

/**
 * Both scheduler paths force the location's time zone id with !!, so a location without a time
 * zone makes them fail with a NullPointerException.
 */
class PowerPlugRepository @Inject constructor(
    private val powerPlugApi: PowerPlugApi,
    private val tuyaApi: TuyaApi,
    private val sensorDao: SensorDao,
    internal val currentLocation: GetCurrentLocationUseCase,
) : DataSource.PowerPlugSection {

    /**
     * Only the first emission of cached fields is used; an empty stream errors through
     * firstOrError. Active alarms are then reset to 0 one after another, and an empty alarm list
     * completes at once.
     */
    override fun removeAlarms(endpointId: String, id: String): Completable {
        return sensorDao.getLastSensorFiled(id)
            .firstOrError()
            .map { fields: List<SensorFieldEntity> -> toActiveAlarms(fields) }
            .flatMapCompletable { alarms -> Completable.concat(removeAlarms(endpointId, id, alarms)) }
    }

    /**
     * Each alarm name is used directly as the field name. The Completables are cold, so nothing is
     * sent until concat subscribes to them in turn.
     */
    private fun removeAlarms(endpointId: String, id: String, alarms: List<String>): List<Completable> {
        return alarms.map { setIntValue(endpointId, id, 0, it) }
    }

    private fun toActiveAlarms(fields: List<SensorFieldEntity>): List<String> {
        // An alarm counts as active only when its name is a key of Powerplug.alarmsMap and its
        // value is exactly the string "1". For example, fields A="1", B="0", C="1" with only A and
        // B as keys give [A].
        return fields.filter { Powerplug.alarmsMap[it.name] != null && it.value == "1" }
            .map { it.name }
    }

    override fun switch(
        endpointId: String,
        sensorId: String,
        on: Boolean,
        hubType: DeviceType,
        hubFwVersion: String?,
    ): Completable {
        // fromCallable defers building the request, so the IllegalArgumentException for an
        // unsupported hub type reaches the subscriber as onError rather than being thrown to the
        // caller.
        return Single.fromCallable { getSwitchRequest(hubType, hubFwVersion, sensorId, on) }
            .flatMapCompletable { powerPlugApi.setPowerPlugValue(endpointId, it) }
    }

    override fun switchWifi(endpointId: String, on: Boolean): Completable {
        // Wi-Fi plugs ignore hub type and firmware: a single boolean on SWITCH_1 goes through the
        // Tuya API, and the cache is not updated.
        return tuyaApi.sendCommand(endpointId, TuyaCommands.singleBoolean(Device.Field.SWITCH_1, on))
    }

    private fun getSwitchRequest(
        hubType: DeviceType,
        hubFwVersion: String?,
        sensorId: String,
        on: Boolean,
    ): PowerPlugSetValueRequest {
        return when (hubType) {

            is DeviceType.Gateway -> {
                // Only firmware strictly newer than NEW_API_DEVICE_VERSION gets the new request
                // format; an equal or older version gets the legacy one.
                if (DeviceFirmwareVersion.fromString(hubFwVersion).isNewerThan(Powerplug.NEW_API_DEVICE_VERSION)) {
                    PowerPlugSetValueRequest.new(sensorId, on)

                } else {
                    PowerPlugSetValueRequest.newLegacy(sensorId, on)

                }
            }
            is DeviceType.Router -> {
                // Routers always get the new format, whatever their firmware.
                PowerPlugSetValueRequest.new(sensorId, on)

            }
            else -> throw IllegalArgumentException("Unsupported device hub type $hubType")
        }
    }

    override fun setMaxPower(endpointId: String, id: String, maxPower: Int): Completable {
        return setIntValue(endpointId, id, maxPower, Sensor.Field.POWER_MAX_LIMIT)
    }

    override fun setVoltageRange(endpointId: String, id: String, range: IntRange): Completable {
        // andThen sends the maximum only after the minimum succeeds, so a failed minimum leaves
        // the maximum unsent. For example, 200..250 writes 200 and then 250.
        return setIntValue(endpointId, id, range.first, Sensor.Field.VOLTAGE_MIN_LIMIT)
            .andThen(setIntValue(endpointId, id, range.last, Sensor.Field.VOLTAGE_MAX_LIMIT))
    }

    override fun setDefaultState(endpointId: String, id: String, defaultState: PowerPlugData.DefaultState): Completable {
        // The default state is stored and sent as its integer value.
        return setIntValue(endpointId, id, defaultState.value, Sensor.Field.DEFAULT_ON_OFF_STATE)
    }

    private fun setIntValue(endpointId: String, id: String, value: Int, valueType: Sensor.Field): Completable {
        return setIntValue(endpointId, id, value, valueType.fieldName)
    }

    private fun setIntValue(endpointId: String, id: String, value: Int, valueType: String): Completable {
        // The value travels as a decimal string. The cache row is written only in doOnComplete, so
        // a failed request leaves the cached field unchanged, and the row's timestamp comes from
        // the local clock.
        return powerPlugApi.setPowerPlugValue(endpointId, PowerPlugSetValueRequest(id, value.toString(), valueType))
            .doOnComplete {
                sensorDao.insertField(
                    SensorFieldEntity(
                        endpointId = endpointId,
                        uniqueId = DeviceUtil.generateUniqueId(endpointId, id),
                        sensorId = id,
                        name = valueType,
                        value = value.toString(),
                        timestamp = System.currentTimeMillis(),
                    ),
                )
            }
    }

    override fun getSchedulers(powerplugId: String): Observable<List<Scheduler>> {
        // distinctUntilChanged skips identical field lists. switchMap drops a pending location
        // lookup as soon as newer fields arrive, so each result pairs the latest fields with a
        // location emission.
        return sensorDao.getLastSensorFiled(powerplugId)
            .distinctUntilChanged()
            .switchMap { fields ->
                currentLocation.execute()
                    .map { toSchedulers(fields, it.data?.timeZoneDto?.id!!) }
                    .toObservable()
            }
    }

    // Configured schedulers, marked enabled when the active list contains an equal enabled one
    internal fun toSchedulers(fields: List<SensorFieldEntity>, timeZoneId: String): List<Scheduler> {
        // Active schedulers come from WEEKLY_SCHEDULER and configured ones from
        // WEEKLY_SCHEDULER_SETTING. A missing or unparsable field yields an empty list, so with no
        // active field every configured scheduler comes out disabled.
        val enabledSchedulers = getSchedulers(fields, Sensor.Field.WEEKLY_SCHEDULER, timeZoneId).toSet()
        return getSchedulers(fields, Sensor.Field.WEEKLY_SCHEDULER_SETTING, timeZoneId)
            .map {
                val enabledScheduler = enabledSchedulers.find(it::equals)
                it.copy(enabled = enabledScheduler?.enabled ?: false)
            }
    }

    /**
     * The TypeToken keeps the generic element type for the JSON parse. An absent field or a null
     * parse result becomes an empty list through orEmpty.
     */
    private fun getSchedulers(
        fields: List<SensorFieldEntity>,
        filed: Sensor.Field,
        timeZoneId: String,
    ) = fields.fieldValue(filed)
        ?.let { JsonUtil.fromJson<List<SchedulersField>>(it, object : TypeToken<List<SchedulersField>>() {}.type) }
        ?.map {
            it.toScheduler(timeZoneId)
        }.orEmpty()

    /**
     * Returns the first field whose name matches; any later duplicates are ignored.
     */
    fun List<SensorFieldEntity>.fieldValue(filed: Sensor.Field): String? = this
        .find { it.name == filed.fieldName }
        ?.value

    override fun updateSchedulers(
        endpointId: String,
        powerplugId: String,
        schedulers: List<Scheduler>,
    ): Completable {
        // Only the first location emission is used, and every scheduler is converted with that one
        // time zone. A server error becomes a SchedulerException named after the error, and any
        // other error is passed on as is.
        return currentLocation.execute()
            .firstOrError()
            .flatMapCompletable { location ->
                powerPlugApi.setPowerPlugScheduler(
                    endpointId, PowerPlugSetSchedulerRequest(
                        value = schedulers.map {
                            it.toSchedulerFiled(
                                location.data?.timeZoneDto?.id!!,
                            )
                        },
                        sensorId = powerplugId,
                        timestamp = System.currentTimeMillis(),
                    ),
                )
            }
            .onErrorResumeNext { error ->
                Completable.error(
                    error.getServerError()?.let { SchedulerException.create(it.name) } ?: error,
                )
            }
    }

    override fun updateTimer(endpointId: String, powerplugId: String, timer: TimerPreset): Completable {
        // Stores the preset action, hours and minutes as given. Unlike enabledTimer, this call has
        // no error mapping.
        return powerPlugApi.setTimerPreset(
            endpointId, PowerPlugSetTimerPresetRequest(
                value = TimerPresetField(
                    action = timer.on,
                    hours = timer.hour,
                    minutes = timer.minute,
                ),
                sensorId = powerplugId,
            )
        )

    }

    override fun enabledTimer(endpointId: String, powerplugId: String, timer: TimerPreset): Completable {
        // The timer is sent as an absolute end time in epoch seconds. For example, at 125000 ms
        // the time becomes 125 s, which floors to 120 s; a 1 h 30 m timer adds 3600 + 1800, giving
        // 5520.
        return powerPlugApi.setTimer(
            endpointId, PowerPlugSetTimerRequest(
                value = TimerField(
                    action = timer.on,
                    // Current time in seconds, rounded down to the minute, plus the timer duration
                    time = (System.currentTimeMillis() / 1000 / 60 * 60) +
                            TimeUnit.HOURS.toSeconds(timer.hour.toLong()) + TimeUnit.MINUTES.toSeconds(timer.minute.toLong())
                ),
                sensorId = powerplugId,
            )
        ).onErrorResumeNext { error ->
            Completable.error(
                error.getServerError()?.let { TimerException.create(it.name) } ?: error,
            )
        }
    }

    override fun disableTimer(endpointId: String, powerplugId: String): Completable {
        // Only the sensor id is sent, with no action or time.
        return powerPlugApi.disableTimer(
            endpointId, PowerPlugDisableTimerRequest(
                sensorId = powerplugId,
            )
        )
    }


    /**
     * The caller's time is sent as is, without the rounding that enabledTimer applies. Errors are
     * mapped the same way as in enabledTimer.
     */
    override fun forceUpdateTimer(endpointId: String, powerplugId: String, time: Long, on: Boolean): Completable {
        return powerPlugApi.setTimer(
            endpointId, PowerPlugSetTimerRequest(
                value = TimerField(
                    action = on,
                    time = time
                ),
                sensorId = powerplugId,
            )
        ).onErrorResumeNext { error ->
            Completable.error(
                error.getServerError()?.let { TimerException.create(it.name) } ?: error,
            )
        }
    }

    override fun updateTimerWifi(endpointId: String, timer: TimerPreset): Completable {
        // The Wi-Fi preset is a duration in seconds with no action flag. For example, 2 h 15 m
        // gives 7200 + 900 = 8100.
        return powerPlugApi.setTimerWifiPreset(
            endpointId, PowerPlugWifiSetTimerPresetRequest(
                value = timer.hour * 60 * 60 + timer.minute * 60,
            )
        )
    }

    override fun enabledTimerWifi(endpointId: String, timer: TimerPreset): Completable {

        // Unlike the hub timer, COUNTDOWN_1 takes a relative duration in seconds, not an absolute
        // end time. A 0 h 5 m timer sends 300.
        return tuyaApi.sendCommand(
            endpointId, TuyaCommands.singleInt(
                field = Device.Field.COUNTDOWN_1,
                value = timer.hour * 60 * 60 + timer.minute * 60
            )
        ).onErrorResumeNext { error ->
            Completable.error(
                error.getServerError()?.let { TimerException.create(it.name) } ?: error,
            )
        }
    }

    override fun disableTimerWifi(endpointId: String): Completable {
        // Writes 0 to the same COUNTDOWN_1 field that enabledTimerWifi sets, with no error
        // mapping.
        return tuyaApi.sendCommand(
            endpointId, TuyaCommands.singleInt(
                field = Device.Field.COUNTDOWN_1,
                value = 0
            )
        )
    }
}
