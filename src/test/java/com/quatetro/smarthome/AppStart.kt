/*
 * Starts BackendStandIn and takes SplashActivity through its full setup. Once the login button
 * shows, it prints the visible texts. The server is stopped in finally even if the start fails.
 */
package com.quatetro.smarthome

import android.widget.Button
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.ui.screen.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start (README, "Start"): the app as the manifest declares it, QuatetroApp and its launcher
 * SplashActivity, under Robolectric with the back-end stand-in up; prints what the screen shows.
 * Not a test: its name keeps it out of `mvn test`, and `-Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val backend = BackendStandIn().start()
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Printing waits for the login button, so the texts are read from the screen the
            // splash settles on.
            waitUntil { splash.findViewById<Button>(R.id.btLogin).isShown }
            println("${splash.application.javaClass.simpleName} started; the screen shows ${splash.javaClass.simpleName}:")
            visibleTexts(splash).forEach { println("  $it") }
        } finally {
            backend.stop()
        }
    }
}
