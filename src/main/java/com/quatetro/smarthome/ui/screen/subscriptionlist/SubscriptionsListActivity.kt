/*
 * Shows the subscription plans and links them to the shared billing object through the view model.
 * In onCreate the activity registers the billing singleton as a lifecycle observer, which makes it
 * connect. Once setup is ready it asks for purchases, and those are passed to the view model.
 * Whenever the rendered state has items but no SKU details, it requests details for the plan ids
 * and hands the resulting map to the view model. A tap on a plan looks up its SkuDetails in the
 * state and starts the purchase flow.
 */
package com.quatetro.smarthome.ui.screen.subscriptionlist

import android.os.Bundle
import com.android.billingclient.api.BillingFlowParams
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.subscriptionlist.list.adapter.SubscriptionsAdapter
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionPlanItem
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_subscriptions_list.*

class SubscriptionsListActivity :
    StatefulActivity<SubscriptionsListViewModel.State, SubscriptionsListViewModel.Event, SubscriptionsListViewModel>() {

    @Inject
    lateinit var adapter: SubscriptionsAdapter

    private lateinit var billingClientLifecycle: BillingClientLifecycle

    override fun provideLayoutResId() = R.layout.activity_subscriptions_list
    override fun provideViewModelClass() = SubscriptionsListViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    // The billing observers are registered here, so they are active for the whole life of the
    // activity.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initBilling()
        swRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun initViews() {
        setSupportActionBar(toolbar)
        with(toolbar) {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                onBackPressed() }
        }
        title = resources.getString(R.string.subscription_select_title)

        rvSubscriptions.adapter = adapter
        // The adapter reports plan taps through this callback.
        adapter.callback = { onSubscriptionClick(it) }
    }

    private fun onSubscriptionClick(it: SubscriptionPlanItem) {
        // Returns silently if no state exists yet, details have not loaded, or there is no entry
        // for this productId.
        val sku = viewModel.currentState?.skuDetails?.get(it.productId) ?: return
        val params = BillingFlowParams.newBuilder().setSkuDetails(sku).build()
        // The returned response code is ignored; the outcome comes back through
        // purchaseUpdateLiveData.
        billingClientLifecycle.launchBillingFlow(this, params)
    }

    private fun initBilling() {
        // The lifecycle delivers ON_CREATE to the singleton, which builds and connects the client,
        // and ON_DESTROY later ends the connection.
        billingClientLifecycle = BillingClientLifecycle.getInstance(application).also { clientLifecycle ->
            lifecycle.addObserver(clientLifecycle)
        }
        observeLiveDataForceNonNull(billingClientLifecycle.purchaseUpdateLiveData) {
            viewModel.onPurchaseUpdate(it)
        }
        observeLiveDataForceNonNull(billingClientLifecycle.skusWithSkuDetailsLiveData) {
            viewModel.setSkuDetails(it)
        }
        // The posted value is ignored; each setup-ready event triggers one purchase query.
        observeLiveDataForceNonNull(billingClientLifecycle.billingSetupReadyEvent) {
            billingClientLifecycle.queryPurchases()
        }
    }

    private fun querySkuDetail() {
        // Only SubscriptionPlanItem entries supply product ids, and nothing is queried if there is
        // no state.
        val skuList = (viewModel.currentState?.items ?: return)
            .filterIsInstance<SubscriptionPlanItem>()
            .map { it.productId }
        billingClientLifecycle.querySkuDetails(skuList)
    }

    override fun handleEvent(event: SubscriptionsListViewModel.Event) {
        when(event) {
            // Shows a generic error snackbar on the root view.
            SubscriptionsListViewModel.Event.SomethingWentWrong -> snackBar.show(root, R.string.common_error_something_went_wrong)
        }
    }

    override fun SubscriptionsListViewModel.State.renderState() {
        // Details are requested on every render that has items while skuDetails is still null, so
        // renders before the response arrives can send more queries.
        if(items.isNotEmpty() && skuDetails == null) querySkuDetail()
        adapter.swapItems(items)
        swRefresh.isRefreshing = refreshing
        progressDialog?.show(loading)
    }
}
