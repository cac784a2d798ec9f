/*
 * Wraps every subclass screen in a vertical LinearLayout. A red "no internet" banner sits on top
 * and the subclass layout comes from provideLayoutResId() below it. onCreate builds that layout
 * first, then injects dependencies, then subscribes to EventsViewModel, whose events become
 * debounced toasts. The lifecycle callbacks pair up work: onStart/onStop start and stop the shake
 * detector and register and unregister the logout receiver, while onResume/onPause subscribe and
 * unsubscribe connectivity. Subclasses attach Rx subscriptions to the onPause or onDestroy
 * composites through the Disposable extensions.
 */
package com.quatetro.smarthome.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.snackbar.Snackbar
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.user.LogoutUseCase
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.MainScreen
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.isEmulator
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.setStatusBarColorBlue
import com.quatetro.smarthome.utils.view.setStatusBarColorRed
import com.quatetro.smarthome.utils.view.visible
import com.squareup.seismic.ShakeDetector

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.UnknownHostException

import javax.inject.Inject

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Turns each known event into a localized string and passes it through the shared debounce in
     * needToShowToast. Event types not listed here are ignored. CurrentLocationDeleted inlines the
     * same debounce because its action also navigates.
     */
    private fun handleEvent(event: EventsViewModel.Event) {
        if (event is EventsViewModel.Event.LocationDeleted) {
            val text =
                getString(R.string.event_toast_location_was_deleted, event.locationName)
            needToShowToast(text) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        } else if (event is EventsViewModel.Event.RoomDeleted) {
            val text =
                getString(
                    R.string.event_toast_room_was_deleted,
                    event.roomName,
                    event.locationName
                )
            needToShowToast(text) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        } else if (event is EventsViewModel.Event.DeviceAdded) {
            val text =
                getString(R.string.event_toast_device_was_added, event.locationName)
            needToShowToast(text) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        } else if (event is EventsViewModel.Event.DeviceDeleted) {
            val text =
                getString(
                    R.string.event_device_was_deleted,
                    event.deviceName,
                    event.locationName
                )
            needToShowToast(text) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        } else if (event is EventsViewModel.Event.CurrentLocationDeleted) {
            val text =
                getString(R.string.event_toast_location_was_deleted, event.locationName)
            // Toast and navigation are bundled, so a debounced repeat also skips the jump to the
            // main DEVICE screen.
            val show = {
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
                Launcher.openMainScreen(this, MainScreen.DEVICE)
            }
            // This shares lastToast with needToShowToast, and LocationDeleted uses the same string
            // resource. So LocationDeleted "Home" at t=0 followed by CurrentLocationDeleted "Home"
            // at t=2000 gives equal text and 2000 < 5000, and nothing is shown and no navigation
            // happens.
            if (lastToast == null) {
                show()
                lastToast = text to System.currentTimeMillis()
            } else {
                val last = lastToast
                if (last == null
                    || last.first == null
                    || last.second == null
                ) {
                    return
                }
                val timeStamp = last.second ?: return
                val last2 = lastToast
                // A different text always shows. The same text shows again only once more than
                // TOAST_DEBOUNCE ms have passed, e.g. 5001 ms later but not 5000.
                if (text != last2?.first || System.currentTimeMillis() - timeStamp > TOAST_DEBOUNCE) {
                    show()
                    lastToast = text to System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * The lateinit fields are filled by initializeInjection in onCreate, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkStatus: DataSource.NetworkStatusSection

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    private lateinit var eventsViewModel: EventsViewModel

    /**
     * The setter recolors the status bar at once, and hideOffline reads this flag to restore the
     * right color when the banner disappears.
     */
    var redStatusBar = false
        set(value) {
            field = value
            if (value) setStatusBarColorRed() else setStatusBarColorBlue()
        }
    /**
     * The shake detector and sensor manager are set only by addShakeDebugListener; while they are
     * null, observeShake does nothing.
     */
    private var sd: ShakeDetector? = null
    private var sm: SensorManager? = null
    /**
     * clear() disposes the members but leaves the composite usable, so subscriptions added after a
     * later onResume still get tracked.
     */
    private val onDestroyDisposables = CompositeDisposable()
    private val onPauseDisposables = CompositeDisposable()
    protected open val isShakeAllowed: Boolean = true

    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }

    private var logoutBroadcastReceiver: LogoutBroadcastReceiver? = null

    /**
     * The banner is created lazily on its first access in createBaseLayout. It starts gone, and
     * weight 0 keeps it at its wrapped height above the content.
     */
    private val offlineView by lazy {
        AppCompatTextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 0f
            }
            backgroundColor = getColorCompat(R.color.red)
            textColor = getColorCompat(R.color.white)
            textSize = 12f
            setPaddings(32.dpToPx(), 8.dpToPx(), 32.dpToPx(), 8.dpToPx())
            gravity = Gravity.CENTER
            gone()
            text = getString(R.string.common_statuses_no_internet)
        }
    }

    /**
     * Setting true subscribes immediately and setting false disposes and hides the banner.
     * observeConnectivity() also checks this flag, so onResume will not resubscribe while it is
     * false.
     */
    open var observeConnectivity: Boolean = true
        set(value) {
            field = value
            if (value) {
                observeConnectivity()
            } else {
                unsubscribeConnectivity()
            }
        }

    open val toolbarColor: Int = R.color.toolbar_background
    open val statusBarColor: Int = R.color.colorPrimaryDark
    open val toolbarColorRed: Int = R.color.toolbar_background_error
    open val statusBarColorRed: Int = R.color.red_error_status_bar
    /**
     * When false, LOGOUT_ACTION broadcasts are received but ignored.
     */
    open val canLogout = true

    /**
     * This cast requires the application class to be QuatetroApp, otherwise it throws
     * ClassCastException.
     */
    private val appComponent: AppComponent
        get() = (application as QuatetroApp).appComponent

    /**
     * The order matters: the layout must exist before anything touches offlineView, and
     * viewModelFactory must be injected before ViewModelProviders uses it. No scheduler is applied
     * here, so handleEvent runs on whichever thread emits.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createBaseLayout()
        initializeInjection(appComponent)
        eventsViewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(EventsViewModel::class.java)
        eventsViewModel.eventsObservable
            .subscribe { event ->
                handleEvent(event)
            }
            .disposeOnDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the app's locale so that every getString in this activity
        // resolves in the selected language.
        super.attachBaseContext(QuatetroApp.localizationManager.setLocale(newBase))
    }

    private fun addShakeDebugListener() {
        sm = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // A shake opens the debug panel; the emulator uses sensitivity 11 and a real device uses
        // 15.
        sd = ShakeDetector(ShakeDetector.Listener {
            Launcher.launchDebugPanel(this@BaseActivity)
        }).also {
            if (isEmulator()) {
                it.setSensitivity(11)
            } else {
                it.setSensitivity(15)
            }
        }
    }

    private var onlineDisposable: Disposable? = null

    /**
     * The synchronous isConnected() check shows the banner immediately, before the stream's first
     * emission arrives. Updates are read on IO and applied on main.
     */
    private fun observeConnectivity() {
        if (!observeConnectivity) return
        if (!isConnected()) {
            showOffline()
        }
        onlineDisposable = networkStatus
            .isOnline()
            .subscribeOnIoObserveOnMain()
            .subscribe { isOnline ->
                when (isOnline) {
                    true -> hideOffline()
                    else -> showOffline()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        observeConnectivity()
    }

    override fun onPause() {
        super.onPause()
        // Pause-scoped subscriptions and the connectivity stream are dropped together, and the
        // banner is hidden until onResume subscribes again.
        onPauseDisposables.clear()
        unsubscribeConnectivity()
    }

    private fun observeShake(isEnable: Boolean) {
        when (isEnable) {
            true -> sd?.start(sm)
            else -> sd?.stop()
        }
    }

    /**
     * activeNetworkInfo is null when no network is active, and that counts as offline.
     */
    private fun isConnected(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetworkInfo = cm?.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    private fun unsubscribeConnectivity() {
        onlineDisposable?.dispose()
        hideOffline()
    }

    /**
     * Posting to the banner's queue runs the visibility and status-bar change on the main thread
     * after pending layout. While offline the bar is red regardless of redStatusBar.
     */
    private fun showOffline() {
        offlineView.post {
            offlineView.visible()
            setStatusBarColorRed()
        }
    }

    private fun hideOffline() {
        offlineView.post {
            offlineView.gone()
            // Restores the color the screen asked for through redStatusBar.
            if (redStatusBar) {
                setStatusBarColorRed()
            } else {
                setStatusBarColorBlue()
            }
        }
    }

    /**
     * Subclasses override this to inject into their own component target; it runs before
     * viewModelFactory is read.
     */
    protected open fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    private fun createBaseLayout() {
        val linearLayout = LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
            fitsSystemWindows = false
            addView(offlineView)
            // Inflates the subclass layout with attachToRoot true, so it becomes the second child
            // below the banner.
            inflateView(provideLayoutResId(), true)
        }
        // Calls super because this class's own setContentView overloads throw.
        super.setContentView(linearLayout)
    }

    abstract fun provideLayoutResId(): Int

    override fun onStart() {
        super.onStart()
        observeShake(true)
        // A fresh receiver is registered on each start and removed in onStop, so logout broadcasts
        // are handled only while the activity is started.
        val logoutBroadcastReceiver = LogoutBroadcastReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(LOGOUT_ACTION)
        localBroadcastManager.registerReceiver(logoutBroadcastReceiver, intentFilter)
        this.logoutBroadcastReceiver = logoutBroadcastReceiver
    }

    override fun onStop() {
        observeShake(false)
        if (logoutBroadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(logoutBroadcastReceiver!!)
            // Clearing the reference prevents a second unregister on a later onStop.
            logoutBroadcastReceiver = null
        }
        super.onStop()
    }

    override fun onDestroy() {
        onDestroyDisposables.clear()
        destroyShakeListener()
        super.onDestroy()
    }

    private fun destroyShakeListener() {
        sd?.stop()
        sd = null
        sm = null
    }

    /**
     * The toolbar home/up item finishes the activity, and other items return false so menus
     * elsewhere can handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }

    /**
     * Both overloads throw so that content always goes through provideLayoutResId and keeps the
     * offline banner.
     */
    @Deprecated(message = "Do not use this method in BaseActivity sub-classes!")
    final override fun setContentView(layoutResID: Int) {
        throw UnsupportedOperationException("You cannot use this method!")
    }

    @Deprecated(message = "Do not use this method in BaseActivity sub-classes!")
    final override fun setContentView(view: View?) {
        throw UnsupportedOperationException("You cannot use this method!")
    }

    /**
     * Only UnknownHostException produces a toast; any other throwable is ignored.
     */
    protected fun defaultHandleException(t: Throwable) {
        getSimpleTag()
        if (t is UnknownHostException) {
            Toast.makeText(this, R.string.common_statuses_no_internet, Toast.LENGTH_SHORT)
                .show()
        }
    }

    protected fun defaultHandleEmptyResult() {}

    protected fun <T : Any?> defaultHandleResult(result: T) {}

    /**
     * Each extension returns the same disposable so it can end a subscribe chain.
     */
    protected fun Disposable.disposeOnPause(): Disposable {
        onPauseDisposables.add(this)
        return this
    }

    protected fun Disposable.disposeOnDestroy(): Disposable {
        onDestroyDisposables.add(this)
        return this
    }

    protected fun Disposable.addTo(d: CompositeDisposable): Disposable {
        d.add(this)
        return this
    }

    /**
     * The snackbar's action button opens settings so the user can grant the missing permission.
     */
    protected fun showNoPermissionGrantedSnackBar(view: View) {
        Snackbar.make(
            view,
            R.string.common_alert_access_denied,
            Snackbar.LENGTH_SHORT
        ).setAction(
            R.string.common_alert_settings
        ) {
            Launcher.openSettings(this)
        }.show()
    }

    inner class LogoutBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The use case runs on IO and on success opens the splash screen; errors end the chain
            // without navigating. The subscription is disposed in onDestroy.
            if (canLogout) {
                logoutUseCase.execute()
                    .subscribeOnIoObserveOnMain()
                    .subscribe({
                        Launcher.launchSplashNew(this@BaseActivity)
                    }, {
                        getSimpleTag()
                    })
                    .disposeOnDestroy()
            }

        }
    }

    companion object {
        /**
         * Broadcasts with this action, sent through LocalBroadcastManager, trigger
         * LogoutBroadcastReceiver.
         */
        const val LOGOUT_ACTION = "com.quatetro.smarthome.common.LOGOUT_ACTION"
        /**
         * The debounce window is in milliseconds and is compared against
         * System.currentTimeMillis() differences.
         */
        private const val TOAST_DEBOUNCE = 5000
        /**
         * lastToast lives in the companion object, so the text and timestamp are shared by all
         * BaseActivity instances in the process.
         */
        private var lastToast: Pair<String, Long>? = null

        // Shows the text unless the same text was shown less than TOAST_DEBOUNCE ms ago.
        private fun needToShowToast(text: String, show: (message: String) -> Unit) {
            // The first toast in the process always shows and seeds the text and timestamp.
            if (lastToast == null) {
                show(text)
                lastToast = text to System.currentTimeMillis()
            } else {
                val last = lastToast
                if (last == null
                    || last.first == null
                    || last.second == null
                ) {
                    return
                }
                val timeStamp = last.second ?: return
                val last2 = lastToast
                if (text != last2?.first || System.currentTimeMillis() - timeStamp > TOAST_DEBOUNCE) {
                    show(text)
                    lastToast = text to System.currentTimeMillis()
                }
            }
        }
    }
}
