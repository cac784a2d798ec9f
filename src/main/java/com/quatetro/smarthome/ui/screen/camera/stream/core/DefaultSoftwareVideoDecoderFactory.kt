/*
 * Supplies video decoders by trying the pure software factory first and falling back to the
 * platform software decoders bound to the given EGL context.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

import org.webrtc.EglBase
import org.webrtc.PlatformSoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.VideoCodecInfo
import org.webrtc.VideoDecoder
import org.webrtc.VideoDecoderFactory

class DefaultSoftwareVideoDecoderFactory(context: EglBase.Context) : VideoDecoderFactory {
    private val factory: VideoDecoderFactory = SoftwareVideoDecoderFactory()
    private val platformFactory: VideoDecoderFactory = PlatformSoftwareVideoDecoderFactory(context)
    override fun createDecoder(codecType: VideoCodecInfo): VideoDecoder? {
        // The platform factory is consulted only when the software factory returns null for this
        // codec.
        return factory.createDecoder(codecType) ?: platformFactory.createDecoder(codecType)
    }

    override fun getSupportedCodecs(): Array<VideoCodecInfo> {
        val supportedCodecInfos: MutableList<VideoCodecInfo> = mutableListOf()
        // Combine the codecs of the software and platform codec factories.
        supportedCodecInfos.addAll(factory.supportedCodecs)
        supportedCodecInfos.addAll(platformFactory.supportedCodecs)
        // Software codecs come first, then platform ones, appended as they are.
        return supportedCodecInfos.toTypedArray()
    }
}
