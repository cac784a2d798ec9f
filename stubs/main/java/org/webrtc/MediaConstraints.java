// Stand-in for WebRTC (org.webrtc, google-webrtc), which no registry serves and whose engine is
// native. Only the members this project calls. There is no media engine behind it: a connection
// makes no offer, renders nothing and reports through its observers as a stream that never starts.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public static class KeyValuePair {
        public final String key;
        public final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
}
