/*
 * Tests SubscriptionsListViewModel over an AppDataLayer that is logged in and has already
 * refreshed the user's subscription. A fresh view model is built per test and awaited until it
 * lists items. The first test checks the order and status of the plans. The second feeds in a Play
 * purchase and checks three results: the token is stored locally, the validate request is sent,
 * and the back end records the token.
 */
package com.quatetro.smarthome.ui.screen.subscriptionlist

import android.app.Application
import com.android.billingclient.api.Purchase
import com.quatetro.backend.AppDataLayer
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.data.local.sharedpreference.SubscriptionsTokenSharedPreferencesProvider
import com.quatetro.data.remote.impl.util.PreferencesUtil
import com.quatetro.smarthome.ui.screen.calls
import com.quatetro.smarthome.ui.screen.logIn
import com.quatetro.smarthome.ui.screen.record
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionHeaderItem
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionPlanItem
import com.quatetro.smarthome.ui.screen.subscriptionlist.models.SubscriptionStatus
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The plans on offer, and a Play purchase handed to the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionsListViewModelTest {

    private val backend = BackendStandIn().start(0)
    // Logged in and launched: LaunchAppUseCase stores the user's current plan.
    private val app = AppDataLayer(backend, RuntimeEnvironment.getApplication()).apply { logIn(); users.refreshSubscription().blockingAwait() }
    /**
     * Subscription tokens live in the same preferences file as the session token, read through
     * their own provider.
     */
    private val tokens = SubscriptionsTokenSharedPreferencesProvider(PreferencesUtil.provideTokenSharedPreferences(RuntimeEnvironment.getApplication()))

    @After
    fun tearDown() {
        app.close()
        backend.stop()
    }

    /**
     * currentState may be null before the first load, so the == true check treats null as not yet
     * loaded.
     */
    private fun loadedViewModel() = SubscriptionsListViewModel(tokens, app.users, app.auth).also { viewModel ->
        waitUntil { viewModel.currentState?.items?.isNotEmpty() == true }
    }

    @Test
    fun thePopularPlanComesFirstAndTheUsersPlanIsMarkedCurrent() {
        val state = loadedViewModel().currentStateNotNull

        assertEquals(false, state.loading)
        // The header comes first, naming the highest plan and the one below it.
        assertEquals("Premium" to "Free", (state.items[0] as SubscriptionHeaderItem).let { it.maxPlanName to it.preMaxPlanName })
        // Every item after the header must be a plan item, or the cast throws.
        val plans = state.items.drop(1).map { it as SubscriptionPlanItem }
        // Premium is offered as an upgrade, and Free is marked as the seeded user's current plan.
        assertEquals(listOf("Premium" to SubscriptionStatus.UPGRADE, "Free" to SubscriptionStatus.CURRENT), plans.map { it.name to it.status })
        assertTrue(plans.first().isPopular)
    }

    @Test
    fun aPurchaseTokenIsStoredAndSentForValidation() {
        val viewModel = loadedViewModel()
        val events = viewModel.eventsObservable.record()
        // The check at the end expects only the purchase's request, so earlier requests are read
        // off here and discarded.
        backend.server.calls()

        // Built from the purchase's JSON and a signature, as the billing library's Purchase
        // constructor takes them.
        viewModel.onPurchaseUpdate(listOf(Purchase("""{"purchaseToken":"play-token-1","productId":"quatetro.premium"}""", "signature")))

        // The stand-in does not verify purchases, so the screen reports the failure.
        waitUntil { events.isNotEmpty() }
        assertEquals(listOf(SubscriptionsListViewModel.Event.SomethingWentWrong), events)
        assertEquals("play-token-1", tokens.getToken())
        // Exactly one request, the validate call, is made after the purchase.
        assertEquals(listOf("POST /apif/api/v1/subscriptions/validate"), backend.server.calls())
        assertEquals(listOf("play-token-1"), backend.state.users.getValue(BackendState.SEED_UID).purchaseTokens.toList())
    }
}
