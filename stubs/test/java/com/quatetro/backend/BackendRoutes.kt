/*
 * Stand-in for the cloud back end (test scope): the endpoints the app calls, each answer computed
 * from the request and BackendState, and the WebSocket messages a real back end pushes once a
 * device has carried out a command. Keys are read leniently (both spellings where the app's
 * request classes and the wire disagree).
 */
package com.quatetro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

private const val API = "apif/api/v1"
private const val USERS = "auth/realms/aaa.kaa/users"

private const val TOPIC_HISTORY = "ws.v1.history.events.user"
private const val TOPIC_SENSOR_PAIRED = "ws.v1.events.user.sensor.paired"
private const val TOPIC_PROVISIONED = "ws.v1.events.user.endpoint.provisioned"
private const val TOPIC_DEVICE_VALUES = "dcx.v1.device.valueByDeviceId"
private const val TOPIC_LOCATION_RELATIONS = "rel.v2.events.location"
private const val TOPIC_ENDPOINT_RELATIONS = "rel.v2.events.endpoint"
private const val LOCATION_EVENT = "com.quatetro.rel.location.v1."
private const val DEVICE_EVENT = "com.quatetro.rel.device.v1."

/** Fields whose changes show in the history (time series the app knows). */
private val HISTORY_FIELDS = setOf("value", "armed", "switch", "switch_1", "mode", "sirenValue")
private const val PAN_RANGE = 360
private const val TILT_RANGE = 90

class BackendRoutes(private val backend: BackendStandIn) {

