/*
 * Shows the user's subscriptions in a pull-to-refresh list backed by SubscriptionViewModel.
 * onCreate sets up the toolbar and adapter, then sends view-model events to onEvent and state
 * updates to renderState. Pulling the list calls viewModel.refresh(). Each new state replaces the
 * adapter items and sets the refresh spinner. An error event shows a snackbar, and a change-type
 * event opens the subscriptions screen through Launcher.
 */
package com.quatetro.smarthome.ui.screen.subscription

import android.os.Bundle

import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull

import kotlinx.android.synthetic.main.activity_subscription.*

import javax.inject.Inject

class SubscriptionActivity : BaseBellMvvmActivity<SubscriptionViewModel>() {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun provideViewModelClass(): Class<SubscriptionViewModel> = SubscriptionViewModel::class.java
    override fun provideLayoutResId(): Int = R.layout.activity_subscription
    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    private val snackBarDelegate = snackBar()

    private lateinit var adapter: SubscriptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews has to run before the state observer is attached, because renderState uses the
        // lateinit adapter and would throw if a state arrived before it was assigned.
        initViews()
        viewModel.eventsObservable.subscribe(::onEvent).disposeOnDestroy()
        observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)
        swRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    private fun initViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = resources.getString(R.string.subscriptions_title)
        adapter = SubscriptionAdapter(imageLoader)
        rvSubscription.adapter = adapter
    }

    private fun onEvent(event: SubscriptionViewModel.Event) {
        when (event) {
            SubscriptionViewModel.Event.SomethingWentWrong -> getSnackBar().show(root, R.string.common_error_something_went_wrong)
            SubscriptionViewModel.Event.ChangeSubscriptionType -> Launcher.launchSubscriptions(this)
        }
    }

    private fun renderState(state: SubscriptionViewModel.State) {
        adapter.updateItems(state.items)
        // The spinner started by a pull-to-refresh stops only when a state arrives with loading
        // set to false.
        swRefresh.isRefreshing = state.loading
    }

    private fun getSnackBar() = snackBarDelegate.value
}
