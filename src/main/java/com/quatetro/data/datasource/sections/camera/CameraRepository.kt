/*
 * Adapts the camera and device REST APIs and the local location database into RxJava streams for
 * the camera section of the data source. Most methods forward an endpoint id and a request body to
 * CameraApi or DeviceApi. A few methods reshape results, such as flattening presets or rejecting
 * out-of-range moves. Starting a video is a two-step chain: a STUN check finds the client's public
 * and local addresses, and the stream request then sends them. Push-on-motion is read from a
 * locally stored device field, and setSaveToForced records the chosen destination as a local
 * device field alongside, or instead of, a server update.
 */
package com.quatetro.data.datasource.sections.camera

import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.model.mapper.api.toCameraPresetItem
import com.quatetro.data.model.mapper.api.toCameraPresets
import com.quatetro.data.remote.impl.rest.api.CameraApi
import com.quatetro.data.remote.impl.rest.api.DeviceApi
import com.quatetro.data.remote.impl.rest.request.CameraNoPushOnMotionApiField
import com.quatetro.data.remote.impl.rest.request.DefaultPresetRequest
import com.quatetro.data.remote.impl.rest.request.StartStreamRequest
import com.quatetro.data.remote.impl.rest.response.CameraPresetsApiField
import com.quatetro.data.remote.impl.rest.response.DeviceIntApiField
import com.quatetro.data.remote.impl.rest.response.DeviceStringListApiField
import com.quatetro.data.remote.impl.rest.response.toCoordinate
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.CameraPreset
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.domain.models.camera.MoveCameraAction
import com.quatetro.domain.models.camera.SourceTypeForced
import com.quatetro.domain.models.camera.StartRecordBody
import com.quatetro.domain.models.camera.StartVideoParam
import com.quatetro.domain.models.camera.StunResult
import com.quatetro.domain.models.device.DeviceConfiguration
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.video.StartVideoResult
import com.quatetro.domain.models.video.VideoDuration
import com.quatetro.domain.usecase.camera.OutRangeCoordinateException
import com.quatetro.domain.util.JsonUtil
import de.javawi.jstun.test.DiscoveryInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.net.InetAddress
import java.util.Date
import javax.inject.Inject

/**
 * Device field name that getPushOnMotion looks up; its stored value is the negation of the
 * push-on-motion setting.
 */
private const val CAMERA_NOTIFICATION_FIELD = "noPushOnMotion"

/**
 * moveCamera compares the response's reason phrase to this text exactly, including case and
 * whitespace, to detect a move the motor could not reach.
 */
private const val OUT_RANGE_COORDINATE_MESSAGE = "Failed to move motor to position"

