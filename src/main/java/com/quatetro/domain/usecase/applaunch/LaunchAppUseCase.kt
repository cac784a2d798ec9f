/*
 * Runs the app's startup refresh, fetching or sending user data, subscriptions, locations, unread
 * counts, push registration, scenarios and the subscription token in parallel on the IO scheduler.
 * execute merges the eight Completables, so the result completes only once all of them complete.
 * The push, scenario and token steps swallow their errors, while a failure in any other step fails
 * the merged result. Loading locations also creates a default location when the user has none.
 */
package com.quatetro.domain.usecase.applaunch

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.contract.resource.SpecialStringProvider
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.extra.TimeZoneDto
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.usecase.location.CreateLocationUseCase
import com.quatetro.domain.usecase.push.RegisterPushNotificationUseCase
import com.quatetro.domain.util.currentTimeZoneId
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.domain.util.prettifyTimeZoneOffset

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class LaunchAppUseCase @Inject constructor(
    private val userSection: DataSource.UserSection,
    private val notificationsSection: DataSource.NotificationsSection,
    private val locationSection: DataSource.LocationSection,
    private val createLocationUseCase: CreateLocationUseCase,
    private val specialStringProvider: SpecialStringProvider,
    private val registerPushNotification: RegisterPushNotificationUseCase,
    private val scenariosSection: DataSource.ScenariosSection,
    private val authSection: DataSource.AuthSection
) {

    /**
     * Completable.merge subscribes to every source at once, and the first unhandled error ends the
     * merge and disposes the rest.
     */
    fun execute(): Completable = Completable.merge(
        listOf(
            loadMe(),
            loadSub(),
            loadSubs(),
            loadLocations(),
            loadNotifications(),
            updatePush(),
            updateScenarios(),
            updateSubscriptionsToken()
        )
    )


    /**
     * Takes only the first emission of the user stream, which errors if the stream ends empty, and
     * then drops the value.
     */
    private fun loadMe(): Completable = userSection.getCurrentUser(FetchPolicy.UPDATE_LOCAL)
        .firstOrError()
        .ignoreElement()
        .doOnComplete {
            getSimpleTag()
        }
        .subscribeOn(Schedulers.io())


    private fun loadSub(): Completable = userSection.refreshSubscription()
        .doOnComplete {
            getSimpleTag()
        }
        .subscribeOn(Schedulers.io())

    private fun loadSubs(): Completable = userSection.refreshSubscriptionList()
        .doOnComplete {
            getSimpleTag()
        }
        .subscribeOn(Schedulers.io())

    private fun loadLocations(): Completable {
        return locationSection.getLocations(FetchPolicy.UPDATE_LOCAL)
            .firstOrError()
            .flatMapCompletable { createLocationIfNeed(it) }
            .doOnComplete { getSimpleTag() }
            .subscribeOn(Schedulers.io())
    }

    private fun loadNotifications(): Completable = notificationsSection.getUnReadCounts()
        .firstOrError()
        .ignoreElement()
        .doOnError {
            getSimpleTag()
        }
        .doOnComplete {
            getSimpleTag()
        }
        .subscribeOn(Schedulers.io())

    /**
     * Registration failures are turned into completion, so push problems never fail the merged
     * launch.
     */
    private fun updatePush(): Completable = registerPushNotification.execute()
        .onErrorComplete()
        .subscribeOn(Schedulers.io())

    /**
     * The predicate always returns true, so every refresh error is turned into completion.
     */
    private fun updateScenarios(): Completable = scenariosSection.refreshScenarios()
        .subscribeOn(Schedulers.io())
        .onErrorComplete { true }

    private fun createLocationIfNeed(locations: DataWrapper<List<Location>>): Completable {
        // Only a non-null, empty list triggers creation; null data counts as nothing to do, so no
        // location is made.
        return if (locations.data?.isEmpty() == true) {
            val timeZoneId = currentTimeZoneId()
            // The display offset is derived from the same zone id, and the second field is left
            // null.
            val timezone = TimeZoneDto(timeZoneId, null, prettifyTimeZoneOffset(timeZoneId))
            createLocationUseCase.execute(
                specialStringProvider.defaultLocationName,
                null,
                timezone
            )
                .doOnComplete {
                    getSimpleTag()
                }
        } else {
            Completable.complete()
        }
    }

    private fun updateSubscriptionsToken(): Completable {
        // onErrorComplete sits before doOnComplete, so the completion callback runs even when
        // sending the token failed.
        return authSection.sendSubscriptionsToken()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                getSimpleTag()
            }
    }
}
