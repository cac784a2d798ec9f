/*
 * Stand-in for the cloud back end (test scope): the state the in-memory server keeps. Users and
 * tokens, locations, rooms, devices with their sensors and fields, scenarios, schedulers, records,
 * events, pictures, subscriptions and the devices that are waiting to join. It starts from the small
 * seed below (README, "Stand-ins").
 */
package com.quatetro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class BackendUser(
    val uid: String,
    var email: String,
    var password: String,
    var nickname: String,
    var countryCode: String,
    var language: String,
    var metadata: String,
    var confirmed: Boolean,
) {
    val playerIds = mutableSetOf<String>()
    val soundOff = mutableSetOf<String>()
    var subscriptionId = BackendState.FREE_PLAN
    val purchaseTokens = mutableListOf<String>()
}

class IssuedToken(val uid: String, val expiresAt: Long)

class BackendLocation(
    val id: Long,
    val ownerUid: String,
    var name: String,
    var pictureUrl: String?,
    var timeZone: String?,
    var armed: Boolean = false,
)

class BackendRoom(
    val id: String,
    val locationId: Long,
    var name: String,
    var imageUrl: String?,
    var armed: Boolean = false,
) {
    val endpointIds = mutableListOf<String>()
    val sensorIds = mutableListOf<Pair<String, String>>()
}

class FieldValue(val value: JsonElement, val timestamp: Long)

class BackendSensor(
    val id: String,
    var name: String,
    val model: String,
    val type: String = "ZIGBEE",
    var imageUrl: String? = null,
    var configuration: JsonObject? = null,
) {
    val fields = linkedMapOf<String, FieldValue>()
}

class BackendDevice(
    val endpoint: String,
    val deviceId: String,
    var ownerUid: String,
    var name: String,
    val model: String,
    var locationId: Long?,
    var firmwareVersion: String = "0.2.0",
) {
    var pictureUrl: String? = null
    var connectivity = true
    var connectivityTs = System.currentTimeMillis()
    var otaUpdating = false
    var otaUpdatingTs = 0L
    var status = "ACTIVE"
    var configuration: JsonObject? = null
    var position = JsonObject().apply { addProperty("x", 0); addProperty("y", 0) }
    val fields = linkedMapOf<String, FieldValue>()
    val sensors = linkedMapOf<String, BackendSensor>()
    /** Sensors near this hub that join it when pairing starts. */
    val sensorsInRange = mutableListOf<BackendSensor>()
    val sdFiles = mutableListOf<String>()
    val cloudFiles = mutableListOf<CloudFile>()
    var recordingSince: Long? = null
    var recordingDestinations: List<String> = emptyList()
}

class CloudFile(val fileId: Int, val createdDate: Long, val contentType: String, val bytes: ByteArray)

class Scheduler(val id: String, var body: JsonObject)

/** One value of a field as it was written, for history and statistics. */
class Sample(val endpointId: String, val sensorId: String?, val name: String, val value: String, val time: Long)

class BackendState {
    private val ids = AtomicLong(1)
    fun nextId(): Long = ids.getAndIncrement()

    val users = linkedMapOf<String, BackendUser>()
    val accessTokens = mutableMapOf<String, IssuedToken>()
    val refreshTokens = mutableMapOf<String, IssuedToken>()
    val locations = linkedMapOf<Long, BackendLocation>()
    val rooms = linkedMapOf<String, BackendRoom>()
    val devices = linkedMapOf<String, BackendDevice>()
    /** Devices that are switched on but not yet provisioned, by device id. */
    val devicesAwaitingProvision = linkedMapOf<String, String>()
    /** The password printed on each device, by device id (that of its own Wi-Fi network). */
    val devicePasswords = mutableMapOf<String, String>()
    val scenarios = linkedMapOf<String, JsonObject>()
    val schedulers = linkedMapOf<String, MutableList<Scheduler>>()
    val events = mutableListOf<JsonObject>()
    val readCursor = mutableMapOf<Long, Long>()
    val samples = mutableListOf<Sample>()
    val pictures = mutableMapOf<String, ByteArray>()
    val provisionTokens = mutableMapOf<String, String>()

