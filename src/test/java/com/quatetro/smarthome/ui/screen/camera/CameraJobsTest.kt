/*
 * Tests the camera screens end to end over a LoggedInApp. Each test adjusts the back end's camera
 * record (firmware, cloud and SD files, position), logs in, opens a screen through Launcher's
 * intents, and waits for fragments and view-model states rather than for time. The firmware set in
 * init selects the newer CameraActivity, and tests of CameraVideoActivity lower it before opening.
 * requests() drains what the back end received, to check the stream commands sent, and tearDown
 * closes the app and clears the STUN property one test sets.
 */
package com.quatetro.smarthome.ui.screen.camera

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatetro.smarthome.R
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.quatetro.backend.CloudFile
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.smarthome.core.devices.CameraInteractor
import com.quatetro.smarthome.core.devices.OffsetDirection
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController
import com.quatetro.smarthome.ui.screen.record
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.camera.player.PlayerActivity
import com.quatetro.smarthome.ui.screen.camera.stream.StreamFragment
import com.quatetro.smarthome.ui.screen.camera.stream.controls.ControlsFragment
import com.quatetro.smarthome.ui.screen.camera.stream.preset.PresetsFragment
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoActivity
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerFragment
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageFragment
import kotlinx.android.synthetic.main.fragment_vlcvideo_player.*
import kotlinx.android.synthetic.main.fragment_camera_controls.*
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The camera screens, logged in against the back-end stand-in. Cameras with firmware newer than
 * 1.0.42 open the WebRTC screen (whose engine is a stand-in that shows no video); older ones open
 * the VLC screen.
 */
