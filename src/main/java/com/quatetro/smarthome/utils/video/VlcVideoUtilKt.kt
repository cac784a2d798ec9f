/*
 * Asks libVLC's VLCUtil.hasCompatibleCPU whether this device's CPU is supported.
 */
@file:JvmName("VlcVideoUtilKt")

package com.quatetro.smarthome.utils.video

import android.content.Context

import org.videolan.libvlc.util.VLCUtil

fun isCPUCanPlayVLCVideo(context: Context) = VLCUtil.hasCompatibleCPU(context)
