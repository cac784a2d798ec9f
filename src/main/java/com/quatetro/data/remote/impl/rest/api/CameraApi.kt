/*
 * Declares the Retrofit calls for cameras: PTZ position and movement, P2P stream start and stop,
 * recording, presets, local scenario configuration and the no-push-on-motion field. PTZ and stream
 * calls all post to one commands path with endpointId as a query parameter, and commandType is a
 * Kotlin default argument, so each method selects its command when the caller omits it. Preset and
 * push settings post different body types to the same per-device fields path.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.contract.COMMAND_GET_POSITION
import com.quatetro.data.remote.impl.contract.COMMAND_MOVE_TO
import com.quatetro.data.remote.impl.contract.COMMAND_START_STREAM
import com.quatetro.data.remote.impl.contract.COMMAND_STOP_STREAM_ALL
import com.quatetro.data.remote.impl.rest.request.CameraNoPushOnMotionApiField
import com.quatetro.data.remote.impl.rest.request.DefaultPresetRequest
import com.quatetro.data.remote.impl.rest.request.StartStreamRequest
import com.quatetro.data.remote.impl.rest.response.CameraPresetsApiField
import com.quatetro.data.remote.impl.rest.response.CoordinateResponse
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.domain.models.camera.StartRecordBody
import com.quatetro.domain.models.camera.StunResult
import com.quatetro.domain.models.device.DeviceConfiguration

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CameraApi {

  /**
   * Sends the text "{}" as the body unless the caller passes another, and parses the reply as a
   * Coordinate.
   */
  @POST(COMMANDS_ENDPOINT)
  fun getPosition(
    @Query(ENDPOINT_ID) endpointId: String,
    @Body body: String = EMPTY_BODY,
    @Query(COMMAND_TYPE) commandType: String = COMMAND_GET_POSITION,
  ): Single<Coordinate>

  /**
   * The target Coordinate is the body; the reply is parsed as a CoordinateResponse, not as a
   * Coordinate.
   */
  @POST(COMMANDS_ENDPOINT)
  fun moveCamera(
    @Query(ENDPOINT_ID) endpointId: String,
    @Body body: Coordinate,
    @Query(COMMAND_TYPE) commandType: String = COMMAND_MOVE_TO,
  ): Single<CoordinateResponse>

  @GET(CONFIGURATIONS_ENDPOINT)
  fun getConfiguration(
    @Path(ENDPOINT_ID) endpointId: String,
    @Query(CONFIG_TYPE) configType: String = LOCAL_SCENARIOS,
  ): Single<DeviceConfiguration>

  /**
   * Replaces the configuration at the same path that getConfiguration reads, with no configType
   * query.
   */
  @PUT(CONFIGURATIONS_ENDPOINT)
  fun putConfiguration(
    @Path(ENDPOINT_ID) endpointId: String,
    @Body configuration: DeviceConfiguration,
  ): Completable

  /**
   * The reply is parsed as a StunResult, which carries what the caller needs to open the P2P
   * stream.
   */
  @POST(COMMANDS_ENDPOINT)
  fun startVideo(
    @Query(ENDPOINT_ID) endpointId: String,
    @Body body: StartStreamRequest,
    @Query(COMMAND_TYPE) commandType: String = COMMAND_START_STREAM,
  ): Single<StunResult>

  /**
   * Stops every P2P stream of the endpoint in one command. The reply has no body that the caller
   * reads.
   */
  @POST(COMMANDS_ENDPOINT)
  fun stopAllVideo(
    @Query(ENDPOINT_ID) endpointId: String,
    @Body body: String = EMPTY_BODY,
    @Query(COMMAND_TYPE) commandType: String = COMMAND_STOP_STREAM_ALL,
  ): Completable

  @POST("apif/api/v1/camera/{endpoint}/startVideoRecording")
  fun startRecord(@Path("endpoint") endpoint: String, @Body body: StartRecordBody): Completable

  @POST("apif/api/v1/camera/{endpoint}/stopVideoRecording")
  fun stopRecord(@Path("endpoint") endpoint: String): Completable

  /**
   * Retrofit adds one fields query parameter per list element, so the default list gives
   * ?fields=cameraPresets.
   */
  @GET("apif/api/v1/devices/{endpoint}/fields")
  fun getPresets(
    @Path("endpoint") endpoint: String,
    @Query(FIELDS) fields: List<String> = listOf(FIELD_CAMERA_PRESETS),
  ): Single<List<CameraPresetsApiField>>

  /**
   * Shares its path with noPushOnMotion; only the body type tells the two requests apart.
   */
  @POST("apif/api/v1/devices/{endpoint}/fields")
  fun savePresets(@Path("endpoint") endpointId: String, @Body body: CameraPresetsApiField): Completable

  /**
   * The configType query is fixed inside the path, unlike getConfiguration, where it is an
   * argument.
   */
  @PUT("apif/api/v1/devices/{endpoint}/configurations?configType=LOCAL_SCENARIOS_CONFIGURATION")
  fun setDefaultPreset(@Path("endpoint") endpoint: String, @Body body: DefaultPresetRequest): Completable

  @POST("apif/api/v1/devices/{endpoint}/fields")
  fun noPushOnMotion(@Path("endpoint") endpoint: String, @Body body: CameraNoPushOnMotionApiField): Completable
}

/**
 * Serves as both a query name and a path name; the template below turns it into the {endpointId}
 * placeholder.
 */
private const val ENDPOINT_ID = "endpointId"
/**
 * {$ENDPOINT_ID} is a Kotlin string template, giving "/apif/api/v1/devices/{endpointId}/configurations".
 */
private const val CONFIGURATIONS_ENDPOINT = "/apif/api/v1/devices/{$ENDPOINT_ID}/configurations"
private const val CONFIG_TYPE = "configType"
private const val LOCAL_SCENARIOS = "LOCAL_SCENARIOS_CONFIGURATION"
private const val COMMANDS_ENDPOINT = "/apif/api/v1/commands"
private const val COMMAND_TYPE = "commandType"
/**
 * The literal text "{}" used as the default body of commands that need no arguments.
 */
private const val EMPTY_BODY = "{}"
private const val FIELDS = "fields"
/**
 * The one field name that getPresets asks for by default.
 */
private const val FIELD_CAMERA_PRESETS = "cameraPresets"
