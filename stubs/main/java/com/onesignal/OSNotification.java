// Stand-in for OneSignal 3.x (com.onesignal), a push service that no registry serves. Only the
// members this project calls. No push service is reached: init gives the installation its user id
// (generated once and kept), and no notification arrives or opens.
package com.onesignal;

/** A received notification; never created here, since none arrives. */
public class OSNotification {
    public OSNotificationPayload payload;

    OSNotification() {
    }
}
