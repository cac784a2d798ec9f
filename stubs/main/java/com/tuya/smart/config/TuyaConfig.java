// Stand-in for the Tuya SDK's EZ-mode Wi-Fi configuration (com.tuya.smart.config), which no
// registry serves. It would broadcast the Wi-Fi credentials to a device in pairing mode; here the
// calls are accepted and no device answers.
package com.tuya.smart.config;

public class TuyaConfig {
    private static final EZConfig EZ_INSTANCE = new EZConfig();

    public static EZConfig getEZInstance() {
        return EZ_INSTANCE;
    }

    public static class EZConfig {
        private EZConfig() {
        }

        public void startConfig(String ssid, String password, String token) {
        }

        public void stopConfig() {
        }
    }
}
