// Stand-in for OneSignal 3.x (com.onesignal), a push service that no registry serves. Only the
// members this project calls. No push service is reached: init returns, no notification arrives
// or opens, and the subscription has no user id.
package com.onesignal;

/** What an opened notification carries; never created here, since none opens. */
public class OSNotificationOpenResult {
    public OSNotification notification;

    OSNotificationOpenResult() {
    }
}
