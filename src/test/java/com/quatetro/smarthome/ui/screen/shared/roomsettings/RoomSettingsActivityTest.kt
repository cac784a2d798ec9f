package com.quatetro.smarthome.ui.screen.shared.roomsettings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.pickedPicture
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A room's settings screen takes a new picture and a new name for the room, which is then deleted. */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    /**
     * Kotlin runs initializers in textual order, so this still runs after backend is started;
     * single() fails unless exactly one room is seeded.
     */
    private val room = backend.state.rooms.values.single()

    private fun openLivingRoomSettings(): RoomSettingsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        // Launcher starts the screen on main; the intent is taken from main's shadow and built
        // into a real activity.
        Launcher.launchRoomSettingsActivity(main, room.id)
        val settings = Robolectric.buildActivity(RoomSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The room's name on screen shows its data has loaded before any tap.
        waitUntil { shownText(settings.window.decorView, "Living room") != null }
        return settings
    }

    @Test
    fun aRoomGetsANewPicture() {
        val settings = openLivingRoomSettings()

        settings.requireViewById<View>(R.id.ivLocation).performClick()
        val pick = shadowOf(settings).nextStartedActivityForResult
        // receiveResult delivers the picker's answer to the settings screen as if the picker had
        // returned pickedPicture's URI.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pickedPicture("room.png")))

        // imageUrl is set only once the upload and the room update reach the back end; the stored
        // picture must hold bytes.
        waitUntil { room.imageUrl != null }
        assertTrue(backend.state.pictures.getValue(room.imageUrl!!).isNotEmpty())
        // The screen's state must reach Edit with the same id, name and new URL, plus a device
        // count of 2.
        waitUntil { settings.viewModel.currentState == RoomSettingsViewModel.State.Edit(room.id, "Living room", room.imageUrl, 2) }
    }

    @Test
    fun aRenamedRoomIsThenDeleted() {
        val settings = openLivingRoomSettings()

        settings.requireViewById<View>(R.id.renameRoomView).performClick()
        // The rename click has just shown this dialog, so it is the latest one.
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.etName).setText("Lounge")
        rename.findViewById<Button>(R.id.btnRename).performClick()
        // The test waits for the shown name and for loading to end, so the back end's name is read
        // after the request completes.
        waitUntil { shownText(settings.window.decorView, "Lounge") != null && !settings.viewModel.currentStateNotNull.loading }
        assertEquals("Lounge", room.name)

        settings.requireViewById<View>(R.id.deleteRoomView).performClick()
        // The delete click shows a confirmation dialog; deletion happens only once btnDelete in
        // that dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnDelete).performClick()

        // The screen finishes after deletion, and the back end then holds no rooms.
        waitUntil { settings.isFinishing }
        assertTrue(backend.state.rooms.isEmpty())
    }
}
