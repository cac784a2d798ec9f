package com.quatetro.smarthome.ui.screen.provision

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.quatetro.backend.BackendDevice
import com.quatetro.backend.BackendRoom
import com.quatetro.backend.BackendState
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.calls
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.ConfigureNewDevicesFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.DeviceAddedBox
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.devicenotfound.DeviceNotFoundFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset.FactoryResetFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter.WrongRouterConnectedFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.QRCaptureManager
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrActivity
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessBoxFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigFragment
import com.quatetro.smarthome.ui.screen.provision.flows.iotrouter.IoTRouterFlowActivity
import com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi.QuatetroWifiFlowActivity
import com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi.TuyaWifiFlowActivity
import com.quatetro.smarthome.ui.screen.sheets.RoomsBottomSheet
import com.quatetro.smarthome.ui.screen.record
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import org.jetbrains.anko.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/**
 * The add-device flows (LinearFlowActivity and its boxes) against the back-end stand-in. The phone
 * is on the home Wi-Fi, with location allowed; the devices' own networks and their local :8080 are
 * outside the project: the test joins a network when the app asks Android to, and nothing answers
 * on the device's address. The camera (its QR code), the router (up to its :8080), the IR hub (up
 * to the EZ-mode broadcast), the new device's name and room, and the error pages (already in this
 * account; in another account; wrong router; not found, with its factory-reset link).
 */
@RunWith(RobolectricTestRunner::class)
class ProvisionJobsTest {

    private val app = LoggedInApp()
    private val state = app.backend.state
    private val wifiManager = app.app.getSystemService(WifiManager::class.java)

