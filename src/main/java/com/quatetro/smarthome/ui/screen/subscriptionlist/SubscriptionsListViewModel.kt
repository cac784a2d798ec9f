/*
 * Builds the state of the subscription plan screen from the user's current subscription and the
 * list of available subscriptions. Both streams are combined into one header item plus one plan
 * item per subscription. Loading starts in init. Refresh and a completed purchase rerun the same
 * load. A purchase token is stored, sent, and only then followed by a reload, so the list reflects
 * the new plan. Every later state change copies currentState, so the initial State set by loadData
 * has to come first.
 */
package com.quatetro.smarthome.ui.screen.subscriptionlist

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.quatetro.data.token.SubscriptionsTokenStorage
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.user.Subscription
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionHeaderItem
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionPlanItem
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionStatus
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionsItem
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class SubscriptionsListViewModel @Inject constructor(
    private val subscriptionStorage: SubscriptionsTokenStorage,
    private val userSection: DataSource.UserSection,
    private val authSection: DataSource.AuthSection
) : StatefulViewModel<SubscriptionsListViewModel.State, SubscriptionsListViewModel.Event>() {

    // ********************* Initialization *********************

    init {
        // Loading begins as soon as the view model is created, before any UI call.
        loadData()
    }

    // ********************* Data Loading *********************

    private fun loadData() {
        // This seeds currentState; every later update is skipped while currentState is null.
        putState(
            State(
                loading = true
            )
        )
        updateSubscriptions()
    }

    private fun updateSubscriptions() {
        currentState?.let { state -> putState(state.copy(loading = true)) }
        // combineLatest emits once both sources have emitted, and again whenever either emits, so
        // each emission rebuilds the whole item list. A null data in the wrapper means there is no
        // current subscription.
        Observable.combineLatest(
            userSection.getCurrentSubscription(),
            userSection.getCurrentSubscriptionsList(),
            BiFunction<DataWrapper<Subscription>, List<Subscription>, Pair<Subscription?, List<Subscription>>> { currentSubscription, subscriptionList ->
                currentSubscription.data to subscriptionList
            }
        )
            .map(::mapSubscriptions)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { modifyItemList(it) },
                { handleException(it) }
            )
            .addToClearedDisposable()
    }

    fun refresh() {
        // refreshing is reset to false together with loading once modifyItemList receives the new
        // items.
        currentState?.let { state -> putState(state.copy(loading = false, refreshing = true)) }
        updateSubscriptions()
    }

    private fun handleException(throwable: Throwable) {
        // The UI receives SomethingWentWrong before the base class handling runs; the loading and
        // refreshing flags are not cleared here.
        postEvent(Event.SomethingWentWrong)
        defaultHandleException(throwable)
    }

    // ********************* Mappers *********************

    private fun mapSubscriptions(
        subscriptions: Pair<Subscription?, List<Subscription>>
    ): List<SubscriptionsItem> {
        val generatedItems = mutableListOf<SubscriptionsItem>()
        val currentSubscription = subscriptions.first
        // Sorting by localizedPrice descending puts the most expensive plan first, e.g. prices
        // 9.99, 4.99, 0 give a header built from the 9.99 plan.
        val subscriptionList = subscriptions.second.sortedByDescending { it.localizedPrice }.toMutableList()

        // first() throws on an empty list, and that exception reaches handleException through the
        // stream's error path.
        val firstValue = subscriptionList.first()
        generatedItems.add(
            SubscriptionHeaderItem(
                maxPlanName = firstValue.name,
                preMaxPlanName = if (subscriptionList.size > 1) subscriptionList[1].name else "Pro",
                historyDays = firstValue.history,
                videoDays = firstValue.video,
                statisticsDays = firstValue.statistics
            )
        )

        // The popular plan is moved to the top unless it is the current one
        val subscriptionItemPopular = subscriptionList.indexOfFirst {
            it.isPopular
        }.let {
            // If no plan is popular, indexOfFirst returns -1 and this lookup throws.
            subscriptionList[it]
        }
        // Take [A 9.99, B 4.99 popular, C 0] with current plan A: the list becomes [B, A, C]. If B
        // is the current plan, the price order stays. With no current subscription, the popular
        // plan is always moved.
        if (currentSubscription?.id != subscriptionItemPopular.id) {
            subscriptionList.removeAt(subscriptionList.indexOfFirst { it.isPopular })
            subscriptionList.add(0, subscriptionItemPopular)
        }

        // The header is already at index 0, so plan items follow it in the reordered list's order.
        subscriptionList.forEach {
            generatedItems.add(
                SubscriptionPlanItem(
                    id = it.id,
                    productId = it.productId,
                    name = it.name,
                    price = it.localizedPrice,
                    currency = it.currency,
                    status = getSubscriptionStatus(currentSubscription, it),
                    historyDays = it.history,
                    statisticsDays = it.statistics,
                    videoDays = it.video,
                    isPopular = it.isPopular
                )
            )
        }

        return generatedItems
    }

    /**
     * With no current plan, every plan is UPGRADE. The same id gives CURRENT, a higher price gives
     * UPGRADE, and an equal or lower price with a different id gives DOWNGRADE.
     */
    private fun getSubscriptionStatus(currentValue: Subscription?, newValue: Subscription): SubscriptionStatus = when {
        currentValue == null -> SubscriptionStatus.UPGRADE
        currentValue.id == newValue.id -> SubscriptionStatus.CURRENT
        currentValue.localizedPrice < newValue.localizedPrice -> SubscriptionStatus.UPGRADE
        else -> SubscriptionStatus.DOWNGRADE
    }

    // ********************* Handlers *********************

    fun onPurchaseUpdate(purchaseList: List<Purchase>) {
        // Only the first purchase's token is used; an empty list does nothing.
        purchaseList.firstOrNull()?.let {
            updateToken(it.purchaseToken)
        }
    }

    // ********************* Model Modifiers *********************

    private fun modifyItemList(items: List<SubscriptionsItem>) {
        // The new items replace the old ones, and both progress flags are cleared in one state
        // update.
        currentState?.let { currentState ->
            putState(
                currentState.copy(
                    items = items,
                    loading = false,
                    refreshing = false
                )
            )
        }
    }

    // ********************* Work with google play token *********************

    private fun updateToken(token: String) {
        // The token is stored before it is sent (deferred, so the send reads the stored token).
        // The list is reloaded only after the send succeeds, so the new plan shows as current.
        Completable.fromCallable { subscriptionStorage.setToken(token) }
            .andThen(Completable.defer { authSection.sendSubscriptionsToken() })
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { updateSubscriptions() },
                { postEvent(Event.SomethingWentWrong) }
            )
            .addToClearedDisposable()
    }

    // ********************* Common API *********************

    fun setSkuDetails(skuDetails: Map<String, SkuDetails>?) {
        // The SKU details are kept in the state next to the items and are not merged into them
        // here.
        currentState?.let { state -> putState(state.copy(skuDetails = skuDetails)) }
    }

    // ********************* State *********************

    data class State(
        val items: List<SubscriptionsItem> = emptyList(),
        val loading: Boolean = false,
        val refreshing: Boolean = false,
        val skuDetails: Map<String, SkuDetails>? = null,
        val purchases: List<Purchase> = emptyList()
    )

    // ********************* Event *********************

    sealed class Event {
        /**
         * This one event reports both failed loads and failed token sends.
         */
        object SomethingWentWrong : Event()
    }
}
