/*
 * Drives the real activities under Robolectric against BackendStandIn, which each test starts
 * fresh and stops after stopping the app. Most tests first log the seed user in through the login
 * screen. They then read what the screen shows, click views, and check either the next started
 * activity or the server's state. Every check of asynchronous work polls with waitUntil. One test
 * swaps the server's dispatcher to cut off a token refresh, and two tests call
 * StopSirenBroadcastReceiver directly.
 */
package com.quatetro.smarthome

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.smarthome.common.mvvm.ViewModelFactory
import com.quatetro.smarthome.notification.StopSirenBroadcastReceiver
import com.quatetro.smarthome.ui.customview.AuthInput
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.auth.confirmemail.ConfirmEmailFragment
import com.quatetro.smarthome.ui.screen.auth.confirmemail.EmailConfirmViewModel
import com.quatetro.smarthome.ui.screen.auth.login.LoginActivity
import com.quatetro.smarthome.ui.screen.auth.login.LoginViewModel
import com.quatetro.smarthome.ui.screen.auth.register.SignupActivity
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.splash.SplashActivity
import com.quatetro.smarthome.ui.screen.stopTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The app as the manifest declares it (QuatetroApp, its activities), against the back-end
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * A new server for each test, so state changed by one test does not carry over to the next.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
    }

    @After
    fun stopBackend() {
        // The app is stopped first, while the server is still up.
        stopTheApp()
        backend.stop()
    }

    /**
     * nextStartedActivity takes the intent off the queue, so each call gets the next start;
     * peekNextStartedActivity only looks.
     */
    private fun nextScreen(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun withNoOneLoggedInTheSplashOffersLogInAndRegister() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val login = splash.findViewById<Button>(R.id.btLogin)
        waitUntil { login.isShown }

        assertTrue(splash.application is QuatetroApp)
        assertTrue(splash.findViewById<Button>(R.id.btRegister).isShown)
        login.performClick()
        // The wait peeks so that it leaves the intent on the queue for nextScreen to take.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, nextScreen(splash))
        splash.findViewById<Button>(R.id.btRegister).performClick()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(SignupActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun anActivityAndAFragmentGetTheirViewModelsFromTheComponent() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The view model and its factory are in place once setup has run.
        assertTrue(login.viewModel is LoginViewModel)
        assertTrue(login.viewModelFactory is ViewModelFactory)

        val fragment = ConfirmEmailFragment.create("someone@quatetro.example", "secret12")
        login.supportFragmentManager.beginTransaction().add(R.id.root, fragment).commitNow()

        assertTrue(fragment.viewModel is EmailConfirmViewModel)
        // The fragment added to the activity gets the very same factory instance as the activity.
        assertSame(login.viewModelFactory, fragment.viewModelFactory)
    }

    /** Logs the seed user in through the login screen; returns the screen it opens. */
    private fun logIn(): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<AuthInput>(R.id.inputEmail).text = BackendState.SEED_EMAIL
        login.findViewById<AuthInput>(R.id.inputPassword).text = BackendState.SEED_PASSWORD
        login.findViewById<Button>(R.id.btLogin).performClick()
        // The wait peeks, so the intent is still queued when it is taken and returned.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        return shadowOf(login).nextStartedActivity
    }

    /**
     * Finds a shown TextView with exactly this text, searching depth first from the window's decor
     * view. isShown also checks the ancestors, so a hidden view cuts off its whole subtree.
     */
    private fun shownText(activity: Activity, text: String): TextView? {
        fun find(view: View): TextView? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        return find(activity.window.decorView)
    }

    @Test
    fun aLoggedInUserSeesTheDevicesAndAPlugSwitchedFromItsTileTurnsOnWhenThePlugSaysSo() {
        val next = logIn()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The wait ends once the plug's tile name shows, by which time the device list has loaded.
        waitUntil { shownText(main, "Power plug") != null }
        assertTrue(visibleTexts(main).containsAll(listOf("Hub", "Motion sensor", "Camera", "Router")))

        // The Off label sits inside the tile's switch, so the test climbs parents until it reaches
        // the StatusSwitchView that takes the click.
        var tileSwitch: View = shownText(main, "Off")!!
        while (tileSwitch !is StatusSwitchView) tileSwitch = tileSwitch.parent as View
        tileSwitch.performClick()

        // The wait ends when On shows; the plug's value on the server is then 1.
        waitUntil { shownText(main, "On") != null }
        // The plug is found by name among the sensors of all the server's devices.
        val plug = backend.state.devices.values.flatMap { it.sensors.values }.first { it.name == "Power plug" }
        assertEquals("1", plug.fields["value"]?.value?.asString)
    }

    @Test
    fun anExpiredSessionTakesTheUserFromTheDevicesBackToTheSplash() {
        val main = Robolectric.buildActivity(MainActivity::class.java, logIn()).setup().get()
        waitUntil { shownText(main, "Off") != null }

        // The back end ends the session: the plug's command is refused and the token can't be
        // refreshed, so the app logs out
        synchronized(backend.state) {
            backend.state.accessTokens.clear()
            backend.state.refreshTokens.clear()
        }
        var tileSwitch: View = shownText(main, "Off")!!
        while (tileSwitch !is StatusSwitchView) tileSwitch = tileSwitch.parent as View
        tileSwitch.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, nextScreen(main))

        // A new splash shows the login button again, so no session is left.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.findViewById<Button>(R.id.btLogin).isShown }
    }

    /** A session refresh that the network cuts off fails its own request only; the next request, from another thread, renews the session. */
    @Test
    fun aRefreshCutOffByTheNetworkDoesNotHoldUpLaterRequests() {
        logIn()
        synchronized(backend.state) { backend.state.accessTokens.clear() }
        // The server's own dispatcher is kept, so every request except a token refresh still
        // reaches it.
        val backEnd = backend.server.dispatcher
        // The test only flips this after the cut-off call has returned.
        var networkDown = true
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (networkDown && request.path!!.endsWith("openid-connect/token")) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                else backEnd.dispatch(request)
        }
        // Taken from the app's component, so the calls go through the same client the app uses.
        val client = (RuntimeEnvironment.getApplication() as QuatetroApp).appComponent.provideOkHttpClient()
        val locations = Request.Builder().url("${backend.apiUrl}/apif/api/v1/locations").build()

        // The access tokens are gone, so this call needs a refresh, and the dropped connection
        // makes it fail with an IOException.
        val cutOff = runCatching { client.newCall(locations).execute().close() }
        assertTrue(cutOff.exceptionOrNull() is IOException)
        networkDown = false

        val other = Executors.newSingleThreadExecutor()
        try {
            // Runs on another thread with a 20 second limit, so a refresh still held by the failed
            // call shows up as a timeout instead of a hang.
            val code = other.submit<Int> { client.newCall(locations).execute().use { it.code } }.get(20, TimeUnit.SECONDS)
            assertEquals(200, code)
        } finally {
            other.shutdownNow()
        }
    }

    @Test
    fun aSirenThatCannotBeStoppedFromItsPushLeavesANotificationThatOpensItsDevice() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        // An endpoint the test name describes as one whose siren cannot be stopped.
        val stop = Intent()
            .putExtra("ENDPOINT_ID", "endpoint-gone")
            .putExtra("onesignal_data", """{"endpointId":"endpoint-gone"}""")
            .putExtra("notificationId", 7)

        // Called directly with the extras a siren push would carry.
        StopSirenBroadcastReceiver().onReceive(app, stop)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification uses the id from the notificationId extra, 7.
        waitUntil { notifications.getNotification(7) != null }
        val opens = shadowOf(notifications.getNotification(7).contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component?.className)
        // Its content intent opens the splash with the endpoint id under KEY_UNIQUE_ID.
        assertEquals("endpoint-gone", opens.getStringExtra("KEY_UNIQUE_ID"))
    }

    @Test
    fun theStopActionOfASirenPushTurnsTheRoutersSirenOffAndClearsThePush() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        val router = backend.state.devices.getValue("endpoint-router")
        val manager = app.getSystemService(NotificationManager::class.java)
        // A notification is posted under id 7 first, so the test can see the receiver remove it.
        manager.notify(7, Notification()) // the siren push, as the push service shows it
        val stop = Intent()
            .putExtra("ENDPOINT_ID", router.endpoint)
            .putExtra("onesignal_data", """{"endpointId":"${router.endpoint}"}""")
            .putExtra("notificationId", 7)

        StopSirenBroadcastReceiver().onReceive(app, stop)

        // The wait ends when the server stores a siren value for the router. That value must be
        // false, and notification 7 must be gone.
        waitUntil { router.fields["sirenValue"] != null }
        assertEquals("false", router.fields.getValue("sirenValue").value.asString)
        assertNull(shadowOf(manager).getNotification(7))
    }
}
