/*
 * Activity base that renders a StatefulViewModel. Every non-null state from stateLiveData goes to
 * renderState, and events from eventsObservable go to handleEvent only between onResume and
 * onPause. Both hooks do nothing unless a subclass overrides them, and the bell is hidden by
 * default.
 */
package com.quatetro.smarthome.common.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import io.reactivex.disposables.Disposable

abstract class StatefulActivity<State, Event, VM : StatefulViewModel<State, Event>> : BaseBellMvvmActivity<VM>() {

    private var eventDisposable: Disposable? = null

    override var showBell: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveDataForceNonNull(viewModel.stateLiveData) {
            it.renderState()
        }
    }

    val snackBar: SnackBarHolder by snackBar()

    protected val progressDialog: AppCompatDialog by progressDialog()

    open fun handleEvent(event: Event) {

    }

    open fun State.renderState() {

    }

    /**
     * Returns null without running the block when the view model has no current state.
     */
    protected fun useState(use: State.() -> Unit): Unit? {
        return viewModel.currentState?.let {
            it.use()
        }
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is made on each resume and disposed in onPause, so at most one is
        // active at a time.
        eventDisposable = viewModel.eventsObservable
            .subscribe(::handleEvent)
    }

    override fun onPause() {
        super.onPause()
        eventDisposable?.dispose()
    }
}
