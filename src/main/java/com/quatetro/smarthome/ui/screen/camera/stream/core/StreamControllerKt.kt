/*
 * Declares the default screenshot quality as a private file-level constant.
 */
@file:JvmName("StreamControllerKt")

package com.quatetro.smarthome.ui.screen.camera.stream.core

private const val DEFAULT_SCREEN_SHOT_QUALITY = 20
