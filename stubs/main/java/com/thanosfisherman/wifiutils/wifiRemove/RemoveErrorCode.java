// Stand-in for WifiUtils (com.thanosfisherman.wifiutils), which no registry serves. Only the members
// this project calls. It answers from the machine's own WifiManager, through the given listeners.
package com.thanosfisherman.wifiutils.wifiRemove;

public enum RemoveErrorCode {
    NO_SAVED_NETWORK,
    COULD_NOT_REMOVE
}
