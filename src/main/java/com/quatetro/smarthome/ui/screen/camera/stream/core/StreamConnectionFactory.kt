/*
 * Builds WebRTC peer connections from one lazily created PeerConnectionFactory that carries a Java
 * audio module, the app's shared EGL context for video codecs and a callback for recorded audio
 * samples. The first createConnection triggers global WebRTC initialization, then audio module
 * creation, then factory construction; later calls reuse the factory. release disposes the factory
 * and audio module only if they were built.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

import android.content.Context
import com.quatetro.smarthome.ui.screen.camera.stream.core.record.AudioSamplesInterceptor
import com.quatetro.smarthome.utils.video.EglUtils
import java.lang.ref.WeakReference
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule

class StreamConnectionFactory(
    val context: Context,
    private val inputSamplesInterceptor: AudioSamplesInterceptor
) {
    /**
     * Held weakly for building the initialization options; the audio module builder receives the
     * strong context property instead.
     */
    private val weakContext: WeakReference<Context> = WeakReference(context)

    private val peerFactory: PeerConnectionFactory by lazy {
        peerConnectionFactory()
    }
    /**
     * Assigned only inside the lazy factory build, so it stays null until the first connection is
     * created.
     */
    var audioDeviceModule: AudioDeviceModule? = null

    fun createConnection(
        iceServers: List<String>,
        onIceCandidateListener: (IceCandidate) -> Unit,
        connectionStateListener: (Boolean, Boolean, Boolean) -> Unit,
        onAddStreamListener: (MediaStream) -> Unit
    ): PeerConnection? {
        return peerFactory.createPeerConnection(
            provideConnectionConfig(iceServers),
            CustomPeerConnectionObserver(
                logTag = "localPeerCreation",
                onIceCandidateListener = onIceCandidateListener,
                connectionStateListener = connectionStateListener,
                onAddStreamListener = onAddStreamListener
            )
        )
    }

    /**
     * Frees the factory and its audio module, if a connection created them; the next connect
     * builds new ones in a new instance.
     */
    fun release() {
        // Checking the module rather than peerFactory avoids evaluating the lazy delegate, which
        // would build a factory only to dispose it.
        audioDeviceModule?.let {
            peerFactory.dispose()
            it.release()
        }
    }

    private fun peerConnectionFactory(): PeerConnectionFactory {
        // Global initialization has to come before any factory is built.
        PeerConnectionFactory
            .initialize(provideInitializer())

        audioDeviceModule= JavaAudioDeviceModule.builder(context)
            .setUseHardwareAcousticEchoCanceler(true)
            .setUseHardwareNoiseSuppressor(true)
            .setSamplesReadyCallback(inputSamplesInterceptor)
            .createAudioDeviceModule()
        return PeerConnectionFactory.builder()
            .setOptions(provideOptions())
            .setAudioDeviceModule(audioDeviceModule)
            .setVideoEncoderFactory(provideVideoEncoder())
            .setVideoDecoderFactory(provideVideoDecoder())
            .createPeerConnectionFactory()
    }

    private fun provideOptions(): PeerConnectionFactory.Options {
        return PeerConnectionFactory.Options()
    }

    private fun provideInitializer(): PeerConnectionFactory.InitializationOptions {
        return PeerConnectionFactory.InitializationOptions.builder(weakContext.get())
            .createInitializationOptions()
    }

    private fun provideVideoEncoder(): VideoEncoderFactory {
        // Arguments are the shared EGL context, Intel VP8 encoder disabled and H.264 High Profile
        // enabled.
        return DefaultVideoEncoderFactory(EglUtils.baseContext, false, true)
    }

    private fun provideVideoDecoder(): VideoDecoderFactory {
        return DefaultSoftwareVideoDecoderFactory(EglUtils.baseContext)
    }

    private fun provideConnectionConfig(servers: List<String>): PeerConnection.RTCConfiguration {

        val iceServers = servers.map {
            // Each URL becomes its own ICE server with the secure TLS certificate policy; an empty
            // list yields a configuration with no ICE servers.
            PeerConnection.IceServer.builder(it)
                .setTlsCertPolicy(PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE)
                .createIceServer()
        }
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers).apply {
            surfaceIceCandidatesOnIceTransportTypeChanged = true
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
            // Unified Plan SDP, continual gathering so candidates keep arriving after the first
            // round, and candidates surfaced again when the ICE transport type changes.
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        }
        return rtcConfig
    }
}
