package com.quatetro.smarthome.ui.screen.main.rooms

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J17 and J19: the rooms tab lists the rooms; a room opens with its own devices. */
@RunWith(RobolectricTestRunner::class)
class RoomsNewFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun aRoomOpensWithItsDevices() {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        main.requireViewById<BottomNavigationView>(R.id.bnMainNavi).selectedItemId = R.id.action_main_rooms
        waitUntil { "Living room" in visibleTexts(main) }

        tapText(main.window.decorView, "Living room")
        val intent = shadowOf(main).nextStartedActivity
        val room = Robolectric.buildActivity(RoomDetailsActivity::class.java, intent).setup().get()

        waitUntil { visibleTexts(room).containsAll(listOf("Living room", "Hub", "Camera")) }
        assertFalse("Router" in visibleTexts(room))
    }
}
