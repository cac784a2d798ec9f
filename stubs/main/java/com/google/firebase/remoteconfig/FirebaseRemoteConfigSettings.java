// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), a remote service that no
// registry serves. Only the members this project calls. No server is reached: a fetch completes
// with no new values, so each key reads as its default, or "" when it has none.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /** No fetch goes out, so there is no timeout to keep. */
        public Builder setFetchTimeoutInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
