// Stand-in for the app's hook into WebRTC's audio playback (org.webrtc.audio), which hands a
// recording the stream's sound. The WebRTC engine it serves is not rebuilt and its stand-in module
// plays nothing, so an attached callback is kept until it is detached and is never called.
package org.webrtc.audio;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hooks a callback onto the audio a JavaAudioDeviceModule plays, so a recording gets the
 * stream's sound as well as its picture. One callback a module; attaching again replaces it.
 */
public final class WebRtcAudioTrackUtils {

    private static final Map<JavaAudioDeviceModule, JavaAudioDeviceModule.SamplesReadyCallback> OUTPUT_CALLBACKS =
            new WeakHashMap<>();

    private WebRtcAudioTrackUtils() {
    }

    public static void attachOutputCallback(JavaAudioDeviceModule.SamplesReadyCallback callback,
                                            JavaAudioDeviceModule audioDeviceModule)
            throws IllegalAccessException, NoSuchFieldException {
        synchronized (OUTPUT_CALLBACKS) {
            OUTPUT_CALLBACKS.put(audioDeviceModule, callback);
        }
    }

    public static void detachOutputCallback(JavaAudioDeviceModule audioDeviceModule)
            throws IllegalAccessException, NoSuchFieldException {
        synchronized (OUTPUT_CALLBACKS) {
            OUTPUT_CALLBACKS.remove(audioDeviceModule);
        }
    }
}
