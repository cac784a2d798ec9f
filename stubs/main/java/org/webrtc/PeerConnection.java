// Stand-in for WebRTC (org.webrtc, google-webrtc), which no registry serves and whose engine is
// native. Only the members this project calls. There is no media engine behind it: a connection
// makes no offer, renders nothing and reports through its observers as a stream that never starts.
package org.webrtc;

import java.util.List;

public class PeerConnection {
    static final String NO_MEDIA_ENGINE = "No WebRTC media engine in this build";

    public enum PeerConnectionState { CONNECTING, CONNECTED, DISCONNECTED, FAILED }

    /** Types of the observer's callbacks; this stand-in reports none of their values. */
    public enum SignalingState {}

    public enum IceConnectionState {}

    public enum IceGatheringState {}

    public enum TlsCertPolicy { TLS_CERT_POLICY_SECURE }

    public enum SdpSemantics { UNIFIED_PLAN }

    public enum ContinualGatheringPolicy { GATHER_CONTINUALLY }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        void onConnectionChange(PeerConnectionState newState);
    }

    public static class IceServer {
        public final String url;
        public final TlsCertPolicy tlsCertPolicy;

        private IceServer(String url, TlsCertPolicy tlsCertPolicy) {
            this.url = url;
            this.tlsCertPolicy = tlsCertPolicy;
        }

        public static Builder builder(String url) {
            return new Builder(url);
        }

        public static class Builder {
            private final String url;
            private TlsCertPolicy tlsCertPolicy = TlsCertPolicy.TLS_CERT_POLICY_SECURE;

            private Builder(String url) {
                this.url = url;
            }

            public Builder setTlsCertPolicy(TlsCertPolicy tlsCertPolicy) {
                this.tlsCertPolicy = tlsCertPolicy;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(url, tlsCertPolicy);
            }
        }
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public boolean surfaceIceCandidatesOnIceTransportTypeChanged;
        public SdpSemantics sdpSemantics;
        public ContinualGatheringPolicy continualGatheringPolicy;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final Observer observer;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /** No transport exists to take the candidate. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return false;
    }

    /** No offer can be made without a media engine, so the connection fails at once. */
    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        // Both callbacks run synchronously inside createOffer on the caller's thread, whereas
        // WebRTC calls the SdpObserver later on its signaling thread, and a failed offer alone
        // does not change the real connection state.
        observer.onCreateFailure(NO_MEDIA_ENGINE);
        this.observer.onConnectionChange(PeerConnectionState.FAILED);
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sessionDescription) {
        observer.onSetFailure(NO_MEDIA_ENGINE);
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sessionDescription) {
        observer.onSetFailure(NO_MEDIA_ENGINE);
    }

    /**
     * Closes and frees nothing, whereas WebRTC's dispose first closes the connection and then
     * releases its native object.
     */
    public void dispose() {
    }
}