    @Before
    fun phoneOnTheHomeWifiWithLocationAllowed() {
        shadowOf(app.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        @Suppress("DEPRECATION")
        wifiManager.isWifiEnabled = true
        // The home Wi-Fi is in range, as a scan lists it
        shadowOf(wifiManager).setScanResults(listOf(ScanResult().apply { SSID = HOME_WIFI; capabilities = "[WPA2-PSK-CCMP]" }))
        join(HOME_WIFI, networkId = 1)
    }

    @After
    fun tearDown() = app.close()

    /** Android has joined [ssid] and tells the apps so. */
    private fun join(ssid: String, networkId: Int) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setNetworkId(networkId)
        shadowOf(info).setFrequency(2412)
        shadowOf(wifiManager).setConnectionInfo(info)
        val network = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        app.app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network))
    }

    private fun <A : LinearFlowActivity> A.fragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.flFlowContainer)

    private fun <A : LinearFlowActivity> A.text(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    private fun <A : LinearFlowActivity> A.click(id: Int) = requireViewById<View>(id).performClick()

    /** The camera reads [text] off a QR code: the scanner hands the decoded text to the screen. */
    private fun ScanQrActivity.scan(text: String) =
        (ScanQrActivity::class.java.getDeclaredField("capture").apply { isAccessible = true }.get(this) as QRCaptureManager).callback(text)

    /** The device's data typed in by hand (the first box), as printed on it. */
    /** Logs in and opens the flow that adds a motion camera. */
    private fun openCameraFlow(): QuatetroWifiFlowActivity {
        app.logIn()
        return app.open(QuatetroWifiFlowActivity.getIntent(app.app, DeviceType.MotionCamera, false))
    }

    private fun LinearFlowActivity.enterDeviceData(deviceId: String, password: String) {
        app.awaitUntil("device data asked for") { findViewById<View>(R.id.btnEneterManual)?.isShown == true }
        click(R.id.btnEneterManual)
        app.idle()
        text(R.id.etEnterDataManualDeviceId, deviceId)
        text(R.id.etEnterDataManualPassword, password)
        click(R.id.btnEnterDataConnect)
    }

    /** The home Wi-Fi's password, on the step that shows the network the phone is on. */
    private fun LinearFlowActivity.enterHomeWifiPassword() {
        app.awaitUntil("home Wi-Fi shown") { (fragment() as? WifiConfigFragment)?.viewModel?.currentState?.connectedWifiName == HOME_WIFI }
        text(R.id.etWifiNetworkPassword, HOME_WIFI_PASSWORD)
        click(R.id.btConnectToWifiNext)
    }

    @Test
    fun aCameraIsProvisionedOverItsOwnWifiAndShowsAsAdded() {
        val flow = openCameraFlow()

        flow.enterDeviceData(CAMERA, BackendState.SEED_DEVICE_PASSWORD)
        flow.enterHomeWifiPassword()
        // The app asks Android to join the camera's own network, then sends it the home Wi-Fi
        app.awaitUntil("camera's network asked for") { shadowOf(wifiManager).lastEnabledNetwork != null }
        join(CAMERA, shadowOf(wifiManager).lastEnabledNetwork.first)

        waitUntil(40_000) { flow.fragment() is ConfigureNewDevicesFragment && "PEIFC01" in visibleTexts(flow) }
        val camera = state.devices.values.single { it.deviceId == CAMERA }
        assertEquals(state.locations.keys.first(), camera.locationId)
        assertTrue(app.backend.server.calls().contains("POST /apif/api/v1/commands"))
        // The camera's network is forgotten once it has the home Wi-Fi
        assertTrue(wifiManager.configuredNetworks.none { it.SSID == "\"$CAMERA\"" })
    }

    @Test
    fun theRouterGetsItsTokenButItsLocalAddressDoesNotAnswer() {
        state.devicesAwaitingProvision[ROUTER] = "PEJIR"
        state.devicePasswords[ROUTER] = "router02"
        // The router, as DHCP names it, is this machine, where nothing listens on :8080
        shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply { serverAddress = 0x0100007F })
        app.logIn()
        val flow = app.open<IoTRouterFlowActivity>(Intent(app.app, IoTRouterFlowActivity::class.java))

        flow.enterDeviceData(ROUTER, "router02")

        // The router would take the token on its :8080; nothing is there, so the app says the
        // phone is on the wrong router
        app.awaitUntil("wrong router shown") { flow.fragment() is WrongRouterConnectedFragment }
        assertTrue("POST /apif/api/v1/tokens" in app.backend.server.calls())
    }

    @Test
    fun anIrHubGetsTheWifiOverEzModeAndTheAppWaitsForIt() {
        app.logIn()
        val flow = app.open<TuyaWifiFlowActivity>(TuyaWifiFlowActivity.getLaunchIntent(app.app, DeviceType.RedAtom))

        flow.enterHomeWifiPassword()
        app.awaitUntil("reset instructions shown") { flow.findViewById<View>(R.id.btnNext)?.isShown == true }
        flow.click(R.id.btnNext)

        // The EZ-mode broadcast has no device to hear it: the countdown runs
        app.awaitUntil("countdown running") {
            ((flow.fragment() as? ProvisionProcessBoxFragment)?.viewModel?.currentState?.currentStep ?: 0) > 1
        }
        assertTrue("POST /apif/api/v1/tuya/token" in app.backend.server.calls())
    }

    @Test
    fun theAddedDeviceIsNamedAndPutInARoom() {
        val kitchen = BackendRoom("room-kitchen", state.locations.keys.first(), "Kitchen", null).also { state.rooms[it.id] = it }
        val flow = openCameraFlow()
        // The box a flow ends in, for the camera that has just joined
        flow.supportFragmentManager.beginTransaction()
            .replace(R.id.flFlowContainer, DeviceAddedBox(true).getFlowFragment(bundleOf("new_devices_ids" to arrayListOf("PEIRC01-0001"))))
            .commitNow()
        app.awaitUntil("camera shown") { "Camera" in visibleTexts(flow) }

        flow.text(R.id.etAddedDeviceCameraName, "Porch")
        flow.requireViewById<View>(R.id.ctcRoom).findViewById<View>(R.id.llCaptionTextCellViewRoot).performClick()
        // The sheet lists the rooms once it has read them
        app.awaitUntil("rooms sheet opened") { ShadowDialog.getShownDialogs().any { it is RoomsBottomSheet && it.isShowing } }
        val rooms = ShadowDialog.getShownDialogs().last { it is RoomsBottomSheet }.window!!.decorView
        app.awaitUntil("rooms listed") { shownText(rooms, "Kitchen") != null }
        tapText(rooms, "Kitchen")
        // Done answers once the app has looked for the device's hazard settings
        app.awaitUntil("Done ready") { (flow.fragment() as ConfigureNewDevicesFragment).viewModel.currentState?.buttonProgress == false }
        flow.requireViewById<View>(R.id.btAddedDeviceDone).findViewById<View>(R.id.btnDone).performClick()

        app.awaitUntil("main opened") { shadowOf(flow).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(flow).nextStartedActivity.component?.className)
        val camera = state.devices.getValue("endpoint-camera")
        assertEquals("Porch", camera.name)
        assertEquals(listOf(camera.endpoint), kitchen.endpointIds)
    }

    @Test
    fun aDeviceAlreadyInThisAccountIsDisconnectedAndTheFlowGoesOn() {
        val flow = openCameraFlow()
        flow.enterDeviceData("PEIRC01-0001", "camera01")
        flow.enterHomeWifiPassword()

        app.awaitUntil("already connected shown") { flow.fragment() is DeviceAlreadyConnectedFragment }
        assertTrue(visibleTexts(flow).contains("Camera is already connected to your account"))
        tapText(flow.window.decorView, "Disconnect")

        // Back on the Wi-Fi step, with the camera gone from the account
        app.awaitUntil("Wi-Fi step shown") { flow.fragment() is WifiConfigFragment }
        assertTrue(state.devices.values.none { it.deviceId == "PEIRC01-0001" })
        // The home Wi-Fi's password is filled in again, and is not kept as typed
        app.awaitUntil("password filled in") { flow.requireViewById<EditText>(R.id.etWifiNetworkPassword).text.toString() == HOME_WIFI_PASSWORD }
        val kept = app.app.getSharedPreferences("QuatetroAppPreferences", Context.MODE_PRIVATE).getString(HOME_WIFI, null)
        assertTrue(kept, kept != null && kept != HOME_WIFI_PASSWORD)
    }

    @Test
    fun aDeviceInAnotherAccountIsAskedForFromItsOwner() {
        state.devices["endpoint-theirs"] = BackendDevice("endpoint-theirs", CAMERA, "another-user", "Their camera", "PEIFC01", null)
        val flow = openCameraFlow()
        flow.enterDeviceData(CAMERA, BackendState.SEED_DEVICE_PASSWORD)
        flow.enterHomeWifiPassword()

        app.awaitUntil("another account shown") { "The device is connected to another account" in visibleTexts(flow) }
        tapText(flow.window.decorView, "Send request")

        // The owner is asked to give the device up, and the app says so
        app.awaitUntil("request sent shown") { "We sent your request to the owner" in visibleTexts(flow) }
        assertTrue("POST /apif/api/v1/devices/$CAMERA/deactivate" in app.backend.server.calls())
    }

    @Test
    fun aScannedCodeWithoutItsModelKeyIsRefusedAndTheFullCodeIsTaken() {
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA)
        val flow = openCameraFlow()
        app.awaitUntil("device data asked for") { flow.findViewById<View>(R.id.btnScanQRCode)?.isShown == true }
        flow.click(R.id.btnScanQRCode)
        app.awaitUntil("scanner opened") { shadowOf(flow).peekNextStartedActivity() != null }
        val scan = shadowOf(flow).nextStartedActivity
        val scanner = app.open<ScanQrActivity>(scan)
        val events = scanner.viewModel.eventsObservable.record()

        // The code lacks K, the model
        scanner.scan("WIFI:S:$CAMERA;P:${BackendState.SEED_DEVICE_PASSWORD};T:WPA;D:$CAMERA;H:false;N:SN42")
        app.awaitUntil("code read") { events.isNotEmpty() }
        assertEquals(listOf(ScanQrViewModel.Event.DeviceDataParsedFailed), events)

        scanner.scan("WIFI:S:$CAMERA;P:${BackendState.SEED_DEVICE_PASSWORD};T:WPA;D:$CAMERA;H:false;K:PEIFC01;N:SN42")
        app.awaitUntil("code taken") { scanner.isFinishing }
        // The flow takes the code and goes on to the home Wi-Fi
        shadowOf(flow).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
        app.awaitUntil("Wi-Fi step shown") { flow.fragment() is WifiConfigFragment }
    }

    @Test
    fun theNotFoundPagesFactoryResetLinkOpensTheFactoryResetPage() {
        val flow = openCameraFlow()
        flow.enterDeviceData(CAMERA, BackendState.SEED_DEVICE_PASSWORD)
        flow.enterHomeWifiPassword()
        // The camera's network never shows up, and the app stops waiting for it after 90 s
        app.awaitUntil("camera's network asked for") { shadowOf(wifiManager).lastEnabledNetwork != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))

        app.awaitUntil("not-found page shown") { flow.fragment() is DeviceNotFoundFragment && shownText(flow.window.decorView, FACTORY_RESET_HINT) != null }
        val hint = shownText(flow.window.decorView, FACTORY_RESET_HINT)!!
        val links = SpannableString(hint.text).getSpans(0, hint.length(), ClickableSpan::class.java)
        assertEquals("links in the hint", 1, links.size)
        // A tap on the link's words runs its span
        links.single().onClick(hint)

        app.awaitUntil("factory reset shown") { flow.fragment() is FactoryResetFragment }
    }

    private companion object {
        const val HOME_WIFI = "HomeWiFi"
        const val HOME_WIFI_PASSWORD = "home-pass"
        const val CAMERA = "PEIFC01-0002"
        const val ROUTER = "PEJIR-0002"
        const val FACTORY_RESET_HINT = "If it still does not answer, do a factory reset of the device."
    }
}
