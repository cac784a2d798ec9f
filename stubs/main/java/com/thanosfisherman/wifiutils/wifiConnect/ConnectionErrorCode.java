// Stand-in for WifiUtils (com.thanosfisherman.wifiutils), which no registry serves. Only the members
// this project calls. It answers from the machine's own WifiManager, through the given listeners.
package com.thanosfisherman.wifiutils.wifiConnect;

public enum ConnectionErrorCode {
    /** Named by this project; not reported by this stand-in, which shows the user no dialog. */
    USER_CANCELLED,
    /** Named by this project; not reported by this stand-in. */
    ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION,
    WIFI_DISABLED,
    COULD_NOT_CONNECT,
    TIMEOUT_OCCURRED
}
