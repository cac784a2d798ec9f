/*
 * Works out how many days of statistics a user may view now and at most. With subscriptions
 * enabled it combines the current subscription and the subscription list, emitting a new
 * StatisticsLimits whenever either source emits once both have emitted; otherwise it emits a fixed
 * pair once.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.user.Subscription
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class GetStatisticsLimitsUseCase @Inject constructor(
        private val userSection: DataSource.UserSection,
        private val featureToggleProvider: FeatureToggleProvider
) {

    fun execute(): Observable<StatisticsLimits> {
        return if (featureToggleProvider.subscriptionsEnabled()) {
            Observable.combineLatest(
                    userSection.getCurrentSubscription(),
                    userSection.getCurrentSubscriptionsList(),
                    BiFunction { currentSubscriptionWrapper: DataWrapper<Subscription>, subscriptionsList: List<Subscription> ->
                        val currentSubscription = currentSubscriptionWrapper.data
                        // A wrapper without data falls back to 7 current days.
                        val currentDays: Int = currentSubscription?.statistics ?: 7
                        // Takes the largest statistics value in the list, so [7, 30, 90] gives 90;
                        // an empty list gives 366.
                        val maxDays = subscriptionsList.maxBy { it.statistics }?.statistics ?: 366
                        return@BiFunction StatisticsLimits(currentDays, maxDays)
                    })
        } else {
            Observable.just(StatisticsLimits(7, 7))
        }
    }
}
