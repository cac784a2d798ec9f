/*
 * Declares a single timeout constant of 2500 milliseconds, which is 2.5 seconds.
 */
@file:JvmName("VideoConfigKt")

package com.quatetro.smarthome.utils.video

const val HIDE_CONTROLS_TIME_OUT_MILLISECONDS = 2500L
