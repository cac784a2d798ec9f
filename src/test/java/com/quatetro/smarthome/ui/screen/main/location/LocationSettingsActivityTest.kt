/*
 * Opens a home's settings from the main screen under Robolectric and changes its time zone and
 * then its picture. Each one goes out as a started-for-result activity whose result is fed back
 * with receiveResult. The test then waits for the back end's location record to change and, for
 * the zone, for the shown offset.
 */
package com.quatetro.smarthome.ui.screen.main.location

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.SelectTimeZoneActivity
import com.quatetro.smarthome.ui.screen.pickedPicture
import com.quatetro.smarthome.ui.screen.shared.selectimage.SelectImageActivity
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

/** The settings of a home take a new time zone from the zone list and a new picture. */
@RunWith(RobolectricTestRunner::class)
class LocationSettingsActivityTest {

    private val backend = BackendStandIn().start()
    /**
     * A getter, so each read fetches the current record. single() requires exactly one location.
     */
    private val home get() = backend.state.locations.values.single()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun theTimeZoneAndThePictureOfAHomeAreChanged() {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        // start only records the intent; buildActivity then creates the settings from it.
        LocationSettingsActivity.start(main, EditLocationExtra(home.id, "Home", null, null, isLast = true))
        val settings = Robolectric.buildActivity(LocationSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        settings.requireViewById<View>(R.id.changeTimeZone).performClick()
        // The zone list is started for a result; the request is kept so the same intent can be
        // answered later.
        val zonesIntent = shadowOf(settings).nextStartedActivityForResult
        val zones = Robolectric.buildActivity(SelectTimeZoneActivity::class.java, zonesIntent.intent).setup().get()
        val list = zones.requireViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter!!.itemCount > 0 }
        zones.requireViewById<EditText>(R.id.etSearchInput).setText("Japan")
        // Waits until the search filter has run and every remaining zone name contains "Japan".
        waitUntil { zones.viewModel.currentStateNotNull.filteredTimeZones.let { it.isNotEmpty() && it.all { zone -> "Japan" in zone.name.orEmpty() } } }
        val japan = zones.viewModel.currentStateNotNull.filteredTimeZones.first()
        // Row 0 must show the first filtered zone before it is clicked.
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.title)?.text?.toString() == japan.name }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(zones.isFinishing)
        // Passes the zone list's result back to settings, as the system would once it finishes.
        shadowOf(settings).receiveResult(zonesIntent.intent, shadowOf(zones).resultCode, shadowOf(zones).resultIntent)

        waitUntil { home.timeZone.orEmpty().contains(japan.id) }
        // The Japan zone is expected to show as "UTC +09:00".
        waitUntil { shownText(settings.window.decorView, "UTC +09:00") != null }

        settings.requireViewById<View>(R.id.ivLocation).performClick()
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals(SelectImageActivity::class.java.name, pick.intent.component?.className)
        // The picker is answered with a picture URI built by pickedPicture.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pickedPicture("home.png")))

        waitUntil { home.pictureUrl != null }
        // The stored bytes under the new URL must be non-empty, so the picture really was
        // uploaded.
        assertTrue(backend.state.pictures.getValue(home.pictureUrl!!).isNotEmpty())
    }
}
