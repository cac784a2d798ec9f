/*
 * Walks the add-remote screens for an IR hub: category, brand, then a TV layout tried with a key
 * and accepted with select. The hub is put in the back-end state when the test is built, and each
 * test logs in through the app. The category screen is opened through Launcher with the hub's
 * device id. Each next screen is opened from the intent its predecessor started, and every step
 * waits for the view model or the text it needs. The results are read from the hub's sensors in
 * the back-end state, from the recorded back-end calls, or from the dialog shown.
 */
package com.quatetro.smarthome.ui.screen.redatom

import android.view.View
import com.quatetro.backend.BackendDevice
import com.quatetro.backend.BackendState
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.calls
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedActivity
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandActivity
import com.quatetro.smarthome.ui.screen.redatom.category.SelectCategoryActivity
import com.quatetro.smarthome.ui.screen.redatom.detail.TvDetailsActivity
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.tapText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A TV remote is added to the IR hub: the category, then the brand, then a layout tried with
 * a key, and "works" creates the remote, which the hub reports as paired; a remote the hub already
 * has is told as already paired.
 */
@RunWith(RobolectricTestRunner::class)
class SelectCategoryActivityTest {

    private val app = LoggedInApp()
    private val state = app.backend.state

    /**
     * Registered with the seeded user and first location before login, so the account lists the
     * hub.
     */
    private val hub = BackendDevice("endpoint-ir-hub", "PETRA01-0001", BackendState.SEED_UID, "IR hub", "PETRA01", state.locations.keys.first())
        .also { state.devices[it.endpoint] = it }

    @After
    fun tearDown() = app.close()

    /** From the IR hub's tile: the TV category, the brand, then the first layout loaded. */
    private fun tryTheFirstTvLayout(): TvDetailsActivity {
        // Both tests start here and differ only in what the hub already holds.
        val main = app.open<MainActivity>(logInThroughTheApp())
        // The IR hub's tile opens the categories
        Launcher.launchSelectCategoryActivity(main, RedAtomArgs(deviceId = hub.deviceId))
        val categories = app.open<SelectCategoryActivity>(shadowOf(main).nextStartedActivity)

        tapText(categories.window.decorView, "TV")
        val brands = app.open<SelectBrandActivity>(shadowOf(categories).nextStartedActivity)
        // Brands load after the screen opens, so "Generic" is awaited before it is tapped.
        app.awaitUntil("brands listed") { shownText(brands.window.decorView, "Generic") != null }
        tapText(brands.window.decorView, "Generic")
        val tv = app.open<TvDetailsActivity>(shadowOf(brands).nextStartedActivity)
        // The first layout's keys come with its rules
        app.awaitUntil("first layout loaded") { tv.viewModel.currentState?.item?.device?.info != null }
        return tv
    }

    @Test
    fun aTvRemoteIsTriedAndAddedToTheIrHub() {
        // After this the hub still has no remote; the first layout is only being tried.
        val tv = tryTheFirstTvLayout()

        // A key tried on the first layout goes to the hub while it is not yet a remote
        tv.requireViewById<View>(R.id.btnOnOff).performClick()
        // The key goes out as a command for the hub's remote 1-1, the id of the layout being
        // tried.
        app.awaitUntil("key sent") { "POST /apif/api/v1/tuya/remote/PETRA01-0001/remotes/1-1/command" in app.backend.server.calls() }
        // Select keeps the tried layout and asks the back end to create the remote.
        tv.requireViewById<View>(R.id.btnSelect).performClick()

        // Creating the remote opens DevicesAddedActivity, the only activity started from this
        // screen.
        app.awaitUntil("remote added") { shadowOf(tv).peekNextStartedActivity() != null }
        assertEquals(DevicesAddedActivity::class.java.name, shadowOf(tv).nextStartedActivity.component?.className)
        // single() proves exactly one remote was created on the hub.
        val remote = hub.sensors.values.single()
        assertEquals("PETRATV", remote.model)
        // The brand picked, stored as the remote's remote_brand field.
        assertEquals("1", remote.fields.getValue("remote_brand").value.asString)
    }

    @Test
    fun aTvRemoteTheHubAlreadyHasIsToldAsAlreadyPaired() {
        // A TV remote with the same layout is already under the hub, so selecting another meets a
        // refusal.
        state.irRemote("PETRATV", BackendState.IR_TV_CATEGORY, "1", "1-1").also { hub.sensors[it.id] = it }
        val tv = tryTheFirstTvLayout()

        // The back end refuses a second TV remote on the hub (409)
        tv.requireViewById<View>(R.id.btnSelect).performClick()

        app.awaitUntil("already-paired dialog shown") {
            // The dialog's decor view must show the already-added message; a missing dialog or
            // text keeps the wait going.
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { shownText(it, "This remote control is already added to the IR hub") } != null
        }
    }
}
