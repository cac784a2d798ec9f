/*
 * Holds one test's running app and its back end. logIn drives the real login screen, open builds
 * and starts any activity from an intent and keeps its controller, and device reads the app's
 * stored copy of a device by subscribing to the use case its component provides. close tears down
 * in reverse order: the opened screens from last to first, then the app's background work, then
 * the back end. The View extensions walk a view tree depth first, each view before its children,
 * to find views by type.
 */
package com.quatetro.smarthome.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as the manifest starts it under Robolectric (QuatetroApp and its Dagger component),
 * talking to the back-end stand-in on the port res/values/backend.xml names. logIn() goes the way
 * a user goes: the login screen, then the main screen it opens, which stores the homes and their
 * devices.
 */
class LoggedInApp {

    val backend = BackendStandIn().start()
    val app = RuntimeEnvironment.getApplication() as QuatetroApp
    /**
     * Every activity opened through open, kept so that close can end them newest first.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    fun logIn(): LoggedInApp {
        // Opening the returned intent runs the main screen, whose stored homes and devices device
        // and openDetails then read.
        open<Activity>(logInThroughTheApp())
        return this
    }

    /** A new view model from the factory the component injects into every activity. */
    inline fun <reified VM : ViewModel> viewModel(host: BaseActivity): VM = host.viewModelFactory.create(VM::class.java)

    /** The device as the app stores it, once it is there. */
    fun device(uniqueId: String): UIDevice {
        var device: UIDevice? = null
        // The use case may emit before the device is stored; only non-null data ends the wait, and
        // the subscription is disposed right after, so it does not outlive this call.
        val subscription = app.appComponent.provideUiDeviceUseCase().execute(uniqueId).subscribe { device = it.data }
        awaitUntil("device $uniqueId stored") { device != null }
        subscription.dispose()
        return device!!
    }

    /** The details screen a tap on the device's tile opens. */
    fun <A : Activity> openDetails(uniqueId: String): A = open(Launcher.DeviceDetails.getIntent(app, device(uniqueId)))

    fun <A : Activity> open(intent: Intent): A {
        // The activity class comes from the intent's component, so the intent must name its target
        // explicitly; a null component throws here.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        controllers += controller
        controller.setup()
        // Idling runs what setup posted to the main thread before the caller inspects the screen.
        idle()
        @Suppress("UNCHECKED_CAST")
        return controller.get() as A
    }

    /** Runs what the main thread has queued until [condition] holds. */
    fun awaitUntil(what: String, condition: () -> Boolean) {
        try {
            waitUntil(condition = condition)
        } catch (e: IllegalStateException) {
            // waitUntil reports a timeout as the IllegalStateException from check; rethrowing it
            // as an AssertionError that names what was awaited makes it read as a test failure.
            throw AssertionError("timed out waiting until $what")
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Stops the screens, then the app's background work, so nothing reaches the next test's stand-in. */
    fun close() {
        // runCatching keeps one screen that throws while stopping from leaving the remaining
        // screens, the app and the back end running.
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stopTheApp()
        backend.stop()
    }
}

/** The first view of type [T] in this view's tree, itself included. */
inline fun <reified T : View> View.firstOf(): T = allViews().filterIsInstance<T>().firstOrNull()
    ?: throw AssertionError("no ${T::class.java.simpleName} in ${javaClass.simpleName}")

/**
 * A lazy depth-first walk: the view itself, then each child's subtree in child order; a view that
 * is not a group yields only itself.
 */
fun View.allViews(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.allViews() } ?: emptySequence())

/** The first view of type [T] on the screen. */
inline fun <reified T : View> Activity.firstOf(): T = window.decorView.firstOf()
