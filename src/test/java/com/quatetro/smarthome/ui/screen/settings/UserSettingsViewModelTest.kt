package com.quatetro.smarthome.ui.screen.settings

import android.app.Application
import com.quatetro.backend.AppDataLayer
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.data.datasource.sections.history.HistoryRepository
import com.quatetro.data.local.sharedpreference.SharedPreferencesProvider
import com.quatetro.data.remote.impl.util.PreferencesUtil
import com.quatetro.domain.usecase.extradata.GetCountryByIdUseCase
import com.quatetro.domain.usecase.user.ChangePasswordUseCase
import com.quatetro.domain.usecase.user.DeleteAccountUseCase
import com.quatetro.domain.usecase.user.DeleteUserCachedAccountUseCase
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.usecase.user.LogoutUseCase
import com.quatetro.domain.usecase.user.RenameUserUseCase
import com.quatetro.smarthome.core.resource.CountiesListProviderImpl
import com.quatetro.smarthome.ui.screen.logIn
import com.quatetro.smarthome.ui.screen.record
import com.quatetro.smarthome.ui.screen.settings.UserSettingsViewModel.Event
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalUnRegisterPushNotificationUseCase
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account screen shows the user, renames them and deletes the account (log out: UserSettingsActivityTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSettingsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn().start(0)
    /**
     * Logging in during construction means the view model finds a current user as soon as it is
     * built.
     */
    private val app = AppDataLayer(backend, context).apply { logIn() }
    /**
     * Every use case shares app's repositories, so the view model and the assertions see the same
     * session and user data.
     */
    private val viewModel = UserSettingsViewModel(
        GetCurrentUserUseCase(app.users), GetCountryByIdUseCase(CountiesListProviderImpl(context)),
        LogoutUseCase(app.tokenManager, app.locations, app.users, HistoryRepository(app.daoProvider.getEventDao())),
        DeleteAccountUseCase(app.users), RenameUserUseCase(app.users), ChangePasswordUseCase(app.users),
        OneSignalUnRegisterPushNotificationUseCase(app.users), DeleteUserCachedAccountUseCase(app.users),
        SharedPreferencesProvider(PreferencesUtil.provideUserSharedPreferences(context)),
    )
    /**
     * record subscribes immediately and collects each event into a list the tests read afterwards.
     */
    private val events = viewModel.eventsObservable.record()
    /**
     * The getter reads the map again on each access, so after deletion it yields null instead of a
     * stale record.
     */
    private val user get() = backend.state.users[BackendState.SEED_UID]

    @After
    fun tearDown() {
        viewModel.onCleared()
        app.close()
        backend.stop()
    }

    @Test
    fun theAccountIsShownAndRenamed() {
        // A non-empty country shows the country lookup has finished; the whole state is compared
        // only after that point.
        waitUntil { viewModel.currentStateNotNull.country.isNotEmpty() }
        assertEquals(
            UserSettingsViewModel.State(email = BackendState.SEED_EMAIL, userName = "Demo", country = "Germany"),
            viewModel.currentState,
        )

        viewModel.renameAccount("Alex")

        // Both conditions are needed: the back end has the new nickname, and loading is false, so
        // the request has fully returned before events are checked.
        waitUntil { user?.nickname == "Alex" && !viewModel.currentStateNotNull.loading }
        // A successful rename emits no event at all.
        assertEquals(emptyList<Event>(), events)
    }

    @Test
    fun deletingTheAccountRemovesItOnTheBackEnd() {
        viewModel.deleteAccount()

        waitUntil { events.isNotEmpty() }
        // Deletion emits exactly one OnEmailSend, and the getter then finds no seeded user on the
        // back end.
        assertEquals(listOf(Event.OnEmailSend), events)
        assertNull(user)
    }
}
