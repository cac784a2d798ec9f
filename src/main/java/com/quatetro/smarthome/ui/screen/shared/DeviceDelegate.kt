/*
 * Watches whether a device still exists while a given activity is resumed, and sends the user to
 * the main device screen once it does not. setup binds the delegate to the activity's lifecycle.
 * Resume subscribes to the device lookup, pause disposes that subscription, and destroy drops all
 * references. Calling setup again first clears whatever the previous call left.
 */
package com.quatetro.smarthome.ui.screen.shared

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.MainScreen
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class DeviceDelegate @Inject constructor(
    private val getDeviceDetailsUseCase: GetUIDeviceDetailsByIdNullableUseCase
) {

    private var uniqueId: String? = null
    private var activity: AppCompatActivity? = null
    private var disposable: Disposable? = null

    fun setup(activity: AppCompatActivity, uniqueId: String?) {
        // Drops the previous subscription, activity and id before the new ones are stored.
        clear()

        this.activity = activity
        this.uniqueId = uniqueId

        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume()
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                onPause()
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                clear()
            }
        })

        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            onResume()
        }
    }

    private fun onResume() {
        // Copied to a local so the null check holds for the whole block, since the property is
        // mutable.
        val uniqueId = uniqueId
        if (uniqueId != null) {
            // Disposing first means a repeated resume leaves only one active subscription.
            disposable?.dispose()
            disposable = null

            // Leaves the screen once the device no longer exists
            disposable = getDeviceDetailsUseCase.execute(uniqueId)
                    .distinctUntilChanged { t1, t2 -> t1.data?.id == t2.data?.id }
                    .subscribeOnIoObserveOnMain()
                    .subscribe { deviceWrapper ->
                        if (deviceWrapper.data == null) {
                            // Emissions are compared by device id, so with ids A, A, null only A
                            // and null reach here, and navigation fires once.
                            openMainScreen()
                        }
                    }
        }
    }

    private fun openMainScreen() {
        // After clear the activity is null and nothing is opened.
        activity?.run {
            Launcher.openMainScreen(this, MainScreen.DEVICE)
        }
    }

    private fun onPause() {
        // The disposable is not nulled here; the next onResume disposes it again and replaces it.
        disposable?.dispose()
    }

    private fun clear() {
        disposable?.dispose()
        // Releasing the activity means the delegate keeps no reference to a destroyed screen.
        activity = null
        uniqueId = null
    }

}
