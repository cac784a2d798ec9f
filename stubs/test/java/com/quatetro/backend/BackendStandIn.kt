/*
 * Stand-in for the cloud back end that the app talks to (REST under /auth and /apif, the time-zone
 * list, and the WebSocket): an in-memory server on loopback, test scope, handed to okhttp's
 * MockWebServer. It keeps what the app sends (BackendState) and computes each answer from it, and
 * it pushes the WebSocket messages that a real back end sends once a device has carried out a
 * command. The app finds it through res/values/backend.xml (default_base_url), which names
 * DEFAULT_PORT; tests may start it on any port and point their own environment at it.
 */
package com.quatetro.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class BackendStandIn(val state: BackendState = BackendState().seed()) {

    val server = MockWebServer()
    private val sessions = CopyOnWriteArrayList<Session>()
    private val pushes = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-stand-in-push").apply { isDaemon = true } }
    private val routes = BackendRoutes(this)

    /** How long a device takes to report back after a command, before its value is pushed. */
    @Volatile
    var pushDelayMillis = 200L

    val port get() = server.port
    /** Base URL of the REST API ("kaa"); the auth URL differs only in its host name (two origins). */
    val apiUrl get() = "http://127.0.0.1:$port"
    val authUrl get() = "http://localhost:$port"
    val webSocketUrl get() = "ws://127.0.0.1:$port/ws"

    fun start(port: Int = DEFAULT_PORT): BackendStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun stop() {
        sessions.forEach { it.socket.close(1001, "stand-in stopped") }
        pushes.shutdownNow()
        server.shutdown()
    }

    /** The user follows the link of the confirmation mail. */
    fun confirmEmail(email: String) = synchronized(state) { state.userByEmail(email)?.confirmed = true }

    /** Every access token issued so far expires now; refresh tokens stay valid. */
    fun expireAccessTokens() = synchronized(state) { state.accessTokens.clear() }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        return try {
            synchronized(state) {
                val uid = state.uidOfAccessToken(token)
                if (url.encodedPath == "/ws") {
                    if (uid == null) status(401) else MockResponse().withWebSocketUpgrade(Session(uid))
                } else {
                    routes.dispatch(Call(request, url, uid))
                }
            }
        } catch (e: HttpError) {
            e.response
        } catch (e: Exception) {
            json(500, error("INTERNAL_ERROR", e.toString()))
        }
    }

    // WebSocket

    /**
     * Sends one message to each open session of [uid] that subscribed to [topic] (with [key], when
     * the subscription named one), after [pushDelayMillis].
     */
    fun push(uid: String, topic: String, payload: JsonElement, key: String? = null) {
        val message = JsonObject().apply {
            addProperty("type", topic)
            add("payload", payload)
            addProperty("timestamp", System.currentTimeMillis())
            addProperty("id", UUID.randomUUID().toString())
        }.let { gson.toJson(it) }
        later(pushDelayMillis) {
            sessions.filter { session -> session.uid == uid && session.subscriptions.any { it.first == topic && (it.second.isNullOrEmpty() || key == null || it.second == key) } }
                .forEach { it.socket.send(message) }
        }
    }

    fun later(delayMillis: Long, block: () -> Unit) {
        if (!pushes.isShutdown) pushes.schedule({ synchronized(state) { block() } }, delayMillis, TimeUnit.MILLISECONDS)
    }

    private inner class Session(val uid: String) : WebSocketListener() {
        lateinit var socket: WebSocket
        val subscriptions = CopyOnWriteArrayList<Pair<String, String?>>()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            sessions += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = parseOrNull(text) as? JsonObject ?: return
            val payload = message.getAsJsonObject("payload") ?: return
            val subscription = payload.str("topic").orEmpty() to payload.str("key")
            when (message.str("type")) {
                "subscribe" -> if (subscription !in subscriptions) subscriptions += subscription
                "unsubscribe" -> subscriptions -= subscription
                else -> webSocket.send(JsonObject().apply {
                    addProperty("type", "error")
                    add("payload", JsonObject().apply { addProperty("message", "unknown request"); addProperty("code", 400) })
                    addProperty("timestamp", System.currentTimeMillis())
                    addProperty("id", UUID.randomUUID().toString())
                }.toString())
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sessions -= this
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sessions -= this
        }
    }

    companion object {
        /** The loopback port that res/values/backend.xml names. */
        const val DEFAULT_PORT = 18080
        /** The client credentials the app sends (getClientId, res default_client_secrets). */
        const val CLIENT_ID = "YOUR_CLIENT_ID"
        const val CLIENT_SECRET = "stand-in-secret"
    }
}

/** One request, with its JSON or form body read leniently. */
class Call(val request: RecordedRequest, val url: HttpUrl, val uid: String?) {
    val bodyText: String = request.body.clone().readUtf8()
    val body: JsonObject by lazy {
        when (val parsed = parseOrNull(bodyText)) {
            is JsonObject -> parsed
            // A String body such as "{}" arrives as a JSON string literal
            else -> parsed?.takeIf { it.isJsonPrimitive }?.let { parseOrNull(it.asString) as? JsonObject } ?: JsonObject()
        }
    }
    val form: Map<String, String> by lazy {
        bodyText.split("&").filter { "=" in it }.associate {
            val (name, value) = it.split("=", limit = 2)
            java.net.URLDecoder.decode(name, "UTF-8") to java.net.URLDecoder.decode(value, "UTF-8")
        }
    }
    val path = mutableMapOf<String, String>()
    fun query(name: String): String? = url.queryParameter(name)
    fun header(name: String): String? = request.getHeader(name)
    fun user(): String = uid ?: throw HttpError(status(401))
}

class HttpError(val response: MockResponse) : RuntimeException()

/** Null members are left out: the app's Gson reads a JSON null as no JsonObject. */
private val gson = Gson()

fun json(code: Int, body: Any?): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

fun ok(body: Any?) = json(200, body)
fun status(code: Int) = MockResponse().setResponseCode(code)
fun bytes(content: ByteArray, type: String) = MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(content))

fun error(errorCode: String, message: String) = JsonObject().apply {
    addProperty("errorCode", errorCode)
    addProperty("message", message)
    add("params", com.google.gson.JsonArray())
}

fun fail(code: Int, errorCode: String, message: String): Nothing = throw HttpError(json(code, error(errorCode, message)))

fun JsonObject.str(vararg names: String): String? = names.asSequence().mapNotNull { get(it).asStringOrNull() }.firstOrNull()
fun JsonObject.element(vararg names: String): JsonElement? = names.asSequence().mapNotNull { get(it)?.takeUnless { e -> e.isJsonNull } }.firstOrNull()
