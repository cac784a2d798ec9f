/*
 * Builds the subscription screen's state as a flat, ordered list of display rows made from the
 * current user and the current subscription. On creation the view model subscribes to both sources
 * at once. Whenever either emits, the latest pair is merged into rows of titles, dividers, limit
 * entries and actions, then published as state. Callbacks held by the rows post a
 * change-subscription event. Errors from loading or refreshing post a generic failure event before
 * the default handling.
 */
package com.quatetro.smarthome.ui.screen.subscription

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.user.Subscription
import com.quatetro.domain.models.user.User
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SubscriptionViewModel @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val userSection: DataSource.UserSection
) : StatefulViewModel<SubscriptionViewModel.State, SubscriptionViewModel.Event>() {

    /**
     * The items are the rows in the order the screen shows them. States built in loadData keep the
     * default loading value of false.
     */
    data class State(
        val items: List<SubscriptionItem>,
        val loading: Boolean = false
    )

    sealed class Event {
        object SomethingWentWrong : Event()
        object ChangeSubscriptionType : Event()
    }

    sealed class SubscriptionItem {

        data class Title(val textId: Int) : SubscriptionItem()
        data class Header(
            val price: Double,
            val currency: String,
            val imageUrl: String?,
            val name: String,
            val changeSubscriptionCallback: () -> Unit
        ) : SubscriptionItem()

        data class Email(val userEmail: String) : SubscriptionItem()

        /**
         * DAYS
         * */
        data class CloudStorageTimeLimit(val days: Int) : SubscriptionItem()

        /**
         * DAYS
         * */
        data class HistoryStorageLimit(val days: Int) : SubscriptionItem()

        /**
         * DAYS
         * */
        data class DeviceStatisticLimit(val days: Int) : SubscriptionItem()

        data class DeviceCountLimit(val deviceLimit: Subscription.Device) : SubscriptionItem()
        object Divider : SubscriptionItem()
        object ShortDivider : SubscriptionItem()
        data class ChangeSubscriptionAction(val callback: () -> Unit) : SubscriptionItem()
    }


    init {
        loadData()
    }

    private fun loadData() {

        // combineLatest waits until both sources have emitted once, then re-merges on every later
        // emission from either one, always pairing it with the other's latest value.
        val disposable = Observable.combineLatest(
            getCurrentUserUseCase.execute().toObservable(),
            userSection.getCurrentSubscription(),
            BiFunction<DataWrapper<User>, DataWrapper<Subscription>, List<SubscriptionItem>> { user, subscription ->
                mergerUserAndSubscription(user, subscription)
            }
        )
            .distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { state -> putState(State(state)) },
                ::handleException
            )
        // Ties the subscription to the view model's cleared lifecycle, so both source streams stop
        // when the screen's view model is cleared.
        disposable.addToClearedDisposable()
    }

    fun refresh() {
        // Only asks the data source to refresh and then resets the loading flag; this method does
        // not build any rows itself.
        val disposable = userSection.refreshSubscription()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { currentState?.let { putState(it.copy(loading = false)) } },
                {
                    // The loading flag is cleared before the error is reported. If no state has
                    // been published yet, only the error handling runs.
                    currentState?.let { putState(it.copy(loading = false)) }
                    handleException(it)
                }
            )
        disposable.addToClearedDisposable()
    }

    /**
     * Every failure reaches the screen as the same event, whatever its cause; the throwable is
     * passed on only to the default handler.
     */
    private fun handleException(e: Throwable) {
        postEvent(Event.SomethingWentWrong)
        defaultHandleException(e)
    }

    private fun mergerUserAndSubscription(user: DataWrapper<User>, subscription: DataWrapper<Subscription>): List<SubscriptionItem> {
        // If either wrapper carries no data, the state gets an empty list rather than a partial
        // screen.
        val userContent = user.data ?: return emptyList()
        val subscriptionContent = subscription.data ?: return emptyList()

        val mutableList = mutableListOf<SubscriptionItem>()
        mutableList.add(SubscriptionItem.Title(R.string.subscriptions_general_info))
        mutableList.add(SubscriptionItem.Divider)
        mutableList.add(
            SubscriptionItem.Header(
                price = subscriptionContent.localizedPrice,
                currency = subscriptionContent.currency,
                imageUrl = subscriptionContent.imgUrl ?: "",
                name = subscriptionContent.name,
                changeSubscriptionCallback = { changeSubscriptionType() }
            ))
        mutableList.add(SubscriptionItem.Divider)
        // A null email throws here, inside the combiner. RxJava routes that to handleException,
        // and the combined stream ends.
        mutableList.add(SubscriptionItem.Email(userEmail = userContent.email!!))
        mutableList.add(SubscriptionItem.Divider)

        mutableList.add(SubscriptionItem.Title(R.string.subscriptions_functionality_restriction))
        mutableList.add(SubscriptionItem.Divider)

        mutableList.add(SubscriptionItem.CloudStorageTimeLimit(subscriptionContent.video))
        mutableList.add(SubscriptionItem.ShortDivider)
        mutableList.add(SubscriptionItem.HistoryStorageLimit(subscriptionContent.history))
        mutableList.add(SubscriptionItem.ShortDivider)
        mutableList.add(SubscriptionItem.DeviceStatisticLimit(subscriptionContent.statistics))

        // A null device list is treated like an empty one, so the devices section title and its
        // dividers are added only when at least one device limit exists.
        val deviceLimitList = subscriptionContent.devices ?: emptyList()
        if (deviceLimitList.isNotEmpty()) {
            mutableList.add(SubscriptionItem.Divider)
            mutableList.add(SubscriptionItem.Title(R.string.subscriptions_devices_restriction))
            mutableList.add(SubscriptionItem.Divider)
        }

        // Short dividers go only between device rows. For three devices this gives device, short
        // divider, device, short divider, device; the full divider after the loop closes the
        // section.
        deviceLimitList.forEachIndexed { index, device ->
            mutableList.add(SubscriptionItem.DeviceCountLimit(device))
            if (index < deviceLimitList.lastIndex) {
                mutableList.add(SubscriptionItem.ShortDivider)
            }
        }

        mutableList.add(SubscriptionItem.Divider)
        mutableList.add(SubscriptionItem.Title(R.string.subscriptions_important))
        mutableList.add(SubscriptionItem.Divider)
        mutableList.add(SubscriptionItem.ChangeSubscriptionAction { changeSubscriptionType() })
        mutableList.add(SubscriptionItem.Divider)
        return mutableList
    }

    /**
     * Shared by the header's callback and the action row's callback, so both raise the same event.
     */
    private fun changeSubscriptionType() {
        postEvent(Event.ChangeSubscriptionType)
    }
}
