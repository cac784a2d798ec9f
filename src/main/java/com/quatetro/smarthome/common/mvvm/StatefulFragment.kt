/*
 * Base fragment that draws its view model's state and reacts to its one-off events. State is
 * observed from onCreate and each value goes to renderState; events are subscribed in onResume and
 * disposed in onPause, and since they come from a PublishSubject, any posted while paused are
 * lost.
 */
package com.quatetro.smarthome.common.mvvm

import android.os.Bundle
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import io.reactivex.disposables.Disposable

abstract class StatefulFragment<State, Event, VM : StatefulViewModel<State, Event>>: AbsMvvmFragment<VM>() {

    protected val snackBar by snackBar()
    protected val progressDialog by progressDialog()

    private var eventDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveDataForceNonNull(viewModel.stateLiveData) { it.renderState() }
    }

    open fun handleEvent(event: Event) { /* Optional to override */ }
    open fun State.renderState() { /* Optional to override */ }

    /**
     * Runs the block only when a state exists; otherwise it does nothing and returns null.
     */
    protected fun useState(use: (State) -> Unit) = viewModel.currentState?.let(use)

    override fun onResume() {
        super.onResume()
        eventDisposable = viewModel.eventsObservable.subscribe(::handleEvent)
    }

    override fun onPause() {
        super.onPause()
        eventDisposable?.dispose()
    }
}
