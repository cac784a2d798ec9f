// Stand-in for OneSignal 3.x (com.onesignal), a push service that no registry serves. Only the
// members this project calls. No push service is reached: init returns, no notification arrives
// or opens, and the subscription has no user id.
package com.onesignal;

import org.json.JSONObject;

/** The data a notification was sent with; never created here, since none arrives. */
public class OSNotificationPayload {
    public JSONObject additionalData;

    OSNotificationPayload() {
    }
}
