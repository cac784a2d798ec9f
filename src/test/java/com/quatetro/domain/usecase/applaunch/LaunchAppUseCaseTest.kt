/*
 * Runs LaunchAppUseCase against fakes that record each location write in calls. This lets the
 * tests check the order of the writes on a first launch and that no writes happen on later
 * launches.
 */
package com.quatetro.domain.usecase.applaunch

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.contract.resource.SpecialStringProvider
import com.quatetro.domain.fake
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.extra.TimeZoneDto
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.user.User
import com.quatetro.domain.usecase.location.CreateLocationUseCase
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import com.quatetro.domain.usecase.push.RegisterPushNotificationUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The launch after log-in: a user with no location gets a "Home" in the phone's time zone,
 * and it becomes the current location.
 */
class LaunchAppUseCaseTest {

    private val home = Location(7, "Home", null, false, emptyList(), emptyList(), null, 0, 0)
    /**
     * Read again by the getLocations fake on every call; createLocation replaces it, so any read
     * after the creation sees the new location.
     */
    private var locations = emptyList<Location>()
    private val calls = mutableListOf<String>()

    /**
     * This one section is handed to LaunchAppUseCase and also to CreateLocationUseCase and
     * RefreshLocationsUseCase, so writes from either path land in the same calls list.
     */
    private val locationSection = fake<DataSource.LocationSection>(
        "getLocations" to { Flowable.just(DataWrapper(locations)) },
        "createLocation" to { args -> calls += "create ${args[0]} ${args[1]}"; locations = listOf(home); Single.just(home) },
        "updateLocation" to { args -> calls += "update ${args[0]} ${args[1]} ${args[2]}"; Completable.complete() },
        "setCurrentLocationId" to { args -> calls += "current ${args[0]}" }
    )
    private val scenariosSection = fake<DataSource.ScenariosSection>("refreshScenarios" to { Completable.complete() })

    /**
     * Every data call the launch may make has an answer, and any other call fails through fake.
     * The user fake also checks that the current user is fetched with UPDATE_LOCAL.
     */
    private fun launch() = LaunchAppUseCase(
        fake("getCurrentUser" to { args -> assertEquals(FetchPolicy.UPDATE_LOCAL, args[0]); Flowable.just(DataWrapper(User())) },
            "refreshSubscription" to { Completable.complete() },
            "refreshSubscriptionList" to { Completable.complete() }),
        fake("getUnReadCounts" to { Flowable.just(emptyList<Any>()) }),
        locationSection,
        CreateLocationUseCase(locationSection, RefreshLocationsUseCase(locationSection, scenariosSection), fake()),
        object : SpecialStringProvider { override val defaultLocationName = "Home" },
        object : RegisterPushNotificationUseCase { override fun execute() = Completable.error(IllegalStateException("no push id")) },
        scenariosSection,
        fake("sendSubscriptionsToken" to { Completable.complete() })
    ).execute()

    @Test
    fun firstLaunchCreatesHomeInThePhoneTimeZone() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            // blockingAwait throws if the launch fails and returns false on timeout, so true means
            // the launch completed within 20 seconds.
            assertTrue(launch().blockingAwait(20, TimeUnit.SECONDS))
        } finally {
            TimeZone.setDefault(saved)
        }
        // The location is first created without a time zone, then updated with the phone's zone
        // and its offset label, and only after that made current.
        assertEquals(
            listOf(
                "create Home null",
                "update 7 Home ${TimeZoneDto("Asia/Kolkata", null, "UTC +05:30")}",
                "current 7"
            ),
            calls
        )
    }

    @Test
    fun laterLaunchesLeaveTheLocationsAlone() {
        locations = listOf(home)
        assertTrue(launch().blockingAwait(20, TimeUnit.SECONDS))
        // With a location already present, nothing is created, updated or selected.
        assertEquals(emptyList<String>(), calls)
    }
}
