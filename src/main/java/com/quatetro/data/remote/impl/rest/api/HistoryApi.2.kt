package com.quatetro.data.remote.impl.rest.api

/**
 * Paths starting with a slash replace the base URL's path, so Retrofit keeps only the host part of
 * the base URL.
 */
private const val HISTORY_ENDPOINT = "/apif/api/v1/history"
private const val NOTIFICATIONS_ENDPOINT = "/apif/api/v1/notifications"
private const val HISTORY_SUMMARY_ENDPOINT = "/apif/api/v1/history/summary"
private const val NOTIFICATIONS_SUMMARY_ENDPOINT =
    "/apif/api/v1/notifications/summary"
