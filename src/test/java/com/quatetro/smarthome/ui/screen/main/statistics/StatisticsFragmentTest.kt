package com.quatetro.smarthome.ui.screen.main.statistics

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J75: the statistics tab shows the plug's energy card. */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun thePlugHasAnEnergyCard() {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        main.requireViewById<BottomNavigationView>(R.id.bnMainNavi).selectedItemId = R.id.action_main_statistics

        waitUntil { visibleTexts(main).containsAll(listOf("Power plug", "kWh")) }
    }
}
