/*
 * Checks the devices tab of the main screen under Robolectric, against a BackendStandIn started
 * per test and stopped after the app in tearDown. Each test opens MainActivity with the intent
 * from logInThroughTheApp and waits until the five seeded device names show. It then acts through
 * tiles, sheets, the toolbar or the fragment's view model. Where a test needs a new device, a
 * sounding siren or a refused request, it changes the back-end state directly. waitUntil then
 * polls until the back-end fields and the views reflect the change.
 */
package com.quatetro.smarthome.ui.screen.main.device

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonPrimitive
import com.quatetro.backend.BackendDevice
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.backend.FieldValue
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.device.SirenOverlayView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemFullView
import com.quatetro.smarthome.ui.screen.allViews
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.provision.type.SelectDeviceTypeActivity
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The devices tab of the main screen against the back-end stand-in: its
 * tiles, their actions sheets and the toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class DevicesFragmentTest {

    /**
     * Started as the instance is built; JUnit makes one instance per test, so each test has its
     * own back end.
     */
    private val backend = BackendStandIn().start()
    private val router = backend.state.devices.getValue("endpoint-router")
    private val motionSensor = backend.state.devices.getValue("endpoint-hub").sensors.getValue("00124b0000000001")

    @After
    fun tearDown() {
        // The app is stopped before the back end it talks to.
        stopTheApp()
        backend.stop()
    }

    private fun openDevices(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        // Waits for all five seeded names, so every test starts with a fully loaded list.
        waitUntil { visibleTexts(main).containsAll(listOf("Hub", "Motion sensor", "Power plug", "Camera", "Router")) }
        return main
    }

    /**
     * single() fails unless exactly one DevicesFragment is attached.
     */
    private val MainActivity.devices get() = supportFragmentManager.fragments.filterIsInstance<DevicesFragment>().single()

    /** The names on the device tiles, in list order. */
    private fun MainActivity.tileNames() = requireViewById<RecyclerView>(R.id.rvDevices).allViews()
        .filter { it is DeviceItemFullView || it is DeviceItemCompactView }
        .map { it.findViewById<TextView>(R.id.tvItemName).text.toString() }.toList()

    /** The tile that shows [name]. */
    private fun MainActivity.tile(name: String): View = requireViewById<RecyclerView>(R.id.rvDevices).allViews()
        .first { (it is DeviceItemFullView || it is DeviceItemCompactView) && it.findViewById<TextView>(R.id.tvItemName).text == name }

    @Test
    fun pullingToRefreshShowsADeviceAddedSince() {
        val main = openDevices()
        // Added after the list has loaded, in the router's location, so only a refresh can bring
        // it in.
        backend.state.devices["endpoint-garage"] = BackendDevice("endpoint-garage", "PEACG01-0002", BackendState.SEED_UID, "Garage hub", "PEACG01", router.locationId)

        // The swipe gesture hands over to the view model the screen holds.
        main.devices.viewModel.refresh()

        waitUntil { "Garage hub" in visibleTexts(main) }
        // The refresh must also end, with the spinner stopped.
        waitUntil { !main.requireViewById<SwipeRefreshLayout>(R.id.swDevicesRefresh).isRefreshing }
    }

    @Test
    fun sortingByNameOrdersTheTilesAndTheCompactViewIsKept() {
        val main = openDevices()

        main.requireViewById<View>(R.id.llSettings).performClick()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.sorting_name))
        // The first pick of name sorting gives descending order, Router first and Camera last.
        val descending = listOf("Router", "Power plug", "Motion sensor", "Hub", "Camera")
        waitUntil { main.tileNames() == descending }
        assertEquals(main.getString(R.string.sorting_name), main.requireViewById<TextView>(R.id.tvSortType).text)
        // Picking the same order again turns it round.
        main.requireViewById<View>(R.id.llSettings).performClick()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.sorting_name))
        waitUntil { main.tileNames() == descending.reversed() }

        // The compact toggle must keep the reversed name order, and the view model must record
        // compactView.
        main.requireViewById<View>(R.id.ivCompactView).performClick()
        waitUntil { main.requireViewById<RecyclerView>(R.id.rvDevices).allViews().any { it is DeviceItemCompactView } }
        assertEquals(descending.reversed(), main.tileNames())
        assertTrue(main.devices.viewModel.currentState!!.compactView)
    }

    @Test
    fun theTilesActionsSheetArmsTheSensor() {
        val main = openDevices()

        main.tile("Motion sensor").findViewById<View>(R.id.ivMenu).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        tapText(sheet.window!!.decorView, main.getString(R.string.deviceslist_arming_mode))

        // The sheet's arming action must reach the back end as armed "true".
        waitUntil { motionSensor.fields["armed"]?.value?.asString == "true" }
        // The arming row comes first; its switch shows again, on, once the sensor reports it.
        val armSwitch = sheet.window!!.decorView.findViewById<SwitchCompat>(R.id.swAction)
        waitUntil { armSwitch.isShown && armSwitch.isChecked }
    }

    @Test
    fun aHubUpdatingItsFirmwareTellsSoInsteadOfOpeningItsDetails() {
        // The hub is marked as updating, with a timestamp of now, before the screen opens.
        backend.state.devices.getValue("endpoint-hub").apply { otaUpdating = true; otaUpdatingTs = System.currentTimeMillis() }
        val main = openDevices()
        val tile = main.tile("Hub")
        waitUntil { shownText(tile, main.getString(R.string.common_device_firmware_updating)) != null }

        // Tapping the tile's device view must show the gateway firmware message instead of opening
        // details.
        tile.findViewById<View>(R.id.dvDevice).performClick()

        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        waitUntil { shownText(sheet, main.getString(R.string.common_device_firmware_updating_gateway)) != null }
        // Null means no activity was started.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** The router's siren sounds; its tile's overlay opens the siren sheet. */
    private fun openTheSirenSheet(main: MainActivity): Pair<SirenOverlayView, Dialog> {
        // single() requires exactly one siren overlay inside the router's tile.
        val overlay = main.tile("Router").allViews().filterIsInstance<SirenOverlayView>().single()
        waitUntil { overlay.isShown }
        tapText(overlay, main.getString(R.string.router_siren_warning_more))
        return overlay to ShadowDialog.getLatestDialog()
    }

    @Test
    fun aSoundingSirenIsStoppedFromTheRoutersTile() {
        // sirenValue "true" before opening makes the router's overlay show.
        router.fields["sirenValue"] = FieldValue(JsonPrimitive("true"), System.currentTimeMillis())
        val (overlay, sheet) = openTheSirenSheet(openDevices())

        sheet.window!!.decorView.findViewById<View>(R.id.btnStop).performClick()

        waitUntil { router.fields["sirenValue"]?.value?.asString == "false" }
        // Stopping must clear the field and also hide the overlay and close the sheet.
        waitUntil { !overlay.isShown && !sheet.isShowing }
    }

    @Test
    fun aStopTheBackEndRefusesLeavesTheSirenSheetOpenAndSaysSo() {
        router.fields["sirenValue"] = FieldValue(JsonPrimitive("true"), System.currentTimeMillis())
        val main = openDevices()
        val (overlay, sheet) = openTheSirenSheet(main)
        // The router is marked DELETED only after the sheet is open, so the stop request is
        // refused while the sheet is showing.
        router.status = "DELETED"

        sheet.window!!.decorView.findViewById<View>(R.id.btnStop).performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.common_error_something_went_wrong) }
        // After the refusal both the sheet and the overlay stay up.
        assertTrue(sheet.isShowing && overlay.isShown)
    }

    @Test
    fun thePlusOpensTheChoiceOfWhatToAdd() {
        val main = openDevices()

        shadowOf(main).clickMenuItem(R.id.action_add_device)

        // The add menu item must start the device type choice, compared by class name.
        assertEquals(SelectDeviceTypeActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
