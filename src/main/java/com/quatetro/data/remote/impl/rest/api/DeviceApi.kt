/*
 * Declares the Retrofit calls for devices and sensors: metadata, location moves, sensor resets,
 * generic commands, status, field updates, arming, sensor lists, notification sound and per-field
 * patches. Most writes post a typed body to one per-device fields path, and the body type alone
 * selects what changes. PATCH calls instead put the field name into the path. Each call returns an
 * RxJava Single for a parsed reply or a Completable that only signals the outcome.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.contract.COMMAND_TYPE
import com.quatetro.data.remote.impl.rest.request.ArmDeviceRequest
import com.quatetro.data.remote.impl.rest.request.ArmSensorRequest
import com.quatetro.data.remote.impl.rest.request.PatchDeviceRequestBody
import com.quatetro.data.remote.impl.rest.request.PostLocationId
import com.quatetro.data.remote.impl.rest.request.PutOneSignalSoundRequest
import com.quatetro.data.remote.impl.rest.request.SettingAlarmDelay
import com.quatetro.data.remote.impl.rest.request.UpdatePushConfigRequest
import com.quatetro.data.remote.impl.rest.response.ApiSensor
import com.quatetro.data.remote.impl.rest.response.DeviceBooleanApiField
import com.quatetro.data.remote.impl.rest.response.DeviceIntApiField
import com.quatetro.data.remote.impl.rest.response.DeviceStringApiField
import com.quatetro.data.remote.impl.rest.response.DeviceStringListApiField
import com.quatetro.data.remote.impl.rest.response.OtaResult
import com.quatetro.domain.models.location.MetaData

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DeviceApi {

  @GET("/apif/api/v1/endpoints/{endpoint}/metadata")
  fun getMetadata(@Path("endpoint") endpointId: String): Single<MetaData>

  /**
   * Returns the metadata parsed from the reply, as the server holds it after the update.
   */
  @PUT("/apif/api/v1/endpoints/{endpoint}/metadata")
  fun putMetadata(@Path("endpoint") endpointId: String, @Body metaData: MetaData): Single<MetaData>

  @POST("/apif/api/v1/devices/{endpoint}/locations")
  fun moveEndpointToLocation(@Path("endpoint") endpointId: String, @Body locationId: PostLocationId): Completable

  /**
   * Posts an empty map as the body unless the caller passes another; the endpoint and sensor fill
   * the two placeholders.
   */
  @POST("apif/api/v1/devices/{endpoint}/sensors/{sensor}/default")
  fun resetSensorDefaultState(
    @Path("endpoint") endpointId: String,
    @Path("sensor") sensorId: String,
    @Body emptyBody: Map<String, String> = emptyMap(),
  ): Completable

  /**
   * The commands path is "$BASE/commands", which gives "/apif/api/v1/commands". commandType has no
   * default here, so the caller must name the command, and the reply is parsed as an OtaResult for
   * every command.
   */
  @POST(POST_COMMAND)
  fun invokeCommand(
    @Query(ENDPOINT_ID) endpointId: String,
    @Query(COMMAND_TYPE) commandType: String,
    @Body body: Map<String, String> = mapOf(),
  ): Single<OtaResult>

  /**
   * POST_STATUS gives "/apif/api/v1/devices/{endpoint}/status". The status value comes from the
   * caller's map.
   */
  @POST(POST_STATUS)
  fun setStatusInactive(
    @Path("endpoint") endpointId: String,
    @Body containsStatus: Map<String, String>,
  ): Completable

  /**
   * The four updateDeviceField overloads differ only in body type. Kotlin resolves the call by
   * argument type, and each one posts to the same fields path.
   */
  @POST("apif/api/v1/devices/{endpoint}/fields")
  fun updateDeviceField(@Path("endpoint") endpointId: String, @Body apiField: DeviceBooleanApiField): Completable

  @POST("apif/api/v1/devices/{endpoint}/fields")
  fun updateDeviceField(@Path("endpoint") endpointId: String, @Body apiField: DeviceIntApiField): Completable

  @POST("apif/api/v1/devices/{endpoint}/fields")
  fun updateDeviceField(@Path("endpoint") endpointId: String, @Body apiField: DeviceStringApiField): Completable

  @POST("apif/api/v1/devices/{endpoint}/fields")
  fun updateDeviceField(@Path("endpoint") endpointId: String, @Body apiField: DeviceStringListApiField): Completable

  /**
   * Same fields path as updateDeviceField, with an alarm delay body.
   */
  @POST("apif/api/v1/devices/{endpoint}/fields")
  fun updateAlarmDelay(@Path("endpoint") endpointId: String, @Body settingAlarmDelay: SettingAlarmDelay): Completable

  @POST("apif/api/v1/devices/{endpoint}/fields")
  fun updatePushConfig(@Path("endpoint") endpointId: String, @Body updatePushConfigRequest: UpdatePushConfigRequest): Completable

  @POST("apif/api/v1/devices/{endpointId}/fields")
  fun armDevice(@Path(ENDPOINT_ID) endpointId: String, @Body armDeviceRequest: ArmDeviceRequest): Completable

  @POST("apif/api/v1/devices/{endpointId}/fields")
  fun armSensor(@Path(ENDPOINT_ID) endpointId: String, @Body armDeviceRequest: ArmSensorRequest): Completable

  /**
   * Parses the reply as a list of ApiSensor for the endpoint.
   */
  @GET("apif/api/v1/devices/{endpointId}/sensors")
  fun sensorsForEndpoint(@Path(ENDPOINT_ID) endpointId: String): Single<List<ApiSensor>>

  /**
   * Takes no endpoint; PUT_ONESIGNAL_SOUND gives "/apif/api/v1/onesignal/sound".
   */
  @PUT(PUT_ONESIGNAL_SOUND)
  fun putOnesignalSound(@Body body: PutOneSignalSoundRequest): Completable

  @PATCH(PATCH_FIELD_ENDPOINT)
  fun patchDevice(
    @Path("endpoint") endpointId: String,
    @Path("field") field: String,
    @Body patchBody: PatchDeviceRequestBody,
  ): Completable

  /**
   * Like patchDevice, one level down: "$BASE/devices/{endpoint}/sensors/{sensor}/{field}".
   */
  @PATCH(PATCH_SENSOR_FIELD)
  fun patchSensor(
    @Path("endpoint") endpointId: String,
    @Path("sensor") sensorId: String,
    @Path("field") field: String,
    @Body patchBody: PatchDeviceRequestBody,
  ): Completable
}

/**
 * Every path below starts with this prefix through string templates.
 */
private const val BASE = "/apif/api/v1"
private const val ENDPOINT_ID = "endpointId"
private const val METADATA_ENDPOINT = "$BASE/endpoints/{endpoint}/metadata"
private const val POST_MOVE_ENDPOINT_TO_LOCATION = "$BASE/devices/{endpoint}/locations"
private const val POST_COMMAND = "$BASE/commands"
private const val POST_STATUS = "$BASE/devices/{endpoint}/status"
private const val PUT_ONESIGNAL_SOUND = "$BASE/onesignal/sound"
private const val PATCH_FIELD_ENDPOINT = "$BASE/devices/{endpoint}/{field}"
private const val PATCH_SENSOR_FIELD = "$BASE/devices/{endpoint}/sensors/{sensor}/{field}"
