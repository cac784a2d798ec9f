/*
 * Sets up a hub in the back end whose first sensor in range has just paired, and adds a Kitchen
 * room in the hub's location. The test opens DevicesAddedActivity for that sensor, renames it,
 * picks Kitchen from the room dialog and presses done. It then checks that MainActivity is started
 * and that the back end's sensor and room were updated. The app and the back end are stopped after
 * the test.
 */
package com.quatetro.smarthome.ui.screen.pairing.add

import android.view.View
import android.widget.EditText
import com.quatetro.backend.BackendRoom
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A newly paired sensor is named and put in a room, then the app returns to Main. */
@RunWith(RobolectricTestRunner::class)
class DevicesAddedActivityTest {

    // The door sensor has just paired with the hub (it counts as in the hub's room until it is put in another).
    private val backend = BackendStandIn().start()
    private val hub = backend.state.devices.getValue("endpoint-hub")
    /**
     * removeAt(0) takes the first sensor out of the in-range list and adds it to the hub's sensors
     * under its own ID.
     */
    private val door = hub.sensorsInRange.removeAt(0).also { hub.sensors[it.id] = it }
    /**
     * Kitchen is added to the hub's location so that the room picker has a second room to offer.
     * The !! requires the hub to have a location.
     */
    private val kitchen = BackendRoom("room-kitchen", hub.locationId!!, "Kitchen", null).also { backend.state.rooms[it.id] = it }

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun theNewSensorIsNamedAndPutInARoom() {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        // Only the door sensor's ID is passed in the first list, together with the hub's endpoint.
        DevicesAddedActivity.start(main, listOf(door.id), emptyList(), hub.endpoint)
        val added = Robolectric.buildActivity(DevicesAddedActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { shownText(added.window.decorView, "Door sensor") != null }

        added.requireViewById<EditText>(R.id.etAddedDeviceCameraName).setText("Front door")
        // The room cell takes its clicks on its inner row.
        added.requireViewById<View>(R.id.llCaptionTextCellViewRoot).performClick()
        // The room picker opens as a dialog, which is taken as the latest one shown.
        val rooms = ShadowDialog.getLatestDialog()
        waitUntil { shownText(rooms.window!!.decorView, "Kitchen") != null }
        tapText(rooms.window!!.decorView, "Kitchen")
        added.requireViewById<View>(R.id.btAddedDeviceDone).performClick()

        waitUntil { shadowOf(added).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(added).nextStartedActivity.component?.className)
        // door is the object placed in the hub's sensor map, so the rename is read from it.
        assertEquals("Front door", door.name)
        // The Kitchen room must hold exactly one entry: the hub's endpoint paired with the door
        // sensor's ID.
        assertEquals(listOf(hub.endpoint to door.id), kitchen.sensorIds.toList())
    }
}
