// Stand-in for WebRTC (org.webrtc, google-webrtc), which no registry serves and whose engine is
// native. Only the members this project calls. There is no media engine behind it: a connection
// makes no offer, renders nothing and reports through its observers as a stream that never starts.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Never handed out by this stand-in, since no stream arrives. */
public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
}