@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {

    private val app = LoggedInApp()
    /**
     * The back end's own record of the camera; tests change it before opening a screen and read it
     * afterwards to check what the app sent.
     */
    private val camera = app.backend.state.devices.getValue(CAMERA)

    init {
        // Set in init, before any login, so every test starts with the newer camera screen unless
        // it lowers the version.
        camera.firmwareVersion = "1.1.0"
    }

    @After
    fun tearDown() {
        app.close()
        // System properties are process-wide, so the one a test sets is cleared here, keeping it
        // from reaching later tests.
        System.clearProperty("quatetro.stun.host")
    }

    /**
     * Logs in within the call, so a test that changes the camera record must do so before calling
     * this.
     */
    private fun openCamera(records: Boolean = false, play: Boolean = false): CameraActivity =
        app.logIn().open(Launcher.DeviceDetails.getCameraIntent(app.app, app.device(CAMERA), records, play))

    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F {
        var fragment: F? = null
        // Searches nested child fragments as well, because the wanted fragment may sit inside
        // another, and waits until one is attached.
        app.awaitUntil("${F::class.java.simpleName} shown") { fragment = supportFragmentManager.all().filterIsInstance<F>().firstOrNull(); fragment != null }
        return fragment!!
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * A 1 ms timeout per take drains only what has already arrived; callers also use it just to
     * discard older requests.
     */
    private fun requests(): List<RecordedRequest> = generateSequence { app.backend.server.takeRequest(1, TimeUnit.MILLISECONDS) }.toList()

    @Test
    fun theLiveScreenShowsTheCameraOnline() {
        val stream = openCamera().fragment<StreamFragment>()

        // isOnline is read only once the device is in state, so an early empty state does not fail
        // the test.
        app.awaitUntil("camera shown") { stream.viewModel.currentState?.uiDevice != null }
        assertTrue(stream.viewModel.currentState!!.isOnline)
    }

    @Test
    fun theControlsTurnAndArmTheCamera() {
        val controls = openCamera().fragment<ControlsFragment>()
        // The interactor can be used only after the item holds one of the camera type.
        app.awaitUntil("controls ready") { controls.viewModel.currentState?.item?.deviceInteractor is CameraInteractor }

        (controls.viewModel.currentState!!.item.deviceInteractor as CameraInteractor).move(OffsetDirection.RIGHT)
        controls.cvArming.performClick()

        // The move is checked on the back end's record, where one step right is expected to leave
        // x at 150; the arming is checked on both the screen's state and the stored field.
        app.awaitUntil("camera turned") { camera.position["x"].asInt == 150 }
        app.awaitUntil("camera armed") { controls.viewModel.currentState?.item?.device?.armed == true }
        assertEquals("true", camera.fields.getValue("armed").value.asString)
    }

    @Test
    fun newPresetsAreListedWithTheAddTileEachWithItsPositionAndPicture() {
        val screen = openCamera()
        screen.findViewById<BottomNavigationView>(R.id.bnvCamera).selectedItemId = R.id.action_camera_presets
        val presets = screen.fragment<PresetsFragment>()
        app.awaitUntil("presets loaded") { presets.viewModel.currentState?.loading == false }

        // The first preset is made at the camera's seeded position; the position is then changed,
        // so the second preset gets its own.
        presets.viewModel.createPreset("Door", byteArrayOf(1, 2, 3))
        app.awaitUntil("preset listed") { presets.viewModel.currentState?.presets?.any { it.name == "Door" } == true }
        camera.position = JsonObject().apply { addProperty("x", 90); addProperty("y", 10) }
        presets.viewModel.createPreset("Window", byteArrayOf(4, 5))

        val list = screen.findViewById<RecyclerView>(R.id.rvCameraPresets)
        app.awaitUntil("both presets shown") { shownText(list, "Door") != null && shownText(list, "Window") != null }
        // Position 2 comes after both presets; scrolling there gets it bound, so its holder can be
        // found.
        list.scrollToPosition(2)
        app.awaitUntil("the add tile shown after them") { list.findViewHolderForAdapterPosition(2)?.itemView?.isShown == true }
        // The add tile has no name view, which tells it apart from a preset row.
        assertNull(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tvCameraPresetName))
        val (door, window) = listOf("Door", "Window").map { name -> presets.viewModel.currentState!!.presets.single { it.name == name } }
        // Door keeps the seeded 180, 45 and Window the 90, 10 set just before it was made, so each
        // preset stores the position current at its creation.
        assertEquals(listOf(180 to 45, 90 to 10), listOf(door.x to door.y, window.x to window.y))
        assertArrayEquals(byteArrayOf(1, 2, 3), app.backend.state.pictures[door.imagePath])
        assertArrayEquals(byteArrayOf(4, 5), app.backend.state.pictures[window.imagePath])
        // The preset list is also kept as text in the camera's cameraPresets field.
        assertTrue(camera.fields.getValue("cameraPresets").value.asString.contains("Window"))
    }

    @Test
    fun aCloudRecordIsListedAndDownloadedToThePhone() {
        // 2048 bytes counting up from 0; the check after the download compares only the file's
        // length.
        camera.cloudFiles += CloudFile(41, System.currentTimeMillis() - 60_000, "video/mp4", ByteArray(2048) { it.toByte() })
        val screen = openCamera(records = true)
        val records = screen.viewModel
        app.awaitUntil("cloud record listed") { records.currentState?.cloudSource?.records?.size == 1 }

        // The click starts the download; the wait ends once the record in state has a local file
        // path.
        records.onRecordClick(records.currentState!!.cloudSource.records.single())

        app.awaitUntil("record downloaded") { records.currentState?.cloudSource?.records?.single()?.localFilePath != null }
        assertEquals(2048L, File(records.currentState!!.cloudSource.records.single().localFilePath!!).length())
    }

    @Test
    fun theEventClipPlayerDownloadsTheClip() {
        camera.cloudFiles += CloudFile(42, System.currentTimeMillis() - 60_000, "video/mp4", ByteArray(1024) { 7 })
        val host = openCamera()
        // start only asks the host to launch the player; the started intent is then opened through
        // app, so close also ends that screen.
        PlayerActivity.start(host, CAMERA, "42", null, 1024L, System.currentTimeMillis(), 10L, SourceType.CLOUD)
        val player: PlayerActivity = app.open(org.robolectric.Shadows.shadowOf(host).nextStartedActivity)
        app.awaitUntil("player ready") { player.viewModel.currentState != null }

        player.viewModel.download()

        app.awaitUntil("clip downloaded") { player.viewModel.currentState?.record?.localFilePath != null }
        assertNotNull(player.viewModel.currentState!!.record.localFilePath)
    }

    @Test
    fun recordingWithoutAStreamIsRefused() {
        val controls = openCamera().fragment<ControlsFragment>()
        // Recorded before the call, so the refusal, which arrives within the call, is caught.
        val events = controls.streamController.getEvents().record()

        controls.streamController.startRecord()

        // No stream has been started, so the request fails at once and the controller stays out of
        // recording.
        assertEquals(listOf(StreamController.Event.SomethingWentWrong), events)
        assertFalse(controls.streamController.isRecording())
    }

    /**
     * The stream needs the phone's public address from a STUN server, and none answers here, so
     * the start fails and the live button comes back.
     */
    @Test
    fun theOldCameraScreensLiveButtonTriesToStartTheStream() {
        // Set before the screen opens, so the stream start reads this host.
        System.setProperty("quatetro.stun.host", "127.0.0.1")
        // 1.0.42 and older opens CameraVideoActivity with the VLC player.
        camera.firmwareVersion = "1.0.40"
        val screen: CameraVideoActivity = app.logIn().open(Launcher.DeviceDetails.getCameraIntent(app.app, app.device(CAMERA)))
        val player = screen.fragment<VLCVideoPlayerFragment>()
        val shown = mutableListOf<VLCVideoPlayerViewModel.State>()
        // observeForever keeps every state, not only the last, so the sequence from progress to
        // live button can be checked.
        player.viewModel.getStateLiveData().observeForever { shown += it }

        player.dsVideoPlayerStatus.performClick()

        // Only the states after the first one showing progress count, so a live button shown
        // before the click does not end the wait.
        app.awaitUntil("stream start failed") { shown.dropWhile { !it.showProgress }.any { it.showLiveButton } }
        // After the failed start, the app asks the camera to stop all its P2P streams, read here
        // from the commandType query parameter.
        assertTrue(requests().any { it.requestUrl?.queryParameter("commandType") == "STOP_P2P_STREAMS_ALL" })
    }

    @Test
    fun theOldCameraScreensRecordsPageListsTheSdRecordsByDay() {
        camera.firmwareVersion = "1.0.42"
        // Two SD files on different days, which the list is expected to show as one row per day.
        camera.sdFiles += listOf("sd/2024-03-01/12-00-00_1.mp4", "sd/2024-03-02/12-30-00_2.mp4")
        val screen: CameraVideoActivity = app.logIn().open(Launcher.DeviceDetails.getCameraIntent(app.app, app.device(CAMERA)))

        screen.findViewById<BottomNavigationView>(R.id.bnCameraVideoNavi).selectedItemId = R.id.action_camera_records

        val list = screen.fragment<RecordsPageFragment>().requireView().findViewById<RecyclerView>(R.id.rvFragmentPageRecordsContent)
        app.awaitUntil("SD records listed") { shownText(list, "2 March") != null }
        assertNotNull(shownText(list, "1 March"))
        // Two children: one row for each day's file.
        assertEquals(2, list.childCount)
    }

    @Test
    fun leavingTheOldCameraScreenStopsTheCamerasStreams() {
        camera.firmwareVersion = "1.0.40"
        // Built directly rather than through app.open so the test drives the teardown itself and
        // close does not destroy it again; logIn runs before device reads the stored camera.
        val screen = Robolectric.buildActivity(CameraVideoActivity::class.java, Launcher.DeviceDetails.getCameraIntent(app.app, app.logIn().device(CAMERA))).setup()
        app.awaitUntil("camera shown") { screen.get().viewModel.currentState != null }
        // Drains the requests sent while opening, so only those caused by leaving count.
        requests()

        // finish, then the lifecycle down to destroy, as when the user leaves the screen for good.
        screen.get().finish()
        screen.pause().stop().destroy()

        app.awaitUntil("streams stopped") { requests().any { it.requestUrl?.queryParameter("commandType") == "STOP_P2P_STREAMS_ALL" } }
    }

    companion object {
        /**
         * The camera's endpoint id, used both as the key into the back end's devices and as the
         * unique id the app stores it under.
         */
        const val CAMERA = "endpoint-camera"
    }
}