    /**
     * An IR remote as the hub learns it from the catalogue: the layout it was created from and the
     * rule keys of its category (a TV's keys with their names, an A/C's mode, temperature and fan
     * combinations).
     */
    fun irRemote(name: String, categoryId: String, brandId: String, remoteIndex: String): BackendSensor {
        val tv = categoryId == IR_TV_CATEGORY
        val now = System.currentTimeMillis()
        return BackendSensor("remote-${nextId()}", name, if (tv) MODEL_IR_TV else MODEL_IR_CONDITIONER, "IR").apply {
            fields["remote_index"] = FieldValue(JsonPrimitive(remoteIndex), now)
            fields["remote_brand"] = FieldValue(JsonPrimitive(brandId), now)
            fields["remote_category"] = FieldValue(JsonPrimitive(categoryId), now)
            val keys = irRuleKeys(categoryId)
            fields[if (tv) "tv_rules_keys" else "ac_rules_keys"] = FieldValue(JsonPrimitive(JsonArray().apply {
                keys.forEach { key -> add(if (tv) JsonObject().apply { addProperty("key", key); addProperty("key_name", key) } else JsonPrimitive(key)) }
            }.toString()), now)
        }
    }

    fun userByEmail(email: String?): BackendUser? = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun uidOfAccessToken(token: String?): String? {
        val issued = accessTokens[token ?: return null] ?: return null
        return if (issued.expiresAt > System.currentTimeMillis()) issued.uid else null
    }

