/*
 * Runs end-to-end jobs through AppDataLayer against a BackendStandIn under Robolectric. setUp
 * builds a fresh data layer for each test, and tearDown closes it and stops the server. logIn
 * brings the database to a logged-in state, and requests drains the server's recorded requests, so
 * a test can check exactly which calls a single action made.
 */
package com.quatetro.backend

import android.app.Application
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.models.auth.RegisterStatus
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase
import com.quatetro.domain.usecase.powerplug.PowerPlugSwitchUseCase
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The app's data layer against the back-end stand-in: logging in, a device command confirmed over
 * the WebSocket, and an expired token refreshed once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendJobsTest {

    /**
     * JUnit creates a new instance for every test method, so each test gets its own started
     * server.
     */
    private val backend = BackendStandIn().start(0)
    private lateinit var app: AppDataLayer

    @Before
    fun setUp() {
        app = AppDataLayer(backend, RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        app.close()
        backend.stop()
    }

    /**
     * Goes through the register-status check, login, then a user refresh and a location refresh.
     * It waits up to 10 seconds each for a user and a non-empty location list, so later LOCAL
     * reads find both.
     */
    private fun logIn() {
        assertEquals(RegisterStatus.EXISTS, app.auth.getRegisterStatus(BackendState.SEED_EMAIL).blockingGet().status)
        app.auth.login(BackendState.SEED_EMAIL, BackendState.SEED_PASSWORD).blockingGet()
        app.users.getCurrentUser(FetchPolicy.UPDATE_LOCAL).filter { it.data != null }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        app.locations.getLocations(FetchPolicy.UPDATE_LOCAL).filter { it.data?.isNotEmpty() == true }.timeout(10, TimeUnit.SECONDS).blockingFirst()
    }

    /** The requests the stand-in received since the last call. */
    private fun requests(): List<RecordedRequest> = generateSequence { backend.server.takeRequest(100, TimeUnit.MILLISECONDS) }.toList()

    @Test
    fun loggingInStoresTheUsersLocationsInTheDatabase() {
        logIn()

        assertEquals(listOf("Home"), app.daoProvider.getLocationsDao().getAllLocations().blockingFirst().map { it.name })
        val user = app.users.getCurrentUser(FetchPolicy.LOCAL).blockingFirst().data!!
        assertEquals(BackendState.SEED_UID to BackendState.SEED_EMAIL, user.UID to user.email)
    }

    @Test
    fun switchingAPlugCompletesWhenTheDeviceReportsItOverTheWebSocket() {
        logIn()
        app.socketMediator.startObserve(app.users.getCurrentUser(FetchPolicy.LOCAL).blockingFirst().data!!)
        app.webSocket.open().filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The hub must have exactly one sensor whose model starts with PEHPL, and its value is "0"
        // before the switch.
        val plug = GetDeviceByEndpointIdUseCase(app.devices).execute(HUB).blockingFirst().sensors.single { it.model.startsWith("PEHPL") }
        assertEquals("0", plug.value)
        // The final assert requires the switch to take at least these 1500 ms, so it cannot pass
        // if the command finishes without waiting for the delayed report.
        backend.pushDelayMillis = 1500

        // This is built before the switch but subscribed only through andThen. It waits for the
        // plug's value in the device stream to become "1", and gives up after 17 seconds.
        val reported = GetDeviceByEndpointIdUseCase(app.devices).execute(HUB)
            .map { hub -> hub.sensors.single { it.id == plug.id }.value }
            .filter { it == "1" }
            .firstOrError()
            .timeout(17, TimeUnit.SECONDS)
        // Timed from just before the command, so the elapsed time covers both the switch and the
        // report.
        val sent = System.currentTimeMillis()
        PowerPlugSwitchUseCase(GetDeviceByEndpointIdUseCase(app.devices), app.powerPlugs).execute(HUB, plug.id, true)
            .andThen(reported)
            .blockingGet()

        assert(System.currentTimeMillis() - sent >= 1500) { "completed before the device reported" }
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheRequestRetried() {
        logIn()
        val before = app.tokenManager.getCurrentUserToken()!!.accessToken
        // Drains the login traffic, so the next requests call sees only the calls made by the
        // refresh round.
        requests()
        backend.expireAccessTokens()

        app.locations.getLocations(FetchPolicy.REMOTE_ONLY).timeout(10, TimeUnit.SECONDS).blockingFirst()

        // Each request becomes its method, its path without the query, and any grant_type value
        // from the body. For a GET the empty body yields an empty string, and trim drops the
        // trailing space, giving "GET /path".
        val calls = requests().map { "${it.method} ${it.path?.substringBefore('?')} ${it.body.readUtf8().substringAfter("grant_type=").substringBefore('&')}".trim() }
        // Exactly one rejected call, one refresh_token grant and one retry; a second refresh or a
        // further retry would lengthen the list.
        assertEquals(
            listOf("GET /apif/api/v1/locations", "POST /auth/realms/aaa.kaa/protocol/openid-connect/token refresh_token", "GET /apif/api/v1/locations"),
            calls,
        )
        assertNotEquals(before, app.tokenManager.getCurrentUserToken()!!.accessToken)
        // A successful refresh must not reach the logout router.
        assertEquals(0, app.logouts)
    }

    private companion object {
        const val HUB = "endpoint-hub"
    }
}
