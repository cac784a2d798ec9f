/*
 * Holds the names of the remote API: path pieces, full endpoint templates, path and query
 * parameter names, and command type strings. Short pieces start with "/", so plain concatenation
 * joins them. Text in braces, such as {endpoint}, is a Retrofit path placeholder. A @Path argument
 * whose name matches exactly fills it, so each P_ name must stay equal to the braces in the
 * templates that use it.
 */
package com.quatetro.data.remote.impl.contract

internal const val API = "/api"
internal const val APIF = "/apif"
internal const val AUTH = "/auth"
/**
 * Value for the grant_type form field that AuthApi.login posts, as the OAuth2 password grant
 * requires.
 */
internal const val AUTH_GRANT_TYPE = "password"
internal const val COMMANDS = "/commands"
/**
 * COMMAND_ values go in the commandType query parameter of a POST to the commands endpoint, and
 * that parameter selects the action for the device named by endpointId; CameraApi does this with
 * the PTZ and stream values.
 */
internal const val COMMAND_GET_MEDIA_FILE = "GET_MEDIA_FILE"
internal const val COMMAND_GET_MEDIA_LIST = "GET_MEDIA_LIST"
internal const val COMMAND_GET_POSITION = "PTZ_GET_POSITION"
internal const val COMMAND_MOVE_TO = "PTZ_MOVE_TO"
internal const val COMMAND_REMOVE_ZWAVE_SENSOR = "REMOVE_ZWAVE_SENSOR"
internal const val COMMAND_SET_SENSOR_VALUE = "SET_SENSOR_VALUE"
internal const val COMMAND_START_STREAM = "START_P2P_STREAM"
internal const val COMMAND_START_ZIGBEE_PAIRING = "START_ZIGBEE_PAIRING"
internal const val COMMAND_STOP_REMOVE_ZWAVE_SENSOR = "STOP_REMOVE_ZWAVE_SENSOR"
internal const val COMMAND_STOP_STREAM_ALL = "STOP_P2P_STREAMS_ALL"
internal const val COMMAND_STOP_ZIGBEE_PAIRING = "STOP_ZIGBEE_PAIRING"
internal const val COMMAND_TYPE = "commandType"
internal const val COMMAND_TYPE_START_OTA = "START_OTA"
internal const val DEACTIVATE = "/deactivate"
internal const val DELETE_METHOD = "DELETE"
internal const val DEVICES = "/devices"
internal const val ENDPOINTS = "/endpoints"
/**
 * Retrofit resolves a template with no leading slash against the path of the base URL. A template
 * starting with "/" resolves from the host root instead.
 */
internal const val ENDPOINT_COMMANDS = "apif/api/v1/commands"
internal const val ENDPOINT_CURRENT_SUBSCRIPTION = "/apif/api/v1/subscriptions/my"
internal const val ENDPOINT_CURRENT_SUBSCRIPTIONS_LIST = "/apif/api/v1/subscriptions"
internal const val ENDPOINT_FIELDS = "apif/api/v1/devices/{endpoint}/fields"
internal const val ENDPOINT_ID = "endpointId"
internal const val ENDPOINT_PRESET_CONFIG = "apif/api/v1/devices/{endpoint}/configurations?configType=LOCAL_SCENARIOS_CONFIGURATION"
internal const val ENDPOINT_RESET_SENSOR_SETTINGS = "apif/api/v1/devices/{endpoint}/sensors/{sensor}/default"
internal const val ENDPOINT_SCENARIOS = "/apif/api/v1/scenarios"
internal const val ENDPOINT_SCENARIO_DETAILS = "/apif/api/v1/scenarios/{SCENARIO_ID}"
internal const val ENDPOINT_SCENARIO_START = "/apif/api/v1/scenarios/{SCENARIO_ID}/start"
internal const val ENDPOINT_SCENARIO_STOP = "/apif/api/v1/scenarios/{SCENARIO_ID}/stop"
internal const val ENDPOINT_SCHEDULER = "apif/api/v1/endpoint/{endpoint}/scheduler/{schedulerId}"
internal const val ENDPOINT_SCHEDULERS = "apif/api/v1/endpoint/{endpoint}/scheduler"
internal const val ENDPOINT_START_RECORD = "apif/api/v1/camera/{endpoint}/startVideoRecording"
internal const val ENDPOINT_STATISTICS_ENERGY = " /apif/api/v1/statistics/consumed-energy"
internal const val ENDPOINT_STATISTICS_VALUE = "/apif/api/v2/statistics/{fieldNAme}"
internal const val ENDPOINT_STOP_RECORD = "apif/api/v1/camera/{endpoint}/stopVideoRecording"
internal const val ENDPOINT_TUYA_COMMANDS = "/apif/api/v1/tuya/proxy/v1.0/devices/{endpoint}/commands"
internal const val ENDPOINT_VALIDATE_SUBSCRIPTIONS_TOKEN = "/apif/api/v1/subscriptions/validate"
internal const val HEALTH = "/health"
internal const val HISTORY = "/history"
internal const val LOCATIONS = "/locations"
internal const val ME = "/me"
internal const val METADATA = "/metadata"
internal const val MULTIPART = "/multipart"
internal const val NOTIFICATIONS = "/notifications"
internal const val ONE_SIGNAL = "/onesignal"
internal const val OPENID_CONNECTION = "/openid-connect"
/**
 * PATH_ pieces are placeholders with a leading slash for building paths, e.g. DEVICES +
 * PATH_ENDPOINT_ID + SENSORS gives "/devices/{endpoint}/sensors".
 */
internal const val PATH_ENDPOINT_ID = "/{endpoint}"
internal const val PATH_FIELD = "/{field}"
internal const val PATH_LOCATION = "/{location}"
internal const val PATH_ROOM = "/{room}"
internal const val PATH_SENSOR_ID = "/{sensor}"
internal const val PICTURES = "/pictures"
internal const val PROTOCOL = "/protocol"
internal const val PROVISIONING = "/provisioning"
internal const val P_ENDPOINT_ID = "endpoint"
internal const val P_FIELD = "field"
internal const val P_FIELD_NAME = "fieldNAme"
internal const val P_LOCATION = "location"
internal const val P_ROOM = "room"
internal const val P_SCENARIO_ID = "SCENARIO_ID"
internal const val P_SCHEDULER_ID = "schedulerId"
internal const val P_SENSOR_ID = "sensor"
internal const val Q_SENSOR_ID = "sensorId"
internal const val REALMS = "/realms"
/**
 * Equals AUTH + REALMS + AAA_KAA + PROTOCOL + OPENID_CONNECTION + TOKEN, which is
 * "/auth/realms/aaa.kaa/protocol/openid-connect/token".
 */
internal const val REFRESH_TOKEN_PATH = "/auth/realms/aaa.kaa/protocol/openid-connect/token"
internal const val REGISTRATION_STATUS = "/registrationStatus"
internal const val RESEND_CONFIRM = "/resendConfirm"
internal const val RESET_PASSWORD = "/resetPassword"
internal const val ROOMS = "/rooms"
internal const val SENSORS = "/sensors"
internal const val SOUND = "/sound"
internal const val STATUS = "/status"
internal const val SUMMARY = "/summary"
internal const val TOKEN = "/token"
internal const val TOKENS = "/tokens"
internal const val USERS = "/users"
internal const val V1 = "/v1"
internal const val AAA_KAA = "/aaa.kaa"
