/*
 * Drives an air conditioner's schedules from its detail screen through to the back-end state. The
 * test class builds an IR hub with one conditioner remote, logs in, and opens the remote's
 * details, then the schedules list. A new schedule is saved from the editor, whose result is
 * handed back by hand before the list reloads. The one row is switched on and off, checking both
 * the stored status and the row's loading state, and is then deleted through the view model. Each
 * step waits until the list's view model or the back-end state shows the change before the next
 * one starts.
 */
package com.quatetro.smarthome.ui.screen.schedulers

import android.app.Activity
import android.view.View
import com.quatetro.backend.BackendDevice
import com.quatetro.backend.BackendState
import com.quatetro.backend.str
import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import com.quatetro.domain.usecase.redatom.Mode
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.info.conditionerInfo
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.redatom.detail.ConditionerDetailsActivity
import kotlinx.android.synthetic.main.activity_conditioner_details.*
import kotlinx.android.synthetic.main.layout_power_plug_schedulers.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The schedules of a device that keeps them on the back end (heater, Wi-Fi plug, IR remotes),
 * here an air conditioner's, as its details open them, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSchedulersJobsTest {

    private val app = LoggedInApp()
    private val state = app.backend.state
    /**
     * Built with the test instance, so hub and remote exist before login.
     */
    private val hub = BackendDevice("endpoint-ir", "PETRA01-0001", BackendState.SEED_UID, "IR hub", "PETRA01", state.locations.keys.first())
        .also { state.devices[it.endpoint] = it }
    /**
     * A category "1" remote is what the conditioner detail screen opens for in this suite.
     */
    private val conditioner = state.irRemote("Remote", "1", "1", "1-1").also { hub.sensors[it.id] = it }

    @After
    fun tearDown() = app.close()

    @Test
    fun aNewScheduleIsListedSwitchedOnAndOffAndDeleted() {
        val details = app.logIn().openDetails<ConditionerDetailsActivity>("${hub.endpoint}.${conditioner.id}")
        app.awaitUntil("remote shown") { details.viewModel.currentState?.item?.device?.conditionerInfo != null }
        // The schedules card on the details starts the schedules activity, opened from that
        // intent.
        details.dcvSchedulers.performClick()
        val schedules: DeviceSchedulersActivity = app.open(shadowOf(details).nextStartedActivity)
        app.awaitUntil("schedules loaded") { schedules.viewModel.currentState?.schedulers != null }

        // The add action starts the editor; the intent is kept to send its result back below.
        shadowOf(schedules).clickMenuItem(R.id.action_scheduler)
        val request = shadowOf(schedules).nextStartedActivity
        val editor: DeviceSchedulerAddEditActivity = app.open(request)
        app.awaitUntil("editor ready") { editor.viewModel.currentState != null }
        // Saved with the editor's starting values; the check below expects a forward action that
        // turns the conditioner on in COOL mode.
        editor.findViewById<View>(R.id.btnSave).performClick()
        app.awaitUntil("saved") { editor.isFinishing }
        // Robolectric does not return results by itself, so RESULT_OK is handed to the list here,
        // which makes it reload.
        shadowOf(schedules).receiveResult(request, Activity.RESULT_OK, null)

        app.awaitUntil("schedule listed") { schedules.viewModel.currentState?.schedulers?.size == 1 }
        val listed = schedules.viewModel.currentState!!.schedulers!!.single().scheduler
        assertTrue(listed.toString(), (listed.forwardAction as DeviceScheduler.Action.Conditioner).run { on && mode == Mode.COOL })
        // flatten() gathers schedules across all devices; exactly one must be stored.
        val stored = state.schedulers.values.flatten().single()

        // Lets the list lay out its row before the view holder at position 0 is read.
        app.idle()
        val row = schedules.rvSchedulers.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.frSwitchEnable).performClick()
        app.awaitUntil("switched on") { stored.body.str("status") == "ON" }
        // The row must be enabled and done loading before it is tapped again, or the second tap
        // could land mid-request.
        app.awaitUntil("shown on") { schedules.viewModel.currentState!!.schedulers!!.single().let { it.scheduler.enabled && !it.loading } }
        row.findViewById<View>(R.id.frSwitchEnable).performClick()
        app.awaitUntil("switched off") { stored.body.str("status") == "OFF" }
        app.awaitUntil("shown off") { schedules.viewModel.currentState!!.schedulers!!.single().let { !it.scheduler.enabled && !it.loading } }

        // Deleted through the view model, without a confirming tap.
        schedules.viewModel.deleteScheduler(schedules.viewModel.currentState!!.schedulers!!.single())
        app.awaitUntil("deleted") { schedules.viewModel.currentState?.schedulers?.isEmpty() == true }
        // The back-end store is empty too, not just the list on screen.
        assertEquals(0, state.schedulers.values.flatten().size)
    }
}
