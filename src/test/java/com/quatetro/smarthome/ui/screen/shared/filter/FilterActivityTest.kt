/*
 * Filters the devices tab by room, going through MainActivity, DevicesFragment and FilterActivity.
 * The fragment's click starts the filter screen. The test builds that screen from the captured
 * intent, taps the room and applies the filter. It then hands the filter's result to the fragment
 * by hand, because the two activities are built separately. Router must disappear while Hub and
 * Camera stay.
 */
package com.quatetro.smarthome.ui.screen.shared.filter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.device.DevicesFragment
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The devices tab filtered by room shows only that room's devices. */
@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun filteringTheDevicesByRoomLeavesTheOthersOut() {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        // Both devices must be visible first, so the later disappearance of Router shows the
        // filter took effect.
        waitUntil { visibleTexts(main).containsAll(listOf("Hub", "Router")) }
        val devices = main.supportFragmentManager.fragments.filterIsInstance<DevicesFragment>().single()

        devices.onFilterItemClick()
        // This record carries both the intent used to build the filter screen and the request code
        // passed back below.
        val request = shadowOf(main).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(FilterActivity::class.java, request.intent).setup().get()
        val list = filter.requireViewById<RecyclerView>(R.id.rvFilterList)
        waitUntil { list.adapter!!.itemCount > 0 }
        // The rooms follow the device types, below the fold.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Items below the fold only bind after the scroll, so the room text is awaited before it
        // is tapped.
        waitUntil { "Living room" in visibleTexts(filter) }
        tapText(filter.window.decorView, "Living room")
        filter.requireViewById<View>(R.id.btnApplyFilter).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        // A fragment's request code reaches the activity with the fragment's index packed into the
        // upper 16 bits. Masking with 0xffff recovers the fragment's own code; for example,
        // 0x00010005 becomes 5.
        devices.onActivityResult(request.requestCode and 0xffff, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        waitUntil { "Router" !in visibleTexts(main) }
        // The message argument prints the visible texts if the check fails.
        assertTrue(visibleTexts(main).toString(), visibleTexts(main).containsAll(listOf("Hub", "Camera")))
    }
}