    fun issueToken(uid: String): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        accessTokens[access] = IssuedToken(uid, now + TimeUnit.SECONDS.toMillis(ACCESS_TOKEN_SECONDS))
        refreshTokens[refresh] = IssuedToken(uid, now + TimeUnit.SECONDS.toMillis(REFRESH_TOKEN_SECONDS))
        return JsonObject().apply {
            addProperty("access_token", access)
            addProperty("refresh_token", refresh)
            addProperty("token_type", "Bearer")
            addProperty("expires_in", ACCESS_TOKEN_SECONDS)
            addProperty("refresh_expires_in", REFRESH_TOKEN_SECONDS)
            addProperty("not-before-policy", 0)
            addProperty("session_state", UUID.randomUUID().toString())
        }
    }

    fun locationsOf(uid: String) = locations.values.filter { it.ownerUid == uid }
    fun devicesIn(locationId: Long) = devices.values.filter { it.locationId == locationId && it.status == "ACTIVE" }
    fun roomsIn(locationId: Long) = rooms.values.filter { it.locationId == locationId }
    fun roomOfEndpoint(endpointId: String) = rooms.values.firstOrNull { endpointId in it.endpointIds }
    fun roomOfSensor(endpointId: String, sensorId: String) =
        rooms.values.firstOrNull { (endpointId to sensorId) in it.sensorIds } ?: roomOfEndpoint(endpointId)

    /** What can be armed: cameras and the security sensors (motion, door/window). */
    fun armables(locationId: Long, room: BackendRoom? = null): List<Pair<BackendDevice, BackendSensor?>> =
        devicesIn(locationId).flatMap { device ->
            val own = if (device.model.startsWith(MODEL_CAMERA_FIXED) || device.model.startsWith(MODEL_CAMERA_MOTION)) {
                listOf(device to null)
            } else emptyList()
            own + device.sensors.values.filter { it.model in ARMABLE_SENSOR_MODELS }.map { device to it }
        }.filter { (device, sensor) ->
            room == null || if (sensor == null) device.endpoint in room.endpointIds
            else roomOfSensor(device.endpoint, sensor.id) == room
        }

    fun isArmed(device: BackendDevice, sensor: BackendSensor?) =
        (sensor?.fields ?: device.fields)["armed"]?.value?.asStringOrNull() == "true"

    // The JSON the app reads (ApiLocation, ApiRoom, ApiDevice, ApiSensor)

    fun locationJson(location: BackendLocation): JsonObject {
        val armables = armables(location.id)
        return JsonObject().apply {
            addProperty("id", location.id)
            addProperty("name", location.name)
            addProperty("pictureUrl", location.pictureUrl)
            addProperty("armed", location.armed)
            addProperty("timeZone", location.timeZone)
            addProperty("armableCount", armables.size)
            addProperty("armedCount", armables.count { isArmed(it.first, it.second) })
            add("rooms", JsonArray().apply { roomsIn(location.id).forEach { add(roomJson(it)) } })
            add("devices", JsonArray().apply { devicesIn(location.id).forEach { add(deviceJson(it)) } })
        }
    }

    fun roomJson(room: BackendRoom): JsonObject {
        val armables = armables(room.locationId, room)
        return JsonObject().apply {
            addProperty("id", room.id)
            addProperty("name", room.name)
            addProperty("armed", room.armed)
            addProperty("imageUrl", room.imageUrl)
            add("sensorIds", JsonArray().apply { room.sensorIds.forEach { add(sensorIdJson(it.first, it.second)) } })
            add("endpointIds", JsonArray().apply { room.endpointIds.forEach { add(it) } })
            addProperty("armableCount", armables.size)
            addProperty("armedCount", armables.count { isArmed(it.first, it.second) })
        }
    }

    fun deviceJson(device: BackendDevice): JsonObject = JsonObject().apply {
        addProperty("userId", device.ownerUid)
        addProperty("endpoint", device.endpoint)
        addProperty("deviceName", device.name)
        addProperty("model", device.model)
        addProperty("deviceId", device.deviceId)
        addProperty("userRole", "OWNER")
        addProperty("pictureUrl", device.pictureUrl)
        addProperty("connectivity", device.connectivity)
        addProperty("connectivityTs", device.connectivityTs)
        addProperty("otaUpdating", device.otaUpdating)
        addProperty("otaUpdatingTs", device.otaUpdatingTs)
        addProperty("firmwareVersion", device.firmwareVersion)
        add("metadata", metadataJson(device))
        add("sensors", JsonArray().apply { device.sensors.values.forEach { add(sensorJson(device, it)) } })
        add("fields", fieldsJson(device.fields))
    }

    fun sensorJson(device: BackendDevice, sensor: BackendSensor): JsonObject = JsonObject().apply {
        add("id", sensorIdJson(device.endpoint, sensor.id))
        addProperty("name", sensor.name)
        addProperty("batteryCharge", sensor.fields["battery"]?.value?.asStringOrNull())
        addProperty("alarmSoundEnabled", sensor.id !in users[device.ownerUid]?.soundOff.orEmpty())
        addProperty("type", sensor.type)
        addProperty("model", sensor.model)
        addProperty("imageUrl", sensor.imageUrl)
        addProperty("armed", isArmed(device, sensor))
        add("roomId", roomOfSensor(device.endpoint, sensor.id)?.let { room ->
            JsonObject().apply { addProperty("locationId", room.locationId); addProperty("roomId", room.id) }
        } ?: JsonNull.INSTANCE)
        addProperty("value", sensor.fields["value"]?.value?.asStringOrNull())
        addProperty("valueTs", sensor.fields["value"]?.timestamp)
        add("fields", fieldsJson(sensor.fields))
        add("configuration", sensor.configuration)
    }

    fun metadataJson(device: BackendDevice): JsonObject = JsonObject().apply {
        addProperty("model", device.model)
        addProperty("connectivity", device.connectivity)
        addProperty("connectivity_ts", device.connectivityTs.toString())
        addProperty("otaupdating", device.otaUpdating)
        addProperty("otaupdating_ts", device.otaUpdatingTs.toString())
        addProperty("devId", device.deviceId)
        addProperty("fwVersion", device.firmwareVersion)
        add("presets", device.fields["cameraPresets"]?.value?.asStringOrNull()?.let { parseOrNull(it) } ?: JsonArray())
    }

    private fun fieldsJson(fields: Map<String, FieldValue>) = JsonArray().apply {
        fields.forEach { (name, field) ->
            add(JsonObject().apply { addProperty("name", name); addProperty("timestamp", field.timestamp); add("value", field.value) })
        }
    }

    fun sensorIdJson(endpointId: String, sensorId: String) =
        JsonObject().apply { addProperty("endpointId", endpointId); addProperty("sensorId", sensorId) }

    /**
     * One user's home: location "Home" with a living room, a Zigbee hub with a motion sensor and a
     * power plug (and a door/window and a leak sensor in range, waiting to be paired), a camera and
     * an IoT router.
     */
    fun seed(): BackendState {
        val now = System.currentTimeMillis()
        val user = BackendUser(SEED_UID, SEED_EMAIL, SEED_PASSWORD, "Demo", "DE", "en", "", confirmed = true)
        users[user.uid] = user
        val home = BackendLocation(nextId(), user.uid, "Home", null, "{\"id\":\"UTC\",\"timeOffset\":\"+00:00\"}")
        locations[home.id] = home
        val livingRoom = BackendRoom("room-${nextId()}", home.id, "Living room", null)
        rooms[livingRoom.id] = livingRoom
        val hub = BackendDevice("endpoint-hub", "PEACG01-0001", user.uid, "Hub", "PEACG01", home.id)
        hub.sensors["00124b0000000001"] = BackendSensor("00124b0000000001", "Motion sensor", "PECMS01").apply {
            fields["value"] = FieldValue(JsonPrimitive("0"), now)
            fields["armed"] = FieldValue(JsonPrimitive("false"), now)
            fields["battery"] = FieldValue(JsonPrimitive("90"), now)
        }
        hub.sensors["00124b0000000002"] = BackendSensor("00124b0000000002", "Power plug", "PEHPL01").apply {
            fields["value"] = FieldValue(JsonPrimitive("0"), now)
            configuration = parseOrNull("{\"defaultVoltageRange\":[200,250],\"possibleMaxVoltageRange\":260,\"possibleMinVoltageRange\":180}") as JsonObject
        }
        hub.sensorsInRange += BackendSensor("00124b0000000003", "Door sensor", "PECWS01").apply {
            fields["value"] = FieldValue(JsonPrimitive("0"), now)
            fields["armed"] = FieldValue(JsonPrimitive("false"), now)
        }
        hub.sensorsInRange += BackendSensor("00124b0000000004", "Leak sensor", "PECLS01")
        val camera = BackendDevice("endpoint-camera", "PEIRC01-0001", user.uid, "Camera", MODEL_CAMERA_MOTION, home.id)
        camera.fields["armed"] = FieldValue(JsonPrimitive("false"), now)
        camera.position = JsonObject().apply { addProperty("x", 180); addProperty("y", 45) }
        val router = BackendDevice("endpoint-router", "PEJIR-0001", user.uid, "Router", "PEJIR", home.id)
        listOf(hub, camera, router).forEach { devices[it.endpoint] = it }
        livingRoom.endpointIds += listOf(hub.endpoint, camera.endpoint)
        devicesAwaitingProvision["PEIFC01-0002"] = "PEIFC01"
        devicePasswords[camera.deviceId] = "camera01"
        devicePasswords["PEIFC01-0002"] = SEED_DEVICE_PASSWORD
        return this
    }

    companion object {
        const val SEED_UID = "user-1"
        const val SEED_EMAIL = "demo@quatetro.example"
        const val SEED_PASSWORD = "demo1234"
        const val SEED_DEVICE_PASSWORD = "camera02"
        const val FREE_PLAN = "free"
        const val ACCESS_TOKEN_SECONDS = 3600L
        const val REFRESH_TOKEN_SECONDS = 30L * 24 * 3600
        const val MODEL_CAMERA_FIXED = "PEIFC01"
        const val MODEL_CAMERA_MOTION = "PEIRC01"
        val ARMABLE_SENSOR_MODELS = setOf("PECMS01", "PECWS01")
        const val IR_TV_CATEGORY = "2"
        const val MODEL_IR_TV = "PETRATV"
        const val MODEL_IR_CONDITIONER = "PETRAAC"

        /** The keys of an IR layout: a TV's buttons, or each A/C mode (M), temperature (T) and fan speed (S). */
        fun irRuleKeys(categoryId: String?): List<String> = if (categoryId == IR_TV_CATEGORY) {
            listOf("power", "volume_up", "volume_down", "channel_up", "channel_down", "mute")
        } else {
            (0..4).flatMap { mode -> (16..30).flatMap { temp -> (0..3).map { speed -> "M${mode}_T${temp}_S$speed" } } }
        }
    }
}

fun JsonElement?.asStringOrNull(): String? = when {
    this == null || isJsonNull -> null
    isJsonPrimitive -> asString
    else -> toString()
}

fun parseOrNull(text: String?): JsonElement? = try {
    text?.let { com.google.gson.JsonParser.parseString(it) }
} catch (e: Exception) {
    null
}
