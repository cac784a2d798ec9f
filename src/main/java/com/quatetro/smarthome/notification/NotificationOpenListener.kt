/*
 * Handles a tapped OneSignal push by reading the scenario and device ids from its additional data.
 * It then either opens the app at once or first resolves the device asynchronously to its unique
 * id. Every path ends in open, which hands the chosen target to
 * NotificationService.createOpenIntent.
 */
package com.quatetro.smarthome.notification

import android.content.Context
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import java.util.concurrent.TimeUnit

/**
 * Opens the app on a tapped push. A pushed device is looked up first, which also makes its
 * location the current one, so the splash screen can open its details by unique id.
 */
class NotificationOpenListener(
    private val context: Context,
    private val getDeviceUseCase: GetUIDeviceDetailsByIdNullableUseCase
) : OneSignal.NotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenResult) {
        // Every step is null-safe, so a push missing its notification, payload or data falls into
        // the branch that opens the app with no target.
        val data = result.notification?.payload?.additionalData
        val scenarioId = data?.pushedScenarioId()
        val deviceId = data?.pushedDeviceId()
        // A scenario id takes precedence, and without a device id there is nothing to look up. For
        // example, a push carrying both ids opens the scenario and ignores the device.
        if (scenarioId != null || deviceId == null) {
            open(scenarioId, null)
            return
        }
        // A device that can't be found in time opens the app without details.
        getDeviceUseCase.execute(deviceId)
            .firstOrError()
            .timeout(LOOKUP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .subscribeOnIoObserveOnMain()
            .subscribe({ open(null, it.data?.uniqueId) }, { open(null, null) })
    }

    private fun open(scenarioId: String?, deviceUniqueId: String?) {
        // This starts an activity from a non-activity Context, which works because the intent from
        // createOpenIntent always carries FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(NotificationService.createOpenIntent(context, scenarioId, deviceUniqueId))
    }

    private companion object {
        /**
         * Upper bound, in seconds, on the device lookup before the error path opens the app
         * without a target.
         */
        const val LOOKUP_TIMEOUT_SECONDS = 10L
    }
}
