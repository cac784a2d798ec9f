/*
 * Declares a file-private constant ERROR with the value "error".
 */
@file:JvmName("OkhttpWebSocketInteractorKt")

package com.quatetro.data.websocket

private const val ERROR = "error"