class CameraRepository @Inject constructor(
    private val cameraApi: CameraApi,
    private val deviceApi: DeviceApi,
    private val locationDao: LocationDao
) : DataSource.CameraSection {

    override fun getCameraPosition(endpointId: String): Single<Coordinate> {
        return cameraApi.getPosition(endpointId)
    }

    override fun moveCamera(endpointId: String, action: MoveCameraAction): Single<Coordinate> {
        return cameraApi.moveCamera(endpointId, Coordinate(action.x, action.y))
            .map {
                // Throwing inside map makes the Single fail with OutRangeCoordinateException
                // instead of emitting a coordinate, so subscribers see an out-of-range move only
                // through onError.
                if (it.reasonPhrase == OUT_RANGE_COORDINATE_MESSAGE) {
                    throw OutRangeCoordinateException()
                }
                it.toCoordinate()
            }
    }

    override fun startRecord(endpointId: String, saveTo: SourceTypeForced): Completable {
        // Only SD recordings get a fixed length (VideoDuration.DURATION_30); every other
        // destination sends a null duration.
        val duration = if (saveTo == SourceTypeForced.SD) {
            VideoDuration.DURATION_30.duration
        } else {
            null
        }
        val cameraRequest = StartRecordBody(duration = duration)
        return cameraApi.startRecord(endpointId, cameraRequest)
    }

    override fun stopRecord(endpointId: String): Completable {
        return cameraApi.stopRecord(endpointId)
    }

    override fun getConfiguration(endpointId: String): Single<DeviceConfiguration> {
        return cameraApi.getConfiguration(endpointId)
    }

    override fun updateConfiguration(
        endpointId: String,
        config: DeviceConfiguration
    ): Completable {
        return cameraApi.putConfiguration(endpointId, config)
    }

    /**
     * On subscription, STUN discovery runs first and the stream request second; if discovery
     * fails, no stream request is sent and the error propagates.
     */
    override fun startVideo(param: StartVideoParam): Single<StartVideoResult> {
        return getStunResult().flatMap {
            startVideo(param, it)
        }.map {
            // The address!! makes a response without an address fail the Single with a
            // NullPointerException rather than emit a partial result.
            StartVideoResult(
                address = it.address!!,
                port = it.port,
                session = it.session
            )
        }
    }

    private fun startVideo(
        param: StartVideoParam,
        stun: DiscoveryInfo
    ): Single<StunResult> {
        // Sends both discovered addresses as host strings, together with the requested resolution.
        return cameraApi.startVideo(
            endpointId = param.endpointId,
            body = StartStreamRequest(
                clientPublicAddress = stun.publicIP.hostAddress,
                clientPrivateAddress = stun.localIP.hostAddress,
                resolution = param.resolution
            )
        )
    }

    // Discovers the public and local addresses through a STUN server
    private fun getStunResult(): Single<DiscoveryInfo> {
        // fromCallable defers the blocking discovery until subscription and runs it on the
        // subscribing thread; any thrown exception becomes the Single's error.
        return Single.fromCallable {
            // The IPv4 wildcard address is passed as the local address rather than a specific
            // interface.
            val localAddress: InetAddress = InetAddress.getByName("0.0.0.0")
            val info = DiscoveryCheck(
                localAddress,
                0,
                // The setting (JVM system property) "quatetro.stun.host" replaces the fixed host
                System.getProperty("quatetro.stun.host") ?: "stun.vendor.example",
                3478
            ).check()
            // An error result becomes an IllegalStateException, so startVideo fails before
            // contacting the camera.
            if (info.isError) {
                throw IllegalStateException("Stun server is unavailable")
            }
            info
        }
    }

    /**
     * Each API item may expand to several presets, and the nested lists are flattened in order;
     * for example, items yielding [a, b] and [c] become [a, b, c].
     */
    override fun getPresets(endpointId: String): Single<List<CameraPreset>> {
        return cameraApi.getPresets(endpointId)
            .map { presets -> presets.map { it.toCameraPresets() } }
            .map {
                it.flatten()
            }
    }

    override fun setDefaultPreset(endpointId: String, x: Int, y: Int): Completable {
        return cameraApi.setDefaultPreset(endpointId, DefaultPresetRequest.create(x, y))
    }

    override fun savePresets(
        endpointId: String,
        presets: List<CameraPreset>
    ): Single<List<CameraPreset>> {
        // All presets are serialized into one JSON string carried in the body's value field,
        // stamped with the current time.
        val jsonPresets = presets.map {
            it.toCameraPresetItem()
        }
        val body = CameraPresetsApiField(
            endpointId = endpointId,
            timestamp = Date().time,
            value = JsonUtil.toJson(jsonPresets)
        )
        // The emitted list is the caller's own input, not a server response, and it is emitted
        // only after the save completes.
        return cameraApi.savePresets(endpointId, body)
            .toSingle { presets }
    }

    override fun stopAllVideo(endpointId: String): Completable {
        return cameraApi.stopAllVideo(endpointId)
    }

    override fun setPushOnMotion(endpointId: String, enabled: Boolean): Completable {
        // The API field stores the inverse, so enabled = true sends value = false.
        return cameraApi.noPushOnMotion(
            endpointId,
            CameraNoPushOnMotionApiField(
                endpointId = endpointId,
                value = !enabled
            )
        )
    }

    // The stored field holds the negated flag ("no push on motion")
    override fun getPushOnMotion(endpointId: String): Observable<Boolean> {
        return locationDao.getLastDeviceFiled(
            endpointId = endpointId,
            name = CAMERA_NOTIFICATION_FIELD
        ).map {
            // A missing row or null value yields false, so the final flag is true.
            // String.toBoolean is true only for "true" ignoring case, so a stored "true" emits
            // false.
            it.firstOrNull()?.value?.toBoolean() ?: false
        }.map { !it }
    }

    override fun setSaveToForced(
        endpointId: String,
        sourceTypeForced: SourceTypeForced
    ): Completable {
        val body = DeviceStringListApiField(
            endpointId = endpointId,
            timestamp = System.currentTimeMillis(),
            name = Device.Field.SETTING_FORCE_RECORDING_DESTINATION.fieldName,
            value = listOf(sourceTypeForced.sourceName)
        )
        // GALLERY skips the server and only stores a local flag of "true". Other destinations
        // update the server field first, and only on success store the local flag "false".
        return if (sourceTypeForced == SourceTypeForced.GALLERY) {
            Completable.fromCallable {
                // The !! fails the Completable with a NullPointerException when no device id
                // exists for the endpoint.
                val deviceId = locationDao.getDeviceId(endpointId)!!
                locationDao.insertDeviceField(
                    DeviceFieldEntity(
                        endpointId = endpointId,
                        deviceId = deviceId,
                        name = Device.Field.SETTING_FORCE_RECORDING_DESTINATION_LOCAL.fieldName,
                        value = "true",
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
        } else {
            // doOnComplete runs only after the server update succeeds. An exception thrown there,
            // such as a missing device id, makes the Completable fail even though the server value
            // has already changed.
            deviceApi.updateDeviceField(endpointId, body).doOnComplete {
                val deviceId = locationDao.getDeviceId(endpointId)!!
                locationDao.insertDeviceField(
                    DeviceFieldEntity(
                        endpointId = endpointId,
                        deviceId = deviceId,
                        name = Device.Field.SETTING_FORCE_RECORDING_DESTINATION_LOCAL.fieldName,
                        value = "false",
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    override fun setForcedVideoDuration(
        endpointId: String,
        duration: VideoDuration
    ): Completable {
        // Sends the duration's numeric value as an integer device field with the current
        // timestamp, without touching local storage.
        val body = DeviceIntApiField(
            endpointId = endpointId,
            timestamp = System.currentTimeMillis(),
            name = Device.Field.SETTINGS_VIDEO_DURATION.fieldName,
            value = duration.duration
        )
        return deviceApi.updateDeviceField(endpointId, body)
    }
}
