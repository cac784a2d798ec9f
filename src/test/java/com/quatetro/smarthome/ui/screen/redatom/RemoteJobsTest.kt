/*
 * Checks that keys on the IR remote detail screens reach the back end as commands. Each test adds
 * an IR hub to the back-end state in the account's first location and hangs one remote of a given
 * category off it. It then logs in and opens the detail activity for the id formed as the hub's
 * endpoint and the remote's id. After the view model has decoded the device info, a key is tapped
 * and the remote's fields in the back-end state are polled for the value sent.
 */
package com.quatetro.smarthome.ui.screen.redatom

import com.quatetro.backend.BackendDevice
import com.quatetro.backend.BackendState
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.info.conditionerInfo
import com.quatetro.smarthome.models.device.info.tvInfo
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.devicedetails.field
import com.quatetro.smarthome.ui.screen.firstOf
import com.quatetro.smarthome.ui.screen.redatom.detail.ConditionerDetailsActivity
import com.quatetro.smarthome.ui.screen.redatom.detail.TvDetailsActivity
import kotlinx.android.synthetic.main.activity_conditioner_details.*
import kotlinx.android.synthetic.main.activity_tv_details.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The IR remotes of an IR hub, as a tap on their tiles opens them, logged in against the
 * back-end stand-in: each key goes to the hub as a command for the remote.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteJobsTest {

    private val app = LoggedInApp()
    private val state = app.backend.state
    /**
     * Built with the test instance, so the hub is in the account before any login.
     */
    private val hub = BackendDevice("endpoint-ir", "PETRA01-0001", BackendState.SEED_UID, "IR hub", "PETRA01", state.locations.keys.first())
        .also { state.devices[it.endpoint] = it }

    @After
    fun tearDown() = app.close()

    /**
     * Creates a remote of the given category through irRemote and files it under the hub's sensors
     * by its id.
     */
    private fun remote(categoryId: String) = state.irRemote("Remote", categoryId, "1", "1-1").also { hub.sensors[it.id] = it }

    @Test
    fun theTvRemotesVolumeUpSendsItsKeyToTheHub() {
        val tv = remote(BackendState.IR_TV_CATEGORY)
        // The detail id is the hub's endpoint and the remote's id, joined by a dot.
        val screen = app.logIn().openDetails<TvDetailsActivity>("${hub.endpoint}.${tv.id}")
        app.awaitUntil("remote shown") { screen.viewModel.currentState?.item?.device?.tvInfo != null }

        screen.btnTvPlus.performClick()

        // The TV key lands as the key field of the remote in the back-end state.
        app.awaitUntil("volume up sent") { tv.field("key") == "volume_up" }
    }

    @Test
    fun theAirConditionerIsSwitchedOnAndItsTemperatureRaised() {
        val conditioner = remote("1")
        val screen = app.logIn().openDetails<ConditionerDetailsActivity>("${hub.endpoint}.${conditioner.id}")
        app.awaitUntil("remote shown") { screen.viewModel.currentState?.item?.device?.conditionerInfo != null }

        screen.firstOf<StatusSwitchView>().performClick()
        app.awaitUntil("switched on") { screen.viewModel.currentState?.item?.device?.active == true }
        assertEquals("1", conditioner.field("ac_power"))
        // Read after switching on; if the state shows 22, the raise must write "23" to ac_temp and
        // the screen must begin with 23.
        val temperature = screen.viewModel.currentState!!.item!!.device!!.conditionerInfo!!.commands.temperature

        screen.btnPlus.performClick()

        app.awaitUntil("temperature raised") { conditioner.field("ac_temp") == "${temperature + 1}" }
        // startsWith leaves room for any unit shown after the number.
        app.awaitUntil("temperature shown") { screen.tvDesireTemperature.text.startsWith("${temperature + 1}") }
    }
}
