/*
 * Keeps one OkHttp web socket open while subscriptions exist and fans its messages out to
 * per-topic streams. subscribe records request data, opens the socket on first use and sends
 * SUBSCRIBE frames once online. onOpen resends every recorded subscription, and cancelling a
 * returned stream sends UNSUBSCRIBE once no equal entry remains. After a failure or close, the
 * sent set is cleared and a reconnect runs three seconds later, unless the server answered 401 or
 * close() has run. Incoming JSON is parsed into WebSocketObject and pushed through one shared
 * subject, which each subscriber filters by type.
 */
package com.quatetro.data.websocket

import com.google.gson.reflect.TypeToken
import com.quatetro.data.model.mapper.toWsError
import com.quatetro.data.websocket.model.WSSubscriptionType
import com.quatetro.data.websocket.model.WSTopic
import com.quatetro.data.websocket.model.WebSocketObject
import com.quatetro.data.websocket.model.WsRequest
import com.quatetro.data.websocket.model.WsRequestData
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.util.JsonUtil
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.domain.util.minusFirst
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.net.HttpURLConnection
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class OkHttpWebSocketInteractor @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val apiEnvironmentProvider: ApiEnvironmentProvider
) : WebSocketListener(), WebSocketInteractor {

    private var socket: WebSocket? = null
    private var timeoutDisposable: Disposable? = null

    /**
     * Holds every requested subscription with duplicates kept, so equal request data from two
     * subscribers counts twice; this list is replayed on each reconnect.
     */
    private var subscriptions: List<WsRequestData> = ArrayList()
    /**
     * Holds the request data that a SUBSCRIBE frame was sent for on the current connection; it is
     * cleared whenever the connection drops so that replays resend everything.
     */
    private val activeSubscriptions: MutableSet<WsRequestData> = Collections.synchronizedSet(LinkedHashSet())
    /**
     * Seeded with false so that a new open() subscriber immediately receives the current state.
     */
    private var openSubject = BehaviorSubject.create<Boolean>().apply { onNext(false) }
    private val internalSubject = PublishSubject.create<WebSocketObject>()
    private val online = AtomicBoolean()
    private val active = AtomicBoolean()
    private val requestId = AtomicLong(0)

    override fun onOpen(webSocket: WebSocket, response: Response) {
        log("OnOpen", "")
        openSubject.onNext(true)
        online.set(true)

        // A non-null timeOffset is replaced by the current time in milliseconds, and null stays
        // null; a payload with timeOffset 5 is resent carrying the moment of this open.
        subscriptions = subscriptions
            .map { data: WsRequestData ->
                data.copy(
                    timeOffset = data.timeOffset?.toLong()?.let { System.currentTimeMillis() }
                )
            }

        // toSet drops duplicate entries, so each distinct request data is sent once.
        sendRequests(subscriptions.toSet())
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        getSimpleTag()
        openSubject.onNext(false)
        online.set(false)
        // Clearing this set lets the next onOpen resend every subscription.
        activeSubscriptions.clear()
        reconnectWithCheckCondition(response?.code)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        log("OnMessage", text)
        processMessage(JsonUtil.fromJson<WebSocketObject>(text, object : TypeToken<WebSocketObject>() {}.type))
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        log("OnClosed", "Code: $code, Reason: $reason")
        openSubject.onNext(false)
        online.set(false)
        activeSubscriptions.clear()
        reconnectWithCheckCondition(null)
    }

    override fun subscribe(topic: WSTopic, payloads: Set<WebSocketInteractor.Payload>): Flowable<WebSocketObject> {
        log("Subscribe", "Topic: $topic, Payloads: $payloads")

        // The socket is null before the first connection, after close() and after a 401, so the
        // first subscribe after any of these connects again.
        if (socket == null) {
            initConnection()
        }
        val wsRequestsData = createRequestsData(topic, payloads).toSet()

        subscriptions += wsRequestsData

        // While offline, the requests are only recorded, and onOpen sends them later.
        if (online.get()) {
            sendRequests(wsRequestsData)
        }

        // All topics share internalSubject, so each stream keeps only messages whose type equals
        // its topic string; cancelling the stream releases only this call's request data.
        return getMessagesFlowable()
            .filter { message -> message.type == topic.topic }
            .doOnCancel { unsubscribe(wsRequestsData) }
    }

    override fun open(): Flowable<Boolean> {
        return openSubject.toFlowable(BackpressureStrategy.BUFFER)
    }

    private fun createRequestsData(topic: WSTopic, payloads: Set<WebSocketInteractor.Payload>): List<WsRequestData> =
        payloads.map { payload ->
            WsRequestData(topic = topic.topic, key = payload.key, timeOffset = payload.timeOffset)
        }

    private fun unsubscribe(requestData: Set<WsRequestData>) {
        log("Unsubscribe", requestData)
        requestData.forEach {
            // In order to send unsubscribe request to the server,
            // we need to make sure that subscription no longer exists
            subscriptions = subscriptions.minusFirst(it)

            // If another subscriber still holds equal data, the server subscription stays alive.
            if (!subscriptions.contains(it)) {
                sendUnsubscribe(it)
            }
        }
    }

    override fun close() {
        log("Close", "")
        // active and subscriptions are reset before the socket is closed, so the resulting
        // onClosed sees both and does not reconnect.
        active.set(false)
        timeoutDisposable?.dispose()
        subscriptions = emptyList()
        socket?.close(1000, null)
        socket = null
        online.set(false)
        activeSubscriptions.clear()
    }

    private fun initConnection() {
        log("InitConnection", "")
        val request = Request.Builder().url(apiEnvironmentProvider.provideWebSocketUrl()).build()
        socket = okHttpClient.newWebSocket(request, this)
        active.set(true)
    }

    private fun sendUnsubscribe(subscription: WsRequestData) {
        if (socket == null || !online.get()) {
            log("SendUnsubscribe", "SocketIsNotActive")
            return
        }
        val request = createRequest(WSSubscriptionType.UNSUBSCRIBE, subscription)
        log("SendUnsubscribe ->", request)
        socket?.send(request)
        activeSubscriptions.remove(subscription)
    }

    @Synchronized
    private fun sendRequests(subscriptions: Set<WsRequestData>) {
        // Calls made while offline send nothing; onOpen replays the recorded list later.
        if (socket == null || !online.get()) {
            log("SendSubscriptions", "SocketIsNotActive")
            return
        }
        for (it in subscriptions) {
            // Skipping data that was already sent keeps a second subscriber with equal data from
            // producing a duplicate SUBSCRIBE frame.
            if (activeSubscriptions.contains(it)) {
                continue
            }
            val request = createRequest(WSSubscriptionType.SUBSCRIBE, it)
            log("SendSubscriptions ->", request)
            socket?.send(request)
            activeSubscriptions.add(it)
        }
    }

    /**
     * Every frame takes the next requestId from one shared counter, starting at 1.
     */
    private fun createRequest(type: WSSubscriptionType, requestData: WsRequestData): String =
        JsonUtil.toJson(
            WsRequest(
                type = type,
                requestData = requestData,
                requestId = requestId.incrementAndGet()
            )
        )

    private fun getMessagesFlowable(): Flowable<WebSocketObject> {
        return internalSubject.toFlowable(BackpressureStrategy.BUFFER)
    }

    private fun processMessage(message: WebSocketObject) {
        // Error messages are only logged and never reach subscribers.
        when (message.type) {
            "error" -> log("ProcessMessage Error:", message.toWsError())
            else -> internalSubject.onNext(message)
        }
    }

    private fun reconnectWithCheckCondition(errorCode: Int?) {
        // On a 401 the socket is dropped without a retry; only a later subscribe connects again.
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            log("ReconnectWithCheckCondition", "User have got UNAUTHORIZED error. Sockets won't be connected")
            socket = null
            return
        } else if (subscriptions.isEmpty() && !active.get()) {
            log("ReconnectWithCheckCondition", "keep alive is false")
            return
        }
        log("ReconnectWithCheckCondition", "")
        activeSubscriptions.clear()
        // Disposing the pending timer keeps a single reconnect scheduled when failures repeat,
        // three seconds after the latest one.
        timeoutDisposable?.dispose()
        timeoutDisposable = Completable.timer(3, TimeUnit.SECONDS).subscribe {
            initConnection()
        }
    }

    private fun log(message: String, tMessage: Any) {
        getSimpleTag()
    }

    private fun log(tag: String, message: String) {
        getSimpleTag()
    }
}
