/*
 * Writes one alarm event for the first home into the back end's events, then opens the main screen
 * and waits until the bell's counter shows 1. It clicks the bell and builds the inbox from the
 * intent that click starts. In the inbox it taps the alarm to check that SensorDetailsActivity is
 * started, then clears all and waits for the empty view. The app and the back end are stopped
 * after the test.
 */
package com.quatetro.smarthome.ui.screen.notification

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bell opens the notification inbox with the home's alarms; an alarm opens its device;
 * "clear all" empties the inbox.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {

    // The armed motion sensor raised an alarm while no one was looking.
    private val backend = BackendStandIn().start().apply {
        val home = state.locations.values.first()
        state.events += JsonObject().apply {
            // The event carries the home's own ID and name, so it counts among that home's alarms.
            addProperty("locationId", home.id)
            addProperty("locationName", home.name)
            addProperty("severity", "alarm")
            // The timestamp is sixty seconds before the test runs, so the alarm lies in the recent
            // past.
            addProperty("timestamp", System.currentTimeMillis() - 60_000)
            addProperty("value", "1")
            addProperty("model", "PECMS01")
            // The nested sensor's name, "Motion sensor", is the text the inbox is expected to show
            // and the test taps.
            add("sensor", JsonObject().apply { addProperty("id", "00124b0000000001"); addProperty("name", "Motion sensor"); addProperty("model", "PECMS01") })
            addProperty("timeSeriesName", "events")
            addProperty("endpointId", "endpoint-hub")
            addProperty("endpointName", "Hub")
            addProperty("deviceId", "PEACG01-0001")
        }
    }

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun theBellOpensTheAlarmsOneOpensItsDeviceAndClearAllEmptiesTheInbox() {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        // findViewById may return null before the counter is inflated. The ?.let with == true
        // turns that case into false, so the wait goes on.
        waitUntil { main.findViewById<TextView>(R.id.tv_counter)?.let { it.isShown && it.text == "1" } == true }
        var bell = main.requireViewById<View>(R.id.tv_counter)
        // The counter label is not clickable itself, so the loop climbs its parents to the first
        // clickable view and clicks that.
        while (!bell.isClickable) bell = bell.parent as View
        bell.performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NotificationsActivity::class.java.name, intent.component?.className)
        val inbox = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()
        waitUntil { "Motion sensor" in visibleTexts(inbox) }
        tapText(inbox.window.decorView, "Motion sensor")
        // peek waits for the start without consuming it, and the next line takes it.
        waitUntil { shadowOf(inbox).peekNextStartedActivity() != null }
        assertEquals(SensorDetailsActivity::class.java.name, shadowOf(inbox).nextStartedActivity.component?.className)

        inbox.requireViewById<View>(R.id.btnClearAll).performClick()
        // Clear all must both remove the alarm's row and show the empty view.
        waitUntil { "Motion sensor" !in visibleTexts(inbox) && inbox.requireViewById<View>(R.id.llEmptyView).isShown }
    }
}
