/*
 * Declares the Retrofit calls that read the history, history summary, notifications and
 * notification summary. Each call is a POST that returns an RxJava Single of a parsed reply.
 * Notifications come back as the same payload type as location events from the websocket model, so
 * both sources can share handling.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.HistoryRequest
import com.quatetro.data.remote.impl.rest.request.HistorySummaryRequest
import com.quatetro.data.remote.impl.rest.request.NotificationsRequest
import com.quatetro.data.remote.impl.rest.response.HistoryResponse
import com.quatetro.data.remote.impl.rest.response.HistorySummaryResponse
import com.quatetro.data.remote.impl.rest.response.NotificationsSummaryResponse
import com.quatetro.data.websocket.model.WSLocationEventPayload

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface HistoryApi {

  @POST("/apif/api/v1/history/summary")
  fun historySummary(@Body historySummaryRequest: HistorySummaryRequest): Single<HistorySummaryResponse>

  @POST("/apif/api/v1/history")
  fun history(@Body historyRequest: HistoryRequest): Single<HistoryResponse>

  /**
   * Takes no body argument, so the request carries no caller data, and the reply is a list of
   * summaries.
   */
  @POST("/apif/api/v1/notifications/summary")
  fun notificationSummary(): Single<List<NotificationsSummaryResponse>>

  /**
   * The reply is parsed as a list of WSLocationEventPayload, the websocket event model.
   */
  @POST("/apif/api/v1/notifications")
  fun notification(@Body body: NotificationsRequest): Single<List<WSLocationEventPayload>>

}

/**
 * Holds the history path; the annotations above spell out their own paths as literal strings.
 */
private const val HISTORY_ENDPOINT = "/apif/api/v1/history"
private const val NOTIFICATIONS_ENDPOINT = "/apif/api/v1/notifications"
private const val HISTORY_SUMMARY_ENDPOINT = "/apif/api/v1/history/summary"
private const val NOTIFICATIONS_SUMMARY_ENDPOINT =
    "/apif/api/v1/notifications/summary"
