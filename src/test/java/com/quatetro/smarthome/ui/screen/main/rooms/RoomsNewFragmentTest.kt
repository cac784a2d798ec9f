/*
 * Opens the main screen's rooms tab, after logging in through the app, against the rooms and
 * devices seeded in the BackendStandIn. One test taps a room and builds RoomDetailsActivity from
 * the intent that tap starts, then checks which devices it lists. The other test arms the room
 * from the tab's switch and checks both the count shown and the back end's room. The app and the
 * back end are stopped after every test.
 */
package com.quatetro.smarthome.ui.screen.main.rooms

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsActivity
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rooms tab lists the rooms; a room opens with its own devices. A room is
 * armed from its switch (the flag armRoomsEnable is on in res default_feature_flags as shipped).
 */
@RunWith(RobolectricTestRunner::class)
class RoomsNewFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    private fun openRooms(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        // Setting the selected item switches tabs as a tap would. The wait for "Living room" means
        // the rooms have loaded before any test goes on.
        main.requireViewById<BottomNavigationView>(R.id.bnMainNavi).selectedItemId = R.id.action_main_rooms
        waitUntil { "Living room" in visibleTexts(main) }
        return main
    }

    @Test
    fun aRoomOpensWithItsDevices() {
        val main = openRooms()

        tapText(main.window.decorView, "Living room")
        val intent = shadowOf(main).nextStartedActivity
        // Robolectric only records started activities, so the room screen is built from the
        // captured intent.
        val room = Robolectric.buildActivity(RoomDetailsActivity::class.java, intent).setup().get()

        waitUntil { visibleTexts(room).containsAll(listOf("Living room", "Hub", "Camera")) }
        // Router must not appear, which shows the room lists only its own devices.
        assertFalse("Router" in visibleTexts(room))
    }

    @Test
    fun aRoomIsArmedFromItsSwitch() {
        val main = openRooms()
        // The unarmed starting text is checked first, so the later count cannot be left over from
        // before.
        assertTrue("No device armed" in visibleTexts(main))

        main.requireViewById<View>(R.id.armedView).performClick()

        // The room and what it can arm there (the camera and the hub's motion sensor) are armed.
        waitUntil { "Armed (2/2)" in visibleTexts(main) }
        assertTrue(main.requireViewById<SwitchCompat>(R.id.swAction).isChecked)
        // single also asserts that the back end holds exactly one room.
        assertTrue(backend.state.rooms.values.single().armed)
    }
}
