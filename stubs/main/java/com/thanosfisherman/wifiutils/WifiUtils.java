// Stand-in for WifiUtils (com.thanosfisherman.wifiutils), which no registry serves. Only the members
// this project calls. It answers from the machine's own WifiManager, through the given listeners.
package com.thanosfisherman.wifiutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveErrorCode;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener;
import java.util.List;

public class WifiUtils implements WifiConnectorBuilder.WifiUtilsBuilder {
    private final Context context;
    private final WifiManager wifiManager;

    private WifiUtils(Context context) {
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiConnectorBuilder.WifiUtilsBuilder withContext(Context context) {
        return new WifiUtils(context);
    }

    @Override
    public WifiConnectorBuilder connectWith(String ssid, String password) {
        return new Connection(ssid, password);
    }

    /** Forgets every saved network with this name. */
    @Override
    public void remove(String ssid, RemoveSuccessListener removeSuccessListener) {
        List<WifiConfiguration> saved = wifiManager.getConfiguredNetworks();
        boolean found = false;
        boolean removed = true;
        if (saved != null) {
            for (WifiConfiguration configuration : saved) {
                if (quoted(ssid).equals(configuration.SSID)) {
                    found = true;
                    removed &= wifiManager.removeNetwork(configuration.networkId);
                }
            }
        }
        if (!found) removeSuccessListener.failed(RemoveErrorCode.NO_SAVED_NETWORK);
        else if (!removed) removeSuccessListener.failed(RemoveErrorCode.COULD_NOT_REMOVE);
        else removeSuccessListener.success();
    }

    @Override
    public boolean isWifiConnected() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return wifiManager.isWifiEnabled() && info != null && info.getNetworkId() != -1;
    }

    private boolean isConnectedTo(String ssid) {
        WifiInfo info = wifiManager.getConnectionInfo();
        return isWifiConnected() && info.getSSID() != null && info.getSSID().replace("\"", "").equals(ssid);
    }

    private static String quoted(String text) {
        return "\"" + text + "\"";
    }

    /**
     * Saves the network and asks WifiManager to join it, then waits for the network-state broadcast
     * that shows this network connected, or for the timeout. The listener hears once, on the main
     * thread.
     */
    private class Connection implements WifiConnectorBuilder {
        private final String ssid;
        private final String password;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private long timeOutMillis = 30000;
        private ConnectionSuccessListener listener;
        private boolean finished;

        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isConnectedTo(ssid)) finish(null);
            }
        };

        Connection(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        @Override
        public WifiConnectorBuilder setTimeout(long timeOutMillis) {
            this.timeOutMillis = timeOutMillis;
            return this;
        }

        @Override
        public WifiConnectorBuilder onConnectionResult(ConnectionSuccessListener successListener) {
            listener = successListener;
            return this;
        }

        @Override
        public void start() {
            // No scan runs first here, so a network that is out of range is still added and ends
            // as TIMEOUT_OCCURRED or COULD_NOT_CONNECT; WifiUtils scans before connecting and
            // reports a network it did not find by scanning.
            handler.post(() -> {
                if (!wifiManager.isWifiEnabled()) {
                    finish(ConnectionErrorCode.WIFI_DISABLED);
                } else if (isConnectedTo(ssid)) {
                    finish(null);
                } else {
                    join();
                }
            });
        }

        private void join() {
            WifiConfiguration configuration = new WifiConfiguration();
            configuration.SSID = quoted(ssid);
            if (password == null || password.isEmpty()) {
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                configuration.preSharedKey = quoted(password);
            }
            // For apps targeting Android 10 or above, addNetwork always returns -1, so this ends
            // in COULD_NOT_CONNECT there, whereas WifiUtils joins on those versions through a
            // network request built with WifiNetworkSpecifier.
            int networkId = wifiManager.addNetwork(configuration);
            if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
                finish(ConnectionErrorCode.COULD_NOT_CONNECT);
                return;
            }
            IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            handler.postDelayed(() -> finish(ConnectionErrorCode.TIMEOUT_OCCURRED), timeOutMillis);
        }

        /** A null error is success. */
        private void finish(ConnectionErrorCode error) {
            if (finished) return;
            finished = true;
            handler.removeCallbacksAndMessages(null);
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException notRegistered) {
                // the receiver is registered only while joining
            }
            if (listener == null) return;
            if (error == null) listener.success();
            else listener.failed(error);
        }
    }
}
