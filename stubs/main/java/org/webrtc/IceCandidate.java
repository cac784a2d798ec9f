// Stand-in for WebRTC (org.webrtc, google-webrtc), which no registry serves and whose engine is
// native. Only the members this project calls. There is no media engine behind it: a connection
// makes no offer, renders nothing and reports through its observers as a stream that never starts.
package org.webrtc;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
