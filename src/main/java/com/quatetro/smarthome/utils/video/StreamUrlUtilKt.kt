/*
 * Builds an RTSP URL on the camera path by joining the address and the port, neither of which is
 * validated.
 */
@file:JvmName("StreamUrlUtilKt")

package com.quatetro.smarthome.utils.video

fun provideVideoStreamUrl(rtspAddress: String, rtspPort: String) = "rtsp://$rtspAddress:$rtspPort/camera"
