/*
 * Turns heater actions into single-value Tuya commands sent through the api for one endpoint, each
 * returned as a Completable. Only the scale change also writes locally: after its command
 * completes, the new scale is stored as a device field in the location database, so cached state
 * follows the device. Timer presets and countdowns are sent as hour strings such as "2h". A failed
 * countdown start is remapped to a timer exception when a server error can be read from it.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.remote.impl.rest.api.TuyaApi
import com.quatetro.data.remote.impl.rest.request.HeaterSetTimerPresetRequest
import com.quatetro.data.remote.impl.rest.request.TuyaCommands
import com.quatetro.data.util.getServerError
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.powerplug.TimerException
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.user.TempScale

import io.reactivex.Completable

import javax.inject.Inject

class HeaterRepository @Inject constructor(
    private val api: TuyaApi,
    private val locationDao: LocationDao,
) : DataSource.HeaterSection {

    override fun switch(endpointId: String, on: Boolean): Completable =
        api.sendCommand(endpointId, TuyaCommands.singleBoolean(Device.Field.SWITCH, on))

    /**
     * Turning climate control on selects mode "smart" and turning it off selects "auto"; no
     * separate flag is sent.
     */
    override fun switchClimateControl(endpointId: String, on: Boolean): Completable =
        api.sendCommand(endpointId, TuyaCommands.singleString(Device.Field.MODE, if (on) "smart" else "auto"))

    /**
     * The field written depends on the scale, so the value must already be in that scale's units;
     * it is sent unconverted.
     */
    override fun setTemperature(endpointId: String, desireTemperature: Int, scale: TempScale): Completable =
        api.sendCommand(endpointId, TuyaCommands.singleInt(scale.desireField, desireTemperature))

    override fun setScale(endpointId: String, scale: TempScale): Completable =
        api.sendCommand(endpointId, TuyaCommands.singleString(Device.Field.TEMP_SCALE, scale.fieldValue))
            .doOnComplete {
                // Runs on whichever thread completed the command. If no device id is stored for
                // the endpoint, the local cache is left unchanged.
                val deviceId = locationDao.getDeviceId(endpointId)
                if (deviceId != null) {
                    val entity = DeviceFieldEntity(
                        endpointId = endpointId,
                        deviceId = deviceId,
                        name = Device.Field.TEMP_SCALE.fieldName,
                        value = scale.fieldValue,
                        timestamp = System.currentTimeMillis()
                    )
                    locationDao.insertDeviceField(entity)
                }
            }

    override fun updateTimer(endpointId: String, timer: TimerPreset): Completable {
        // Uses the dedicated preset call rather than a command; a preset with hour 3 is sent as
        // "3h".
        return api.setTimerPreset(endpointId, HeaterSetTimerPresetRequest(value = "${timer.hour}h"))
    }

    override fun enabledTimer(endpointId: String, timer: TimerPreset): Completable {
        return api.sendCommand(endpointId, TuyaCommands.singleString(Device.Field.COUNTDOWN_SET, "${timer.hour}h"))
            .onErrorResumeNext {
                // When the failure carries a readable server error, it becomes a TimerException
                // built from that error's name; otherwise the original throwable is passed on
                // unchanged.
                val event = it.getServerError()
                val exToCatch = event?.let { TimerException.create(it.name) } ?: it
                Completable.error(exToCatch)
            }
    }

    override fun disableTimer(endpointId: String): Completable {
        // Cancelling reuses the countdown field with the literal "cancel" instead of an hour
        // value.
        return api.sendCommand(endpointId, TuyaCommands.singleString(Device.Field.COUNTDOWN_SET, "cancel"))
    }
}