    private val state get() = backend.state
    private val routes = mutableListOf<Route>()

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> MockResponse)

    private fun route(method: String, pattern: String, handler: (Call) -> MockResponse) {
        routes += Route(method, pattern.split('/'), handler)
    }

    fun dispatch(call: Call): MockResponse {
        val segments = call.url.pathSegments.filter { it.isNotEmpty() }
        for (route in routes) {
            call.path.clear()
            if (route.method == call.request.method && route.segments.size == segments.size &&
                route.segments.indices.all { i ->
                    val part = route.segments[i]
                    if (part.startsWith("{")) { call.path[part.trim('{', '}')] = segments[i]; true } else part == segments[i]
                }
            ) return route.handler(call)
        }
        return json(404, error("NOT_FOUND", "${call.request.method} ${call.url.encodedPath}"))
    }

    init {
        authRoutes()
        locationRoutes()
        deviceRoutes()
        mediaRoutes()
        scenarioRoutes()
        historyRoutes()
        otherRoutes()
    }

    // Auth and users

    private fun authRoutes() {
        route("POST", "auth/realms/aaa.kaa/protocol/openid-connect/token") { call ->
            val form = call.form
            if (form["client_id"] != BackendStandIn.CLIENT_ID || form["client_secret"] != BackendStandIn.CLIENT_SECRET) {
                return@route json(401, oauthError("unauthorized_client", "Invalid client credentials"))
            }
            when (form["grant_type"]) {
                "password" -> {
                    val user = state.userByEmail(form["username"])
                    when {
                        user == null || user.password != form["password"] -> json(401, oauthError("invalid_grant", "Invalid user credentials"))
                        !user.confirmed -> json(400, oauthError("invalid_grant", "Account is not fully set up"))
                        else -> ok(state.issueToken(user.uid))
                    }
                }
                "refresh_token" -> {
                    val issued = state.refreshTokens.remove(form["refresh_token"])
                    if (issued == null || issued.expiresAt < System.currentTimeMillis() || issued.uid !in state.users) {
                        json(400, oauthError("invalid_grant", "Invalid refresh token"))
                    } else ok(state.issueToken(issued.uid))
                }
                else -> json(400, oauthError("unsupported_grant_type", "Unsupported grant type"))
            }
        }
        route("POST", USERS) { call ->
            val email = call.body.str("email", "login") ?: fail(400, "BAD_REQUEST", "email is required")
            if (state.userByEmail(email) != null) fail(409, "USER_ALREADY_EXISTS", "User already exists")
            val user = BackendUser(
                "user-${state.nextId()}", email, call.body.str("password").orEmpty(), call.body.str("nickname").orEmpty(),
                call.body.str("countryCode").orEmpty(), call.body.str("language").orEmpty(),
                call.body.str("metadata", "extra").orEmpty(), confirmed = false,
            )
            state.users[user.uid] = user
            ok(JsonObject().apply { addProperty("error", ""); addProperty("created", true) })
        }
        route("POST", "$USERS/registrationStatus") { call ->
            val user = state.userByEmail(call.body.str("email"))
            val status = when {
                user == null -> "NOT_EXISTS"
                user.confirmed -> "EXISTS"
                else -> "NEED_CONFIRM"
            }
            ok(JsonObject().apply { addProperty("status", status) })
        }
        route("POST", "$USERS/resendConfirm") { call ->
            if (state.userByEmail(call.body.str("email"))?.confirmed == false) status(204) else fail(404, "NOT_FOUND", "No account waits for confirmation")
        }
        route("POST", "$USERS/resetPassword") { call ->
            if (state.userByEmail(call.body.str("email")) != null) status(204) else fail(404, "NOT_FOUND", "No such account")
        }
        route("GET", "$USERS/me") { call ->
            val user = me(call)
            ok(JsonObject().apply {
                addProperty("uid", user.uid)
                addProperty("email", user.email)
                addProperty("countryCode", user.countryCode)
                addProperty("nickname", user.nickname)
            })
        }
        route("POST", "$USERS/me") { call ->
            me(call).nickname = call.body.str("nickname", "name") ?: fail(400, "BAD_REQUEST", "nickname is required")
            status(204)
        }
        route("PATCH", "$USERS/me") { call ->
            val user = me(call)
            if (call.body.str("oldPassword") != user.password) fail(400, "INVALID_PASSWORD", "Invalid user credentials")
            call.body.str("email")?.let { user.email = it }
            call.body.str("password")?.let { user.password = it }
            status(204)
        }
        route("DELETE", "$USERS/me") { call ->
            val user = me(call)
            state.locationsOf(user.uid).forEach { deleteLocation(it) }
            state.users.remove(user.uid)
            state.accessTokens.values.removeIf { it.uid == user.uid }
            state.refreshTokens.values.removeIf { it.uid == user.uid }
            status(204)
        }
        // The time-zone host (TimeZoneApi): every zone the JVM knows, named in the asked locale
        route("GET", "getTimezones") { call ->
            val locale = Locale.forLanguageTag(call.query("locale") ?: "en")
            val now = Instant.now()
            ok(JsonArray().apply {
                ZoneId.getAvailableZoneIds().filter { it.contains('/') && !it.startsWith("Etc/") && !it.startsWith("SystemV/") }.sorted().forEach { id ->
                    val zone = ZoneId.of(id)
                    add(JsonObject().apply {
                        addProperty("id", id)
                        addProperty("localizedName", zone.getDisplayName(TextStyle.FULL, locale))
                        addProperty("timeOffset", zone.rules.getOffset(now).id.replace("Z", "+00:00"))
                    })
                }
            })
        }
    }

    private fun oauthError(error: String, description: String) =
        JsonObject().apply { addProperty("error", error); addProperty("error_description", description) }

    private fun me(call: Call): BackendUser = state.users[call.user()] ?: fail(401, "UNAUTHORIZED", "No such user")

    // Locations and rooms

    private fun locationRoutes() {
        route("GET", "$API/locations") { call ->
            ok(JsonObject().apply { add("locations", JsonArray().apply { state.locationsOf(call.user()).forEach { add(state.locationJson(it)) } }) })
        }
        route("POST", "$API/locations") { call ->
            val uid = call.user()
            val name = call.body.str("name") ?: fail(400, "BAD_REQUEST", "name is required")
            if (state.locationsOf(uid).any { it.name == name }) fail(409, "SAME_NAME_LOCATION_ALREADY_EXIST", "A location of this name exists")
            val location = BackendLocation(state.nextId(), uid, name, null, call.body.str("timeZone", "timezone"))
            state.locations[location.id] = location
            relation(uid, "LocationCreatedEvent", "locationId" to location.id, "name" to name)
            ok(state.locationJson(location))
        }
        route("PUT", "$API/locations/{l}") { call ->
            val location = location(call)
            call.body.str("name")?.takeIf { it != location.name }?.let { name ->
                if (state.locationsOf(location.ownerUid).any { it.name == name }) fail(409, "SAME_NAME_LOCATION_ALREADY_EXIST", "A location of this name exists")
                location.name = name
                relation(location.ownerUid, "LocationNameChangedEvent", "locationId" to location.id, "name" to name)
            }
            call.body.str("timeZone", "timezone")?.takeIf { it != location.timeZone }?.let {
                location.timeZone = it
                relation(location.ownerUid, "LocationTimeZoneChangedEvent", "locationId" to location.id, "timeZone" to it)
            }
            status(204)
        }
        route("DELETE", "$API/locations/{l}") { call ->
            val location = location(call)
            if (call.query("force") != "true" && state.armables(location.id).any { state.isArmed(it.first, it.second) }) {
                fail(409, "LOCATION_ARMED_OPERATION_FORBIDDEN", "The location is armed")
            }
            deleteLocation(location)
            status(204)
        }
        route("PUT", "$API/locations/{l}/arm") { call -> armLocation(location(call), true) }
        route("PUT", "$API/locations/{l}/disarm") { call -> armLocation(location(call), false) }

        route("POST", "$API/locations/{l}/rooms") { call ->
            val location = location(call)
            val room = BackendRoom("room-${state.nextId()}", location.id, call.body.str("name") ?: fail(400, "BAD_REQUEST", "name is required"), call.body.str("imageUrl"))
            state.rooms[room.id] = room
            relation(location.ownerUid, "RoomCreatedEvent", "locationId" to location.id, "roomId" to room.id, "name" to room.name)
            ok(JsonObject().apply {
                addProperty("id", room.id)
                add("endpointIds", JsonArray())
                addProperty("imageUrl", room.imageUrl)
                addProperty("name", room.name)
                add("sensorIds", JsonArray())
            })
        }
        route("GET", "$API/locations/{l}/rooms") { call ->
            ok(JsonArray().apply { state.roomsIn(location(call).id).forEach { add(state.roomJson(it)) } })
        }
        route("PATCH", "$API/locations/{l}/rooms/{r}/{field}") { call ->
            val room = room(call)
            val value = call.body.str("value")
            when (call.path["field"]) {
                "name" -> {
                    room.name = value ?: fail(400, "BAD_REQUEST", "value is required")
                    relation(call.user(), "RoomNameChangedEvent", "roomId" to room.id, "name" to room.name)
                }
                "imageUrl" -> {
                    room.imageUrl = value
                    relation(call.user(), "RoomImageUrlChangedEvent", "roomId" to room.id, "imageUrl" to value)
                }
                else -> fail(400, "BAD_REQUEST", "Unknown room field")
            }
            status(204)
        }
        route("DELETE", "$API/locations/{l}/rooms/{r}") { call ->
            val room = room(call)
            if (state.armables(room.locationId, room).any { state.isArmed(it.first, it.second) }) fail(409, "ROOM_ARMED_OPERATION_FORBIDDEN", "The room is armed")
            state.rooms.remove(room.id)
            relation(call.user(), "RoomRemovedEvent", "roomId" to room.id)
            status(204)
        }
        route("PUT", "$API/locations/{l}/rooms/{r}/arm") { call -> armRoom(room(call), true) }
        route("PUT", "$API/locations/{l}/rooms/{r}/disarm") { call -> armRoom(room(call), false) }
        route("PUT", "$API/locations/{l}/rooms/{r}/endpoints/{e}") { call ->
            val room = room(call)
            val device = device(call, call.path["e"])
            state.roomOfEndpoint(device.endpoint)?.let { old ->
                old.endpointIds -= device.endpoint
                relation(call.user(), "RoomEndpointRemovedEvent", "endpointId" to device.endpoint, "roomId" to old.id)
            }
            room.endpointIds += device.endpoint
            relation(call.user(), "RoomEndpointAddedEvent", "endpointId" to device.endpoint, "roomId" to room.id)
            status(204)
        }
        route("DELETE", "$API/locations/{l}/rooms/{r}/endpoints/{e}") { call ->
            val room = room(call)
            if (!room.endpointIds.remove(call.path["e"])) fail(404, "NOT_FOUND", "The device is not in this room")
            relation(call.user(), "RoomEndpointRemovedEvent", "endpointId" to call.path["e"], "roomId" to room.id)
            status(204)
        }
        route("PUT", "$API/locations/{l}/rooms/{r}/sensors") { call ->
            val room = room(call)
            val (device, sensor) = sensor(call, call.body.str("endpointId"), call.body.str("sensorId"))
            state.rooms.values.forEach { it.sensorIds -= (device.endpoint to sensor.id) }
            room.sensorIds += device.endpoint to sensor.id
            relation(call.user(), "RoomSensorAddedEvent", "sensorId" to sensor.id, "roomId" to room.id)
            status(204)
        }
        route("DELETE", "$API/locations/{l}/rooms/{r}/sensors") { call ->
            val room = room(call)
            if (!room.sensorIds.remove(call.body.str("endpointId").orEmpty() to call.body.str("sensorId").orEmpty())) {
                fail(404, "NOT_FOUND", "The sensor is not in this room")
            }
            relation(call.user(), "RoomSensorRemovedEvent", "sensorId" to call.body.str("sensorId"), "roomId" to room.id)
            status(204)
        }
    }

    private fun location(call: Call, id: String? = call.path["l"]): BackendLocation =
        state.locations[id?.toLongOrNull()]?.takeIf { it.ownerUid == call.user() } ?: fail(404, "NOT_FOUND", "No such location")

    private fun room(call: Call): BackendRoom {
        val location = location(call)
        return state.rooms[call.path["r"]]?.takeIf { it.locationId == location.id } ?: fail(404, "NOT_FOUND", "No such room")
    }

    private fun deleteLocation(location: BackendLocation) {
        state.devicesIn(location.id).forEach { it.locationId = null }
        state.rooms.values.removeIf { it.locationId == location.id }
        state.scenarios.values.removeIf { it.get("locationId")?.asLong == location.id }
        state.locations.remove(location.id)
        relation(location.ownerUid, "LocationStatusChangedEvent", "locationId" to location.id, "status" to "INACTIVE")
    }

    /** Arms every armable device and sensor of the location; the app waits for LocationArmedEvent. */
    private fun armLocation(location: BackendLocation, arm: Boolean): MockResponse {
        location.armed = arm
        state.armables(location.id).forEach { (device, sensor) -> writeField(device, sensor?.id, "armed", JsonPrimitive(arm.toString())) }
        val armables = state.armables(location.id)
        relation(
            location.ownerUid, "LocationArmedEvent", "locationId" to location.id, "eventId" to UUID.randomUUID().toString(),
            "armableCount" to armables.size, "armedCount" to armables.count { state.isArmed(it.first, it.second) },
        )
        recordEvent(location, null, null, "armed", arm.toString(), "important")
        return status(204)
    }

    private fun armRoom(room: BackendRoom, arm: Boolean): MockResponse {
        room.armed = arm
        state.armables(room.locationId, room).forEach { (device, sensor) -> writeField(device, sensor?.id, "armed", JsonPrimitive(arm.toString())) }
        val armables = state.armables(room.locationId, room)
        val location = state.locations.getValue(room.locationId)
        relation(
            location.ownerUid, "RoomArmedEvent", "locationId" to room.locationId, "roomId" to room.id,
            "armableCount" to armables.size, "armedCount" to armables.count { state.isArmed(it.first, it.second) },
        )
        recordEvent(location, null, null, "roomArmed", arm.toString(), "event", room)
        return status(204)
    }

    // Devices, sensors, fields and commands

    private fun deviceRoutes() {
        route("GET", "$API/endpoints/{e}/metadata") { call -> ok(state.metadataJson(device(call))) }
        route("PUT", "$API/endpoints/{e}/metadata") { call ->
            val device = device(call)
            call.body.get("presets")?.takeIf { it.isJsonArray }?.let { device.fields["cameraPresets"] = FieldValue(JsonPrimitive(it.toString()), now()) }
            ok(state.metadataJson(device))
        }
        route("POST", "$API/devices/{e}/locations") { call ->
            val device = device(call)
            val target = location(call, call.body.str("locationId"))
            state.roomOfEndpoint(device.endpoint)?.endpointIds?.remove(device.endpoint)
            device.locationId = target.id
            relation(call.user(), "DeviceProvisionedEvent", "locationId" to target.id, "endpointId" to device.endpoint)
            status(204)
        }
        route("POST", "$API/devices/{e}/sensors/{s}/default") { call ->
            val (device, sensor) = sensor(call, call.path["e"], call.path["s"])
            sensor.fields.keys.retainAll(setOf("value", "armed", "battery"))
            sensor.fields["value"]?.let { writeField(device, sensor.id, "value", JsonPrimitive("0")) }
            status(204)
        }
        route("POST", "$API/devices/{e}/status") { call ->
            val device = device(call)
            if (call.body.str("status") == "INACTIVE") removeDevice(device)
            status(204)
        }
        route("POST", "$API/devices/{e}/fields") { call ->
            val device = device(call)
            val name = call.body.str("name") ?: fail(400, "BAD_REQUEST", "name is required")
            if (device.fields["armed"]?.value?.asStringOrNull() == "true" && name != "armed" && call.body.str("sensorId") == null && isCamera(device)) {
                fail(409, "DEVICE_ARMED_OPERATION_FORBIDDEN", "The device is armed")
            }
            val value = call.body.element("value", "command") ?: JsonNull.INSTANCE
            writeField(device, call.body.str("sensorId"), name, value)
            // A plug runs the weekly schedules it is sent and reports them as its active ones
            if (name == "WeeklySchedulerSetting") writeField(device, call.body.str("sensorId"), "WeeklyScheduler", value)
            status(204)
        }
        route("GET", "$API/devices/{e}/fields") { call ->
            val device = device(call)
            val sensorId = call.query("sensorId")
            val fields = if (sensorId != null) sensor(call, device.endpoint, sensorId).second.fields else device.fields
            val names = call.url.queryParameterValues("fields").filterNotNull()
            ok(JsonArray().apply {
                fields.filterKeys { names.isEmpty() || it in names }.forEach { (name, field) ->
                    add(JsonObject().apply {
                        addProperty("endpointId", device.endpoint)
                        addProperty("sensorId", sensorId)
                        addProperty("timestamp", field.timestamp)
                        addProperty("appVersionName", "quatetro_v1")
                        addProperty("name", name)
                        add("value", field.value)
                    })
                }
            })
        }
        route("GET", "$API/devices/{e}/sensors") { call ->
            val device = device(call)
            ok(JsonArray().apply { device.sensors.values.forEach { add(state.sensorJson(device, it)) } })
        }
        route("PATCH", "$API/devices/{e}/{field}") { call ->
            val device = device(call)
            when (call.path["field"]) {
                "name" -> device.name = call.body.str("value") ?: fail(400, "BAD_REQUEST", "value is required")
                "imageUrl" -> device.pictureUrl = call.body.str("value")
                else -> fail(400, "BAD_REQUEST", "Unknown device field")
            }
            status(204)
        }
        route("PATCH", "$API/devices/{e}/sensors/{s}/{field}") { call ->
            val (device, sensor) = sensor(call, call.path["e"], call.path["s"])
            val value = call.body.str("value")
            when (call.path["field"]) {
                "name" -> {
                    sensor.name = value ?: fail(400, "BAD_REQUEST", "value is required")
                    endpointRelation(device.ownerUid, "SensorNameChangedEvent", "endpointId" to device.endpoint, "sensorId" to sensor.id, "name" to value)
                }
                "imageUrl" -> {
                    sensor.imageUrl = value
                    endpointRelation(device.ownerUid, "SensorImageUrlChangedEvent", "endpointId" to device.endpoint, "sensorId" to sensor.id, "imageUrl" to value)
                }
                else -> fail(400, "BAD_REQUEST", "Unknown sensor field")
            }
            status(204)
        }
        route("GET", "$API/devices/{e}/configurations") { call -> ok(device(call).configuration ?: JsonObject()) }
        route("PUT", "$API/devices/{e}/configurations") { call ->
            val device = device(call)
            val configuration = device.configuration ?: JsonObject()
            call.body.entrySet().forEach { (name, value) -> configuration.add(name, value) }
            device.configuration = configuration
            status(204)
        }
        route("POST", "$API/devices/{e}/deactivate") { call ->
            val device = state.devices.values.firstOrNull { it.deviceId == call.path["e"] } ?: fail(404, "NOT_FOUND", "No such device")
            // The owner gives the device up; it can then be provisioned again by whoever asked
            state.devicesAwaitingProvision[device.deviceId] = device.model
            removeDevice(device)
            status(204)
        }
        route("GET", "$API/devices") { call ->
            val uid = call.user()
            val deviceId = call.query("deviceId")
            ok(JsonArray().apply {
                state.devices.values.filter { it.deviceId == deviceId && it.ownerUid == uid }.forEach {
                    add(JsonObject().apply {
                        addProperty("endpointId", it.endpoint)
                        addProperty("deviceId", it.deviceId)
                        addProperty("status", it.status)
                        addProperty("deviceName", it.name)
                    })
                }
            })
        }
        route("PUT", "$API/onesignal/sound") { call ->
            val user = me(call)
            val sensorId = call.body.str("sensorId").orEmpty()
            if (call.body.get("soundEnabled")?.asBoolean != false) user.soundOff -= sensorId else user.soundOff += sensorId
            status(204)
        }
        route("POST", "$API/commands") { call -> command(call) }
        route("POST", "$API/tuya/proxy/v1.0/devices/{e}/commands") { call ->
            val device = device(call)
            call.body.getAsJsonArray("commands")?.forEach { command ->
                val item = command.asJsonObject
                writeField(device, null, item.str("code") ?: return@forEach, item.get("value") ?: JsonNull.INSTANCE)
            }
            status(204)
        }
    }

    private fun isCamera(device: BackendDevice) =
        device.model.startsWith(BackendState.MODEL_CAMERA_FIXED) || device.model.startsWith(BackendState.MODEL_CAMERA_MOTION)

    private fun device(call: Call, endpoint: String? = call.path["e"]): BackendDevice =
        state.devices[endpoint]?.takeIf { it.ownerUid == call.user() && it.status == "ACTIVE" } ?: fail(404, "NOT_FOUND", "No such device")

    private fun sensor(call: Call, endpoint: String?, sensorId: String?): Pair<BackendDevice, BackendSensor> {
        val device = device(call, endpoint)
        return device to (device.sensors[sensorId] ?: fail(404, "NOT_FOUND", "No such sensor"))
    }

    private fun removeDevice(device: BackendDevice) {
        device.status = "INACTIVE"
        state.rooms.values.forEach { room -> room.endpointIds -= device.endpoint; room.sensorIds.removeIf { it.first == device.endpoint } }
        endpointRelation(device.ownerUid, "EndpointStatusChangedEvent", "endpointId" to device.endpoint, "status" to "INACTIVE")
        state.devices.remove(device.endpoint)
    }

    /**
     * Stores a field of a device (or of one of its sensors), as the device reports it back, and
     * pushes the new value (dcx.v1.device.valueByDeviceId) that the app waits for.
     */
    fun writeField(device: BackendDevice, sensorId: String?, name: String, value: JsonElement) {
        val sensor = sensorId?.let { device.sensors[it] ?: fail(404, "NOT_FOUND", "No such sensor") }
        val time = now()
        (sensor?.fields ?: device.fields)[name] = FieldValue(value, time)
        state.samples += Sample(device.endpoint, sensorId, name, value.asStringOrNull().orEmpty(), time)
        backend.push(device.ownerUid, TOPIC_DEVICE_VALUES, JsonObject().apply {
            addProperty("endpointId", device.endpoint)
            addProperty("sensorId", sensorId)
            addProperty("name", name)
            addProperty("timestamp", time)
            add("value", value)
        })
        val location = state.locations[device.locationId]
        if (location != null && name in HISTORY_FIELDS) recordEvent(location, device, sensor, name, value.asStringOrNull().orEmpty(), "event")
        if (location != null) runSensorTriggers(device, sensorId, name, value.asStringOrNull())
    }

    private fun command(call: Call): MockResponse {
        val device = device(call, call.query("endpointId"))
        val body = call.body
        return when (val type = call.query("commandType")) {
            "PTZ_GET_POSITION" -> ok(device.position)
            "PTZ_MOVE_TO" -> {
                val x = body.get("x")?.asInt ?: 0
                val y = body.get("y")?.asInt ?: 0
                if (x !in 0..PAN_RANGE || y !in 0..TILT_RANGE) {
                    ok(JsonObject().apply { addProperty("reasonPhrase", "Failed to move motor to position"); add("x", device.position["x"]); add("y", device.position["y"]) })
                } else {
                    device.position = JsonObject().apply { addProperty("x", x); addProperty("y", y) }
                    ok(JsonObject().apply { add("reasonPhrase", JsonNull.INSTANCE); addProperty("x", x); addProperty("y", y) })
                }
            }
            "START_P2P_STREAM" -> {
                if (!device.connectivity) fail(409, "DEVICE_OFFLINE", "The camera is offline")
                ok(JsonObject().apply {
                    addProperty("address", "127.0.0.1")
                    addProperty("port", backend.port)
                    addProperty("session", UUID.randomUUID().toString())
                    addProperty("statusCode", "200")
                    addProperty("reasonPhrase", "OK")
                })
            }
            "STOP_P2P_STREAMS_ALL", "STOP_ZIGBEE_PAIRING", "STOP_REMOVE_ZWAVE_SENSOR" -> status(204)
            "START_ZIGBEE_PAIRING" -> {
                // The first sensor in range joins the hub
                val sensor = device.sensorsInRange.removeFirstOrNull()
                if (sensor != null) paired(device, sensor)
                status(204)
            }
            "REMOVE_ZIGBEE_SENSOR", "REMOVE_ZWAVE_SENSOR" -> {
                val sensorId = body.str("sensor_id", "sensorId")
                val sensor = device.sensors.remove(sensorId) ?: fail(404, "NOT_FOUND", "No such sensor")
                device.sensorsInRange += sensor
                state.rooms.values.forEach { it.sensorIds -= (device.endpoint to sensor.id) }
                endpointRelation(device.ownerUid, "SensorUnpairedEvent", "endpointId" to device.endpoint, "sensorId" to sensor.id)
                if (type == "REMOVE_ZIGBEE_SENSOR") ok(otaResult()) else status(204)
            }
            "FACTORY_RESET" -> {
                device.fields.clear()
                device.sensors.values.forEach { device.sensorsInRange += it }
                device.sensors.clear()
                ok(otaResult())
            }
            "REBOOT" -> {
                // The device drops off while it restarts and reports back a moment later
                reportOnline(device, false)
                backend.later(REBOOT_MILLIS) { reportOnline(device, true) }
                ok(otaResult())
            }
            "START_OTA" -> {
                device.otaUpdating = true
                device.otaUpdatingTs = now()
                backend.later(backend.pushDelayMillis) {
                    device.otaUpdating = false
                    state.locations[device.locationId]?.let { recordEvent(it, device, null, "FullOTAUpdateEvent", "FINISHED", "event") }
                }
                status(204)
            }
            "SET_SENSOR_VALUE" -> {
                val sensorId = body.str("Id", "id", "sensorId")
                val name = body.str("ValueType", "valueType") ?: "value"
                var value = body.element("Value", "value") ?: JsonNull.INSTANCE
                // The legacy form (on/off) is reported back as 1/0, like the new one
                when (value.asStringOrNull()) { "on" -> value = JsonPrimitive("1"); "off" -> value = JsonPrimitive("0") }
                writeField(device, sensorId, name, value)
                status(204)
            }
            "GET_MEDIA_LIST" -> {
                val ascending = body.str("asc") == "yes"
                val offset = body.get("offset")?.asInt ?: 0
                val limit = body.get("limit")?.asInt ?: 20
                val files = if (ascending) device.sdFiles.sorted() else device.sdFiles.sortedDescending()
                ok(JsonObject().apply {
                    add("files", JsonArray().apply { files.drop(offset).take(limit).forEach { add(it) } })
                    addProperty("limit", limit)
                    addProperty("offset", offset)
                    addProperty("total", files.size)
                })
            }
            "GET_MEDIA_FILE" -> {
                val name = body.str("filename", "fileName")
                if (name !in device.sdFiles) fail(404, "NOT_FOUND", "No such file")
                ok(JsonObject().apply {
                    addProperty("link", "${backend.apiUrl}/$API/file/${device.endpoint}/sd?name=${java.net.URLEncoder.encode(name, "UTF-8")}")
                    add("reasonPhrase", JsonNull.INSTANCE)
                })
            }
            else -> fail(400, "UNKNOWN_COMMAND", "Unknown command $type")
        }
    }

    private fun reportOnline(device: BackendDevice, online: Boolean) {
        device.connectivity = online
        device.connectivityTs = now()
        writeField(device, null, "online", JsonPrimitive(online.toString()))
    }

    private fun otaResult() = JsonObject().apply { addProperty("statusCode", "200"); addProperty("reasonPhrase", "OK") }

    // Camera records and pictures

    private fun mediaRoutes() {
        route("POST", "$API/camera/{e}/startVideoRecording") { call ->
            val device = device(call)
            if (device.recordingSince != null) fail(409, "RECORDING_ALREADY_RUNNING", "Recording already running")
            device.recordingSince = now()
            device.recordingDestinations = call.body.getAsJsonArray("destination")?.map { it.asString }
                ?: listOf(if (call.body.get("duration") != null) "SD" else "CLOUD")
            call.body.get("duration")?.asLong?.let { seconds -> backend.later(TimeUnit.SECONDS.toMillis(seconds)) { stopRecording(device) } }
            status(204)
        }
        route("POST", "$API/camera/{e}/stopVideoRecording") { call ->
            stopRecording(device(call))
            status(204)
        }
        route("GET", "$API/file/{e}/files") { call ->
            val device = device(call)
            val until = call.query("toDate")?.let { parseUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") } ?: Long.MAX_VALUE
            val offset = call.query("offset")?.toIntOrNull() ?: 0
            val limit = call.query("limit")?.toIntOrNull() ?: 20
            val files = device.cloudFiles.filter { it.createdDate <= until }.sortedByDescending { it.createdDate }
            ok(JsonObject().apply {
                add("pageInfo", JsonObject().apply {
                    add("content", JsonArray().apply {
                        files.drop(offset).take(limit).forEach {
                            add(JsonObject().apply {
                                addProperty("createdDate", formatUtc(it.createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                                addProperty("endpointId", device.endpoint)
                                addProperty("contentType", it.contentType)
                                addProperty("fileId", it.fileId)
                                addProperty("fileSizeBytes", it.bytes.size)
                            })
                        }
                    })
                    addProperty("totalElements", files.size)
                })
            })
        }
        route("DELETE", "$API/file/{e}/files") { call ->
            val device = device(call)
            val ids = call.url.queryParameterValues("fileId").mapNotNull { it?.toIntOrNull() }
            val mask = call.query("mimeTypeMask")?.removeSuffix("*")
            device.cloudFiles.removeIf { it.fileId in ids || (mask != null && it.contentType.startsWith(mask)) }
            status(204)
        }
        route("GET", "$API/file/{e}/files/{fileId}") { call ->
            val file = device(call).cloudFiles.firstOrNull { it.fileId.toString() == call.path["fileId"] } ?: fail(404, "NOT_FOUND", "No such file")
            bytes(file.bytes, file.contentType)
        }
        route("GET", "$API/file/{e}/sd") { call ->
            val device = device(call)
            val name = call.query("name")
            if (name !in device.sdFiles) fail(404, "NOT_FOUND", "No such file")
            bytes(recordBytes(device, name.orEmpty()), "video/mp4")
        }
        route("POST", "$API/pictures/multipart") { call ->
            val uid = call.user()
            val fileName = call.header("fileName") ?: "picture.jpg"
            val locationId = call.header("Location-ID")
            val path = call.header("path")?.let { "$it/$fileName" }
                ?: call.header("Endpoint-ID")?.let { "devices/${device(call, it).endpoint}/$fileName" }
                ?: locationId?.let { "locations/${location(call, it).id}/$fileName" }
                ?: "users/$uid/$fileName"
            state.pictures[path] = multipartFile(call)
            locationId?.let { location(call, it).pictureUrl = path }
            ok(JsonObject().apply { addProperty("path", path) })
        }
        // Glide loads pictures with no token
        route("GET", "$API/pictures") { call ->
            val path = call.query("path") ?: call.header("path")
            bytes(state.pictures[path] ?: fail(404, "NOT_FOUND", "No such picture"), "image/${path.orEmpty().substringAfterLast('.', "jpeg")}")
        }
    }

    private fun stopRecording(device: BackendDevice) {
        val since = device.recordingSince ?: return
        device.recordingSince = null
        val location = state.locations[device.locationId]
        if ("SD" in device.recordingDestinations) {
            val name = "sd/${formatUtc(since, "yyyy-MM-dd")}/${formatUtc(since, "HH-mm-ss")}_${device.sdFiles.size + 1}.mp4"
            device.sdFiles += name
        }
        if ("CLOUD" in device.recordingDestinations) {
            val fileId = state.nextId().toInt()
            val file = CloudFile(fileId, since, "video/mp4", recordBytes(device, fileId.toString()))
            device.cloudFiles += file
            if (location != null) recordEvent(location, device, null, "newRecordAvailable", file.fileId.toString(), "event",
                tags = JsonObject().apply { addProperty("fileId", file.fileId.toString()); addProperty("contentType", file.contentType); addProperty("storage", "CLOUD") })
        }
    }

    /** A record's content: what the camera saw, here a text naming the camera, the file and the time. */
    private fun recordBytes(device: BackendDevice, name: String) = "${device.deviceId} $name ${now()}".toByteArray()

    private fun multipartFile(call: Call): ByteArray {
        val raw = call.request.body.clone().readByteArray()
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) return raw
        val text = String(raw, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { "name=\"file\"" in it || "filename=" in it } ?: return raw
        return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    // Scenarios and schedulers

    private fun scenarioRoutes() {
        route("GET", "$API/scenarios") { call ->
            val uid = call.user()
            ok(JsonArray().apply { state.scenarios.values.filter { it.str("ownerId") == uid }.forEach { add(it) } })
        }
        route("GET", "$API/scenarios/{id}") { call -> ok(scenario(call)) }
        route("POST", "$API/scenarios") { call ->
            val uid = call.user()
            location(call, call.body.str("locationId"))
            val id = "scenario-${state.nextId()}"
            val scenario = scenarioJson(call.body, id, uid, 1, "OFF")
            state.scenarios[id] = scenario
            ok(scenario)
        }
        route("PUT", "$API/scenarios") { call ->
            val old = scenario(call, call.body.str("id"))
            val scenario = scenarioJson(call.body, old.str("id")!!, old.str("ownerId")!!, (old.get("version")?.asInt ?: 0) + 1, old.str("status") ?: "OFF")
            state.scenarios[scenario.str("id")!!] = scenario
            ok(scenario)
        }
        route("DELETE", "$API/scenarios/{id}") { call ->
            val scenario = scenario(call)
            if (scenario.str("status") == "RUNNING") fail(409, "SCENARIO_OPERATION_NOT_SUPPORTED", "The scenario is running")
            state.scenarios.remove(scenario.str("id"))
            status(204)
        }
        route("POST", "$API/scenarios/{id}/start") { call -> ok(startScenario(scenario(call))) }
        route("POST", "$API/scenarios/{id}/stop") { call ->
            val scenario = scenario(call)
            setScenarioStatus(scenario, "OFF", "STOPPED")
            ok(scenario)
        }

        route("GET", "$API/endpoint/{e}/scheduler") { call -> ok(JsonArray().apply { schedulers(call).forEach { add(schedulerJson(it)) } }) }
        route("GET", "$API/endpoint/{e}/scheduler/{id}") { call -> ok(schedulerJson(scheduler(call))) }
        route("POST", "$API/endpoint/{e}/scheduler") { call ->
            schedulers(call, call.body.str("sensorId")) += Scheduler("scheduler-${state.nextId()}", call.body)
            status(204)
        }
        route("PATCH", "$API/endpoint/{e}/scheduler/{id}") { call ->
            val scheduler = scheduler(call)
            if (call.body.has("forwardAction")) scheduler.body = call.body.deepCopy().apply { scheduler.body.get("status")?.let { add("status", it) } }
            call.body.str("status")?.takeIf { !call.body.has("forwardAction") }?.let { scheduler.body.addProperty("status", it) }
            status(204)
        }
        route("DELETE", "$API/endpoint/{e}/scheduler/{id}") { call ->
            if (!schedulers(call).remove(scheduler(call))) fail(404, "NOT_FOUND", "No such scheduler")
            status(204)
        }
    }

    private fun scenario(call: Call, id: String? = call.path["id"]): JsonObject =
        state.scenarios[id]?.takeIf { it.str("ownerId") == call.user() } ?: fail(404, "NOT_FOUND", "No such scenario")

    /** The stored Scenario, from a create request or a full scenario; commands are kept as strings. */
    private fun scenarioJson(request: JsonObject, id: String, ownerId: String, version: Int, status: String): JsonObject {
        val predicate = request.getAsJsonObject("predicate") ?: JsonObject()
        val predicateParameters = predicate.getAsJsonObject("parameters") ?: JsonObject()
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("ignoreFailActions", request.get("ignoreFailActions")?.asBoolean ?: false)
            addProperty("imageUrl", request.str("imageUrl", "displayIcon"))
            addProperty("locationId", request.get("locationId")?.asLong)
            addProperty("name", request.str("name").orEmpty())
            addProperty("ownerId", ownerId)
            addProperty("status", status)
            addProperty("version", version)
            addProperty("statusChangedTime", now())
            add("actions", JsonArray().apply {
                (request.getAsJsonArray("actions") ?: request.getAsJsonArray("action") ?: JsonArray()).forEachIndexed { index, element ->
                    val action = element.asJsonObject
                    val parameters = action.getAsJsonObject("parameters") ?: JsonObject()
                    add(JsonObject().apply {
                        addProperty("id", action.str("id") ?: "$id-action-$index")
                        addProperty("type", action.str("type", "event"))
                        add("parameters", JsonObject().apply {
                            addProperty("entityId", parameters.str("entityId", "targetId", "target"))
                            addProperty("entityType", parameters.str("entityType", "type"))
                            addProperty("command", parameters.element("command", "value", "operationCode").asStringOrNull())
                            addProperty("name", parameters.str("name"))
                            addProperty("value", parameters.str("value"))
                        })
                    })
                }
            })
            add("predicate", JsonObject().apply {
                addProperty("id", predicate.str("id") ?: "$id-predicate")
                addProperty("type", predicate.str("type") ?: "MANUAL_LAUNCH")
                add("parameters", JsonObject().apply {
                    listOf("second", "minute", "hour", "day", "month").forEach { name -> predicateParameters.get(name)?.let { add(name, it) } }
                    predicateParameters.element("daysOfWeak", "daysOfWeek", "dayOfWeek")?.let { add("daysOfWeak", it) }
                    addProperty("timezone", predicateParameters.str("timezone", "timeZone"))
                    addProperty("logicOperator", predicateParameters.str("logicOperator", "operator"))
                    predicateParameters.getAsJsonArray("sensors")?.let { add("sensors", it) }
                })
            })
        }
    }

    /**
     * A manual scenario runs its actions at once; a delayed one after its delay; the others (time
     * and sensor triggers) are switched on, and sensor triggers then run as fields change.
     */
    private fun startScenario(scenario: JsonObject): JsonObject {
        val predicate = scenario.getAsJsonObject("predicate")
        when (predicate.str("type")) {
            "MANUAL_LAUNCH" -> { setScenarioStatus(scenario, "ON", "STARTED"); runActions(scenario) }
            "DELAY" -> {
                val parameters = predicate.getAsJsonObject("parameters")
                val seconds = (parameters.get("hour")?.asLong ?: 0) * 3600 + (parameters.get("minute")?.asLong ?: 0) * 60 + (parameters.get("second")?.asLong ?: 0)
                setScenarioStatus(scenario, "RUNNING", "STARTED")
                val version = scenario.get("statusChangedTime").asLong
                backend.later(TimeUnit.SECONDS.toMillis(seconds)) {
                    if (state.scenarios[scenario.str("id")]?.get("statusChangedTime")?.asLong == version) runActions(scenario)
                }
            }
            else -> setScenarioStatus(scenario, "ON", "STARTED")
        }
        return scenario
    }

    private fun setScenarioStatus(scenario: JsonObject, status: String, event: String) {
        scenario.addProperty("status", status)
        scenario.addProperty("statusChangedTime", now())
        scenarioEvent(scenario, event)
    }

    private fun runActions(scenario: JsonObject) {
        val uid = scenario.str("ownerId")!!
        scenario.getAsJsonArray("actions").map { it.asJsonObject.getAsJsonObject("parameters") to it.asJsonObject.str("type") }.forEach { (parameters, type) ->
            val entityId = parameters.str("entityId").orEmpty()
            val command = parameters.str("command", "value")
            when (parameters.str("entityType")) {
                "LOCATION" -> state.locations[entityId.toLongOrNull()]?.takeIf { it.ownerUid == uid }?.let { armLocation(it, command != "DISARM") }
                "SENSOR" -> {
                    val device = state.devices[entityId.substringBefore('.')]?.takeIf { it.ownerUid == uid }
                    if (device != null && device.sensors.containsKey(entityId.substringAfter('.'))) {
                        writeField(device, entityId.substringAfter('.'), if (type == "ARM_DISARM") "armed" else "value", JsonPrimitive(command.orEmpty()))
                    }
                }
                "ENDPOINT" -> state.devices[entityId]?.takeIf { it.ownerUid == uid }?.let { writeField(it, null, if (type == "ARM_DISARM") "armed" else "switch", JsonPrimitive(command.orEmpty())) }
            }
        }
        if (scenario.str("status") == "RUNNING" || scenario.getAsJsonObject("predicate").str("type") == "MANUAL_LAUNCH") {
            scenario.addProperty("status", "OFF")
            scenarioEvent(scenario, "EXECUTION_FINISHED")
        }
    }

    private fun runSensorTriggers(device: BackendDevice, sensorId: String?, name: String, value: String?) {
        state.scenarios.values.filter {
            it.str("ownerId") == device.ownerUid && it.str("status") == "ON" && it.getAsJsonObject("predicate").str("type") == "SENSOR_EVENT"
        }.toList().forEach { scenario ->
            val parameters = scenario.getAsJsonObject("predicate").getAsJsonObject("parameters")
            val conditions = parameters.getAsJsonArray("sensors")?.map { it.asJsonObject } ?: return@forEach
            val matches = conditions.map { condition ->
                val sensor = device.sensors[condition.str("id")]
                condition.str("endpointId") == device.endpoint && condition.str("fieldName") == name &&
                    (condition.str("id") == sensorId || sensorId == null) && sensor?.fields?.get(name)?.value?.asStringOrNull() == condition.str("condition")
            }
            val triggered = if (parameters.str("logicOperator") == "AND") matches.all { it } else matches.any { it }
            if (triggered && value != null) {
                scenarioEvent(scenario, "STARTED")
                runActions(scenario)
            }
        }
    }

    private fun scenarioEvent(scenario: JsonObject, value: String) {
        val location = state.locations[scenario.get("locationId")?.asLong] ?: return
        recordEvent(location, null, null, "ScenarioEvent", value, "event", tags = JsonObject().apply {
            addProperty("scenarioId", scenario.str("id"))
            addProperty("scenarioVersion", scenario.get("version")?.asString)
            addProperty("scenarioName", scenario.str("name"))
            addProperty("scenarioImageUri", scenario.str("imageUrl"))
        })
    }

    private fun schedulers(call: Call, sensorId: String? = call.query("sensorId")): MutableList<Scheduler> =
        state.schedulers.getOrPut("${device(call).endpoint}/${sensorId.orEmpty()}") { mutableListOf() }

    private fun scheduler(call: Call) = schedulers(call).firstOrNull { it.id == call.path["id"] } ?: fail(404, "NOT_FOUND", "No such scheduler")

    /** A scheduler as the app reads it back: actions' commands stay JSON objects, an absent reverse action is null. */
    private fun schedulerJson(scheduler: Scheduler) = JsonObject().apply {
        addProperty("id", scheduler.id)
        addProperty("status", scheduler.body.str("status") ?: "OFF")
        add("forwardAction", schedulerAction(scheduler.body.get("forwardAction")) ?: JsonNull.INSTANCE)
        add("reverseAction", schedulerAction(scheduler.body.get("reverseAction")) ?: JsonNull.INSTANCE)
    }

    private fun schedulerAction(element: JsonElement?): JsonObject? {
        val action = (element as? JsonObject)?.takeIf { it.has("predicate") } ?: return null
        val predicate = action.getAsJsonObject("predicate")
        val parameters = predicate.getAsJsonObject("parameters") ?: JsonObject()
        return JsonObject().apply {
            add("predicate", JsonObject().apply {
                addProperty("type", predicate.str("type") ?: "CRON")
                add("parameters", JsonObject().apply {
                    listOf("hour", "minute", "second").forEach { name -> addProperty(name, parameters.get(name)?.asInt ?: 0) }
                    add("daysOfWeek", parameters.element("daysOfWeek", "dayOfWeek") ?: JsonArray())
                    addProperty("timezone", parameters.str("timezone", "timeZone"))
                })
            })
            add("actions", JsonArray().apply {
                action.getAsJsonArray("actions")?.forEach { item ->
                    val parameters = item.asJsonObject.getAsJsonObject("parameters") ?: JsonObject()
                    add(JsonObject().apply {
                        addProperty("type", item.asJsonObject.str("type", "event"))
                        add("parameters", JsonObject().apply {
                            addProperty("entityType", parameters.str("entityType", "type"))
                            addProperty("entityId", parameters.str("entityId", "targetId", "target"))
                            add("command", parameters.element("command", "value", "operationCode") ?: JsonObject())
                        })
                    })
                }
            })
        }
    }

    // History, notifications and statistics

    private fun historyRoutes() {
        route("POST", "$API/history/summary") { call ->
            val location = location(call, call.body.str("locationId"))
            val zone = TimeZone.getTimeZone(call.body.str("timeZoneId") ?: "UTC")
            val to = call.body.get("to")?.asLong ?: now()
            val from = call.body.get("from")?.asLong ?: (to - TimeUnit.DAYS.toMillis(7))
            val days = eventsOf(location.id, from, to).groupBy { startOfDay(it.get("timestamp").asLong, zone) }
            ok(JsonObject().apply {
                addProperty("locationId", location.id.toString())
                add("summary", JsonArray().apply {
                    days.toSortedMap().forEach { (day, events) ->
                        add(JsonObject().apply {
                            addProperty("camera", events.count { it.str("timeSeriesName") == "newRecordAvailable" })
                            addProperty("controlDevices", events.count { it.str("timeSeriesName") in setOf("switch", "switch_1", "mode", "value") })
                            addProperty("date", formatUtc(day, "yyyy-MM-dd'T'HH:mm:ss'Z'"))
                            addProperty("hasAlarms", events.any { it.str("severity") == "alarm" })
                            addProperty("security", events.count { it.str("timeSeriesName") in setOf("armed", "roomArmed") })
                            addProperty("others", events.size - this["camera"].asInt - this["controlDevices"].asInt - this["security"].asInt)
                        })
                    }
                })
            })
        }
        route("POST", "$API/history") { call ->
            val location = location(call, call.body.str("locationId"))
            val page = call.body.get("page")?.asInt ?: 0
            val pageSize = call.body.element("pageSize", "count")?.asInt ?: 100
            val from = call.body.element("from", "date")?.asLong ?: 0
            val to = call.body.element("to", "toDate")?.asLong ?: now()
            val events = eventsOf(location.id, from, to).sortedByDescending { it.get("timestamp").asLong }
            ok(JsonObject().apply {
                addProperty("currentPage", page)
                add("entities", JsonArray().apply { events.drop(page * pageSize).take(pageSize).forEach { add(it) } })
                addProperty("locationId", location.id.toString())
                addProperty("pageSize", pageSize)
                addProperty("totalCount", events.size)
            })
        }
        // Unread counts: events since the last time the notifications of the location were read
        route("POST", "$API/notifications/summary") { call ->
            ok(JsonArray().apply {
                state.locationsOf(call.user()).forEach { location ->
                    val unread = eventsOf(location.id, (state.readCursor[location.id] ?: 0) + 1, Long.MAX_VALUE)
                    add(JsonObject().apply {
                        addProperty("alarmCount", unread.count { it.str("severity") == "alarm" })
                        addProperty("eventCount", unread.size)
                        addProperty("importantCount", unread.count { it.str("severity") == "important" })
                        addProperty("locationId", location.id.toString())
                        addProperty("timestamp", formatUtc(unread.maxOfOrNull { it.get("timestamp").asLong } ?: now(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                    })
                }
            })
        }
        route("POST", "$API/notifications") { call ->
            val location = location(call, call.body.str("locationId"))
            val cursor = call.body.get("cursor")?.asLong ?: now()
            val batch = call.body.get("batchSize")?.asInt ?: 1
            val events = eventsOf(location.id, 0, cursor).filter { it.str("severity") in setOf("alarm", "important") }
                .sortedByDescending { it.get("timestamp").asLong }.take(batch)
            state.readCursor[location.id] = maxOf(state.readCursor[location.id] ?: 0, events.maxOfOrNull { it.get("timestamp").asLong } ?: 0)
            ok(JsonArray().apply { events.forEach { add(it) } })
        }
        route("POST", "apif/api/v2/statistics/{field}") { call ->
            val device = device(call, call.body.str("endpointId"))
            ok(JsonArray().apply { add(valueStatistics(device.endpoint, call.body.str("sensorId"), call.path["field"].orEmpty(), call.body)) })
        }
        route("POST", "$API/statistics/consumed-energy") { call ->
            val device = device(call, call.body.str("endpointId"))
            ok(JsonArray().apply { add(energyStatistics(device.endpoint, call.body.str("sensorId"), call.body)) })
        }
    }

    private fun eventsOf(locationId: Long, from: Long, to: Long) =
        state.events.filter { it.get("locationId").asLong == locationId && it.get("timestamp").asLong in from..to }

    /** Adds an event to the location's history and pushes it to the owner (ws.v1.history.events.user). */
    private fun recordEvent(
        location: BackendLocation, device: BackendDevice?, sensor: BackendSensor?, timeSeriesName: String, value: String,
        severity: String, room: BackendRoom? = null, tags: JsonObject? = null,
    ) {
        val eventRoom = room ?: device?.let { d -> sensor?.let { state.roomOfSensor(d.endpoint, it.id) } ?: state.roomOfEndpoint(d.endpoint) }
        val event = JsonObject().apply {
            addProperty("locationId", location.id)
            addProperty("locationName", location.name)
            addProperty("severity", severity)
            addProperty("timestamp", now())
            addProperty("value", value)
            addProperty("model", sensor?.model ?: device?.model)
            eventRoom?.let { add("room", JsonObject().apply { addProperty("id", it.id); addProperty("name", it.name) }) }
            sensor?.let { add("sensor", JsonObject().apply { addProperty("id", it.id); addProperty("name", it.name); addProperty("model", it.model) }) }
            addProperty("timeSeriesName", timeSeriesName)
            tags?.let { add("tags", it) }
            addProperty("endpointId", device?.endpoint)
            addProperty("endpointName", device?.name)
            addProperty("deviceId", device?.deviceId)
            addProperty("scenarioId", tags?.str("scenarioId"))
        }
        state.events += event
        backend.push(location.ownerUid, TOPIC_HISTORY, event, location.ownerUid)
    }

    /** Buckets of [discretization] seconds from "from" to "to", each over the values the field had in it. */
    private fun buckets(request: JsonObject): List<LongRange> {
        val from = request.get("from")?.asLong ?: (now() - TimeUnit.DAYS.toMillis(1))
        val to = request.get("to")?.asLong ?: now()
        val step = TimeUnit.SECONDS.toMillis(request.get("discretization")?.asLong?.takeIf { it > 0 } ?: 3600)
        return generateSequence(from) { it + step }.takeWhile { it < to }.take(1000).map { it until minOf(it + step, to) }.toList()
    }

    /** The value the field had at each moment: the last one written before it. */
    private fun valueAt(samples: List<Sample>, time: Long) = samples.lastOrNull { it.time <= time }?.value?.toFloatOrNull()

    private fun valueStatistics(endpointId: String, sensorId: String?, field: String, request: JsonObject): JsonObject {
        val samples = state.samples.filter { it.endpointId == endpointId && it.sensorId == sensorId && it.name == field }
        val bucketStats = buckets(request).map { bucket ->
            val values = (listOfNotNull(valueAt(samples, bucket.first)) + samples.filter { it.time in bucket }.mapNotNull { it.value.toFloatOrNull() })
            bucket to values
        }
        val all = bucketStats.flatMap { it.second }
        return JsonObject().apply {
            addProperty("avg", if (all.isEmpty()) 0f else all.average().toFloat())
            addProperty("max", all.maxOrNull() ?: 0f)
            addProperty("maxTime", samples.maxByOrNull { it.value.toFloatOrNull() ?: Float.MIN_VALUE }?.time ?: 0)
            addProperty("min", all.minOrNull() ?: 0f)
            addProperty("minTime", samples.minByOrNull { it.value.toFloatOrNull() ?: Float.MAX_VALUE }?.time ?: 0)
            add("samples", JsonArray().apply {
                bucketStats.forEach { (bucket, values) ->
                    add(JsonObject().apply {
                        addProperty("avg", values.takeIf { it.isNotEmpty() }?.average()?.toFloat())
                        addProperty("max", values.maxOrNull())
                        addProperty("min", values.minOrNull())
                        addProperty("time", bucket.first)
                        addProperty("surges", 0)
                    })
                }
            })
            addProperty("surges", 0)
            addProperty("surgesMax", 0)
            addProperty("surgesMin", 0)
        }
    }

    /** Energy of a plug in Wh, as the app reads it: the hours it was switched on in each bucket, times its load. */
    private fun energyStatistics(endpointId: String, sensorId: String?, request: JsonObject): JsonObject {
        val switches = state.samples.filter { it.endpointId == endpointId && it.sensorId == sensorId && it.name in setOf("value", "switch_1", "switch") }
        val loadWatts = state.devices[endpointId]?.let { d -> (sensorId?.let { d.sensors[it]?.fields } ?: d.fields)["power"]?.value?.asStringOrNull()?.toFloatOrNull() } ?: PLUG_LOAD_WATTS
        val energy = buckets(request).map { bucket ->
            val onMillis = (bucket.first until bucket.last step TimeUnit.MINUTES.toMillis(1)).count { time ->
                switches.lastOrNull { it.time <= time }?.value in setOf("1", "true")
            } * TimeUnit.MINUTES.toMillis(1)
            bucket to loadWatts * onMillis / TimeUnit.HOURS.toMillis(1)
        }
        return JsonObject().apply {
            addProperty("average", if (energy.isEmpty()) 0.0 else energy.map { it.second }.average())
            add("samples", JsonArray().apply {
                energy.forEach { (bucket, wh) -> add(JsonObject().apply { addProperty("time", formatUtc(bucket.first, "yyyy-MM-dd'T'HH:mm:ss'Z'")); addProperty("value", wh) }) }
            })
            addProperty("total", energy.sumOf { it.second.toDouble() })
        }
    }

    // Provisioning, subscriptions, push, IR remotes

    private fun otherRoutes() {
        route("GET", "$API/health/provisioning") { ok(JsonObject().apply { addProperty("success", true) }) }
        /*
         * The device asks for its token through the app; as soon as it has it, it connects and is
         * provisioned into the location.
         */
        route("POST", "$API/tokens") { call ->
            val user = me(call)
            val deviceId = call.body.str("cameraId", "deviceId") ?: fail(400, "BAD_REQUEST", "cameraId is required")
            val location = location(call, call.body.str("locationId"))
            if (!user.email.equals(call.body.str("userId"), ignoreCase = true)) fail(422, "WRONG_USER", "Invalid user")
            if (state.devices.values.any { it.deviceId == deviceId }) fail(409, "DEVICE_ALREADY_REGISTERED", "The device is already registered")
            val model = state.devicesAwaitingProvision[deviceId] ?: fail(404, "NOT_FOUND", "No such device is waiting")
            // The password is the one printed on the device (its own Wi-Fi network's)
            if (state.devicePasswords[deviceId] != call.body.str("password")) fail(422, "WRONG_PASSWORD", "Invalid device password")
            state.devicesAwaitingProvision.remove(deviceId)
            val token = UUID.randomUUID().toString()
            state.provisionTokens[token] = deviceId
            provision(user, location, deviceId, model)
            ok(JsonObject().apply { addProperty("token", token) })
        }
        route("GET", "$API/subscriptions/my") { call -> ok(plan(me(call).subscriptionId)) }
        route("GET", "$API/subscriptions") { call -> call.user(); ok(JsonArray().apply { PLANS.keys.forEach { add(plan(it)) } }) }
        // Purchases are not verified here: billing stays unpaid, so the plan does not change
        route("POST", "$API/subscriptions/validate") { call ->
            me(call).purchaseTokens += call.body.str("payload").orEmpty()
            fail(422, "PURCHASE_NOT_VERIFIED", "The purchase could not be verified")
        }
        route("POST", "$API/onesignal") { call -> me(call).playerIds += call.body.str("oneSignalPlayerId").orEmpty(); status(204) }
        route("DELETE", "$API/onesignal") { call -> me(call).playerIds -= call.body.str("oneSignalPlayerId").orEmpty(); status(204) }

        route("POST", "$API/tuya/token") { call ->
            location(call, call.body.str("locationId"))
            ok(JsonObject().apply {
                addProperty("success", true)
                add("result", JsonObject().apply {
                    addProperty("secret", UUID.randomUUID().toString().take(8))
                    addProperty("region", "EU")
                    addProperty("token", UUID.randomUUID().toString().take(12))
                })
            })
        }
        route("POST", "$API/tuya/endpoints/{e}/remotes") { call ->
            val device = device(call)
            val name = call.body.str("remoteName") ?: "Remote"
            if (device.sensors.values.any { it.name == name }) fail(409, "SENSOR_ALREADY_PAIRED", "The remote is already paired")
            val sensor = state.irRemote(name, call.body.str("categoryId").orEmpty(), call.body.str("brandId").orEmpty(), call.body.str("remoteIndex").orEmpty())
            // The IR hub reports the new remote as a paired sensor
            paired(device, sensor)
            status(204)
        }
        route("DELETE", "$API/tuya/endpoints/{e}/remotes/{s}") { call ->
            val (device, sensor) = sensor(call, call.path["e"], call.path["s"])
            device.sensors.remove(sensor.id)
            endpointRelation(device.ownerUid, "SensorUnpairedEvent", "endpointId" to device.endpoint, "sensorId" to sensor.id)
            status(204)
        }
        route("POST", "$API/tuya/endpoints/{e}/remotes/{s}/command") { call ->
            val (device, sensor) = sensor(call, call.path["e"], call.path["s"])
            // An A/C reports the state it was sent under the fields the app reads (ac_power …)
            val prefix = if (sensor.model == BackendState.MODEL_IR_CONDITIONER) "ac_" else ""
            call.body.entrySet().filterNot { it.value.isJsonNull }.forEach { (name, value) -> writeField(device, sensor.id, prefix + name, value) }
            status(204)
        }
        route("POST", "$API/tuya/remote/{d}/remotes/{r}/command") { call ->
            state.devices.values.firstOrNull { it.deviceId == call.path["d"] && it.ownerUid == call.user() } ?: fail(404, "NOT_FOUND", "No such device")
            status(204)
        }
        route("GET", "$API/tuya/remote/{d}/categories/{c}/brands") { call ->
            call.user()
            ok(catalogue(IR_BRANDS.map { (id, name) -> JsonObject().apply { addProperty("brand_id", id); addProperty("brand_name", name) } }))
        }
        route("GET", "$API/tuya/remote/{d}/categories/{c}/brands/{b}/remotes") { call ->
            call.user()
            ok(catalogue(IR_BRANDS.keys.indices.map { JsonObject().apply { addProperty("remote_index", "${call.path["b"]}-${it + 1}") } }))
        }
        route("GET", "$API/tuya/remote/{d}/categories/{c}/brands/{b}/remotes/{r}/rules") { call ->
            call.user()
            ok(catalogue(BackendState.irRuleKeys(call.path["c"]).map { key -> JsonObject().apply { addProperty("key", key); addProperty("key_name", key) } }))
        }
    }

    /** [sensor] joins [device]: the owner hears it on the pairing topic and as a relation event. */
    private fun paired(device: BackendDevice, sensor: BackendSensor) {
        device.sensors[sensor.id] = sensor
        backend.push(device.ownerUid, TOPIC_SENSOR_PAIRED, JsonObject().apply {
            addProperty("userId", device.ownerUid)
            addProperty("locationId", device.locationId)
            addProperty("endpointId", device.endpoint)
            addProperty("sensorId", sensor.id)
            addProperty("name", sensor.name)
            addProperty("type", sensor.type)
            addProperty("model", sensor.model)
            addProperty("known", false)
        }, device.ownerUid)
        endpointRelation(device.ownerUid, "SensorPairedEvent", "endpointId" to device.endpoint, "sensorId" to sensor.id, "name" to sensor.name, "model" to sensor.model)
    }

    private fun catalogue(items: List<JsonObject>) = JsonObject().apply {
        add("result", JsonArray().apply { items.forEach { add(it) } })
        addProperty("success", true)
    }

    private fun provision(user: BackendUser, location: BackendLocation, deviceId: String, model: String) {
        val device = BackendDevice("endpoint-${state.nextId()}", deviceId, user.uid, model, model, location.id)
        state.devices[device.endpoint] = device
        endpointRelation(user.uid, "EndpointProvisionedEvent", "endpointId" to device.endpoint, "deviceId" to deviceId, "name" to device.name, "model" to model, "ownerId" to user.uid)
        relation(user.uid, "DeviceProvisionedEvent", "locationId" to location.id, "endpointId" to device.endpoint)
        backend.push(user.uid, TOPIC_PROVISIONED, JsonObject().apply {
            addProperty("locationId", location.id)
            addProperty("userId", user.uid)
            addProperty("ownerId", user.uid)
            addProperty("endpointId", device.endpoint)
            addProperty("deviceId", deviceId)
            addProperty("model", model)
            addProperty("name", device.name)
        }, user.uid)
        recordEvent(location, device, null, "activeStatus", "ACTIVE", "event")
    }

    private fun plan(id: String): JsonObject {
        val plan = PLANS.getValue(id)
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("productId", "quatetro.$id")
            addProperty("name", plan.name)
            addProperty("historyDays", plan.days)
            addProperty("statisticsDays", plan.days)
            addProperty("smsInforming", plan.price > 0)
            addProperty("videoDays", plan.days / 2)
            add("devices", JsonArray().apply {
                listOf("CAMERA", "GATEWAY", "IR", "HEATER", "SENSORS").forEach { group ->
                    add(JsonObject().apply { addProperty("groupId", group); add("models", JsonArray()); addProperty("limit", plan.deviceLimit) })
                }
            })
            addProperty("gracePeriod", 0)
            addProperty("orderTime", 0)
            addProperty("expiryDate", 0)
            addProperty("price", plan.price)
            addProperty("localizedPrice", plan.price)
            addProperty("currency", "EUR")
            addProperty("popular", plan.price > 0)
        }
    }

    private class Plan(val name: String, val days: Int, val deviceLimit: Int, val price: Double)

    // WebSocket relation messages: ["<type>", {...}]

    private fun relation(uid: String, type: String, vararg values: Pair<String, Any?>) =
        backend.push(uid, TOPIC_LOCATION_RELATIONS, relationPayload(LOCATION_EVENT + type, values))

    private fun endpointRelation(uid: String, type: String, vararg values: Pair<String, Any?>) =
        backend.push(uid, TOPIC_ENDPOINT_RELATIONS, relationPayload(DEVICE_EVENT + type, values))

    private fun relationPayload(type: String, values: Array<out Pair<String, Any?>>) = JsonArray().apply {
        add(type)
        add(JsonObject().apply {
            values.forEach { (name, value) ->
                when (value) {
                    is Number -> addProperty(name, value)
                    null -> add(name, JsonNull.INSTANCE)
                    else -> addProperty(name, value.toString())
                }
            }
        })
    }

    private fun now() = System.currentTimeMillis()

    private fun startOfDay(time: Long, zone: TimeZone): Long =
        java.util.Calendar.getInstance(zone).apply {
            timeInMillis = time
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis

    private fun formatUtc(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))

    private fun parseUtc(text: String, pattern: String): Long? = try {
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(java.net.URLDecoder.decode(text, "UTF-8"))?.time
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val PLUG_LOAD_WATTS = 100f
        const val REBOOT_MILLIS = 2000L
        val PLANS = linkedMapOf(
            BackendState.FREE_PLAN to Plan("Free", 7, 5, 0.0),
            "premium" to Plan("Premium", 30, 50, 4.99),
        )
        val IR_BRANDS = linkedMapOf("1" to "Generic", "2" to "Other")
    }
}
