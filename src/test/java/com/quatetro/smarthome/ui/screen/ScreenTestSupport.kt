/*
 * Helpers the screen and view-model tests share. They log in through the real login screen, find
 * and tap shown text, turn a drawable into a picked image's file Uri, record Rx events, log in
 * directly through an AppDataLayer and read back the calls a MockWebServer received. stopTheApp is
 * the teardown step that keeps tests independent: it ends the app's sync and socket, restarts Rx's
 * schedulers and drains OkHttp's dispatcher, all before the test's back end stops.
 */
package com.quatetro.smarthome.ui.screen

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.quatetro.backend.AppDataLayer
import com.quatetro.backend.BackendState
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.util.JsonUtil
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.AuthInput
import com.quatetro.smarthome.ui.screen.auth.login.LoginActivity
import com.quatetro.smarthome.waitUntil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Logs the seeded user in through the login screen, as a user does; returns the intent of
 * the screen it opens (Main).
 */
fun logInThroughTheApp(): Intent {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<AuthInput>(R.id.inputEmail).text = BackendState.SEED_EMAIL
    login.findViewById<AuthInput>(R.id.inputPassword).text = BackendState.SEED_PASSWORD
    login.findViewById<Button>(R.id.btLogin).performClick()
    // The click starts work off the main thread; the wait ends once the login screen has asked to
    // start its next screen, whose intent is then taken off the queue and returned.
    waitUntil { shadowOf(login).peekNextStartedActivity() != null }
    return shadowOf(login).nextStartedActivity
}

/** The shown view under [root] (a window's decor view) that shows [text]. */
fun shownText(root: View, text: String): TextView? = when {
    !root.isShown -> null
    root is TextView && root.text.toString() == text -> root
    // Depth first in child order, so the first match in layout order wins; isShown also checks the
    // ancestors, so a hidden group hides its whole subtree.
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { shownText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/**
 * Ends the started app's background work (WebSocket, history sync, requests in flight or queued,
 * and the timers and polls on Rx's schedulers, such as a provisioning flow's): left running, it
 * would reach the next test's back end with its stale session, and the logout that follows reaches
 * the next test's screens through the shared LocalBroadcastManager.
 */
fun stopTheApp() {
    val component = (RuntimeEnvironment.getApplication() as QuatetroApp).appComponent
    component.provideEventsSyncSection().stopSync()
    component.provideWebSocketInteractor().close()
    // Shutting down stops Rx's standard schedulers and ends their pending work, including delayed
    // tasks; start makes them usable again for the next test.
    Schedulers.shutdown()
    Schedulers.start()
    // The calls still running end here, against this test's back end, so none is retried against
    // the next one
    component.provideOkHttpClient().dispatcher.apply {
        // Shutting the executor down first keeps queued calls from starting, cancelAll then
        // cancels the rest, and the loop waits at most five seconds for running calls to finish.
        executorService.shutdown()
        cancelAll()
        val end = System.currentTimeMillis() + 5_000
        while (runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
    }
}

/** Taps the shown text under [root], as a user does: the click goes to its clickable ancestor. */
fun tapText(root: View, text: String) {
    var view: View = checkNotNull(shownText(root, text)) { "\"$text\" is not shown" }
    // Climbs from the text to its nearest clickable ancestor, which receives the click as a touch
    // on that text would.
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}

/**
 * A picture the user picks from the gallery: a PNG file in the app's cache (the art of the
 * placeholder drawable), as the Uri that SelectImageActivity hands back.
 */
fun pickedPicture(name: String): Uri {
    val context = RuntimeEnvironment.getApplication()
    val file = File(context.cacheDir, name)
    // Copies the resource's raw bytes into the file; use closes both streams even if the copy
    // throws.
    context.resources.openRawResource(R.drawable.auto).use { input -> file.outputStream().use { input.copyTo(it) } }
    return Uri.fromFile(file)
}

/** Every event the observable emits from now on. */
fun <T> Observable<T>.record(): List<T> = mutableListOf<T>().also { events -> subscribe { events += it } }

/**
 * The seeded user logs in, as LoginViewModel does: the user and the locations are stored, and the
 * first location becomes the current one, as GetCurrentLocationUseCase leaves it.
 */
fun AppDataLayer.logIn() {
    // Each step blocks in turn: log in, then fetch the user and the locations with UPDATE_LOCAL
    // and wait for the first emission that carries data, so the stored copies exist before the
    // next step; each wait fails after ten seconds.
    auth.login(BackendState.SEED_EMAIL, BackendState.SEED_PASSWORD).blockingGet()
    users.getCurrentUser(FetchPolicy.UPDATE_LOCAL).filter { it.data != null }.timeout(10, TimeUnit.SECONDS).blockingFirst()
    locations.getLocations(FetchPolicy.UPDATE_LOCAL).filter { it.data?.isNotEmpty() == true }.timeout(10, TimeUnit.SECONDS).blockingFirst()
    // Runs after the locations are stored, so the use case has a first location to make current.
    GetCurrentLocationUseCase(locations).execute().filter { it.data != null }.timeout(10, TimeUnit.SECONDS).blockingFirst()
}

/** The Retrofit of the app's ApiModule over the data layer's client, for the APIs it leaves out. */
fun AppDataLayer.retrofit(): Retrofit = Retrofit.Builder()
    .baseUrl(environment.provideApiUrl())
    .client(okHttpClient)
    .addConverterFactory(GsonConverterFactory.create(JsonUtil.gson))
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()

/** "METHOD /path" of the requests the back end received since the last call. */
fun MockWebServer.calls(): List<String> =
    generateSequence { takeRequest(100, TimeUnit.MILLISECONDS) }.map(RecordedRequest::call).toList()

/**
 * The query string is cut off, so assertions compare only the method and the path; a null path
 * shows as the text null.
 */
private val RecordedRequest.call get() = "$method ${path?.substringBefore('?')}"
