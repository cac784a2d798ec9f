/*
 * Holds file-private constants: two strings and one integer.
 */
@file:JvmName("RecordsFragmentKt")

package com.quatetro.smarthome.ui.screen.camera.playback

private const val LOCAL_FILE_PATH = "LOCAL_FILE_PATH"

private const val CURRENT_PLAY = "CURRENT_PLAY"

private const val REQUEST_PERMISSION = 1
