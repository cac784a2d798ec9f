/*
 * Drives a gateway pairing that finds nothing through the not-found screen, its factory-reset
 * link, and the reset page's search button. The test empties the hub's sensors in range in the
 * back-end state, logs in, and routes Rx computation work to a TestScheduler. It then starts
 * PairingActivity and moves that clock forward until the pairing screen starts the next activity.
 * Each later screen is opened from the intent its predecessor started, all within one LoggedInApp
 * that tearDown closes.
 */
package com.quatetro.smarthome.ui.screen.pairing.alert

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.pairing.PairingActivity
import com.quatetro.smarthome.ui.screen.pairing.factoryreset.FactoryResetActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A search that finds nothing ends on the not-found screen; its factory-reset help leads to
 * the reset instructions, and from there to a new search.
 */
@RunWith(RobolectricTestRunner::class)
class NotFoundPairingActivityTest {

    private val app = LoggedInApp()
    /** The search's 90 s countdown runs on this clock. */
    private val clock = TestScheduler()

    @After
    fun tearDown() {
        app.close()
        // Clears the handler installed in the test, so later tests in the same process get the
        // real computation scheduler back.
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    @Test
    fun aSearchThatFindsNothingOffersTheFactoryResetAndASearchAgain() {
        // With no sensor in range, the search can only end when its countdown runs out.
        app.backend.state.devices.getValue("endpoint-hub").sensorsInRange.clear()
        val main = app.open<MainActivity>(logInThroughTheApp())
        // Installed before PairingActivity starts, so the countdown it creates reads this clock
        // instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        PairingActivity.start(main, "endpoint-hub", "PEACG01-0001", null, startPairing = true, zwave = false)
        val pairing = app.open<PairingActivity>(shadowOf(main).nextStartedActivity)

        // Each pass adds one second, and the loop stops once pairing has started another activity,
        // so the 90 s countdown takes about 90 passes.
        app.awaitUntil("search over") {
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            shadowOf(pairing).peekNextStartedActivity() != null
        }
        // The not-found screen's help text must hold exactly one clickable span, or single()
        // fails; calling its onClick acts as the tap on the link.
        val notFound = app.open<NotFoundPairingActivity>(shadowOf(pairing).nextStartedActivity)
        val help = notFound.requireViewById<TextView>(R.id.tvFactoryReset)
        (help.text as Spanned).getSpans(0, help.text.length, ClickableSpan::class.java).single().onClick(help)
        val factoryReset = app.open<FactoryResetActivity>(shadowOf(notFound).nextStartedActivity)

        factoryReset.requireViewById<View>(R.id.btnSearch).performClick()
        val searchAgain = shadowOf(factoryReset).nextStartedActivity
        assertEquals(PairingActivity::class.java.name, searchAgain.component?.className)
        // The reset page closes itself once it starts the new search, so back does not return to
        // it.
        assertTrue(factoryReset.isFinishing)
    }
}
