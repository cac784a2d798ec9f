// Stand-in for WifiUtils (com.thanosfisherman.wifiutils), which no registry serves. Only the members
// this project calls. It answers from the machine's own WifiManager, through the given listeners.
package com.thanosfisherman.wifiutils;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener;

/** A connection request being built: connectWith(..), then setTimeout, onConnectionResult, start. */
public interface WifiConnectorBuilder {
    WifiConnectorBuilder setTimeout(long timeOutMillis);

    WifiConnectorBuilder onConnectionResult(ConnectionSuccessListener successListener);

    void start();

    interface WifiUtilsBuilder {
        WifiConnectorBuilder connectWith(String ssid, String password);

        void remove(String ssid, RemoveSuccessListener removeSuccessListener);

        boolean isWifiConnected();
    }
}
