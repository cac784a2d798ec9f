/*
 * Maps a push's additional data to the intent that opens the splash screen. The two JSONObject
 * extensions read the ids, createOpenIntent picks the target, and createClickIntent wraps the
 * result in a PendingIntent for notifications the app builds itself. NotificationOpenListener
 * reuses the same extensions and createOpenIntent, so both entry points route alike.
 */
package com.quatetro.smarthome.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.quatetro.smarthome.ui.screen.splash.SplashActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * Keys of a push's additional data. A scenario push opens the scenario, a device push the device.
 */
internal const val KEY_SCENARIO_ID = "scenarioId"
/**
 * Checked before the endpoint id by pushedDeviceId.
 */
internal const val KEY_SENSOR_ID = "sensorId"
/**
 * Fallback device id, used only when the sensor id is absent or empty.
 */
internal const val KEY_ENDPOINT_ID = "endpointId"

/**
 * Builds what a tap on one of the app's own notifications opens: the splash screen, which checks
 * the session and then routes to the pushed scenario or device over the main screen.
 */
object NotificationService {

    /**
     * Data that is not valid JSON is treated as absent, so the tap still opens the splash screen
     * with no target.
     */
    fun createClickIntent(context: Context, notificationId: Int, oneSignalData: String): PendingIntent {
        val data = try {
            JSONObject(oneSignalData)
        } catch (e: JSONException) {
            null
        }
        // Using notificationId as the request code keeps each notification's PendingIntent
        // separate. FLAG_UPDATE_CURRENT replaces the extras when an id is reused, and
        // FLAG_IMMUTABLE stops anyone receiving the PendingIntent from changing them.
        return PendingIntent.getActivity(
            context,
            notificationId,
            createOpenIntent(context, data?.pushedScenarioId(), data?.pushedDeviceId()),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The scenario wins over the device; with neither, the splash screen opens the main screen.
     */
    fun createOpenIntent(context: Context, scenarioId: String?, deviceUniqueId: String?): Intent {
        val intent = if (scenarioId != null) {
            SplashActivity.getScenarioIntent(context, scenarioId)
        } else {
            Intent(context, SplashActivity::class.java).apply {
                // A null unique id leaves the extra out entirely rather than storing null.
                deviceUniqueId?.let { putExtra("KEY_UNIQUE_ID", it) }
            }
        }
        // NEW_TASK is what lets a non-activity Context start this intent. CLEAR_TOP brings an
        // existing splash instance forward and closes what sits above it instead of stacking
        // another copy.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}

/**
 * optString gives an empty string for a missing key, so a missing key and an empty value both
 * become null.
 */
internal fun JSONObject.pushedScenarioId(): String? = optString(KEY_SCENARIO_ID).takeIf { it.isNotEmpty() }

/**
 * A sensor id is preferred, since a sensor shares its hub's endpoint id.
 */
internal fun JSONObject.pushedDeviceId(): String? =
    optString(KEY_SENSOR_ID).takeIf { it.isNotEmpty() } ?: optString(KEY_ENDPOINT_ID).takeIf { it.isNotEmpty() }
