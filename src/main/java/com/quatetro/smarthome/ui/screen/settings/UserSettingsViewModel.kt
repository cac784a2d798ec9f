/*
 * Backs a user settings screen by loading the current user and their country into an immutable
 * State, and by running rename, password change, logout and account deletion as Rx chains
 * subscribed on IO and observed on the main thread. Each action first sets loading in the current
 * state, and its success or error handler clears it again. Failures go through handleException,
 * which also posts SomethingWentWrong, while one-off outcomes such as logout or a sent email are
 * posted as Event objects. Every subscription is registered through addToClearedDisposable.
 */
package com.quatetro.smarthome.ui.screen.settings

import com.quatetro.data.local.CurrentUserProvider
import com.quatetro.domain.models.auth.Country
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.user.User
import com.quatetro.domain.usecase.extradata.GetCountryByIdUseCase
import com.quatetro.domain.usecase.push.UnRegisterPushNotificationUseCase
import com.quatetro.domain.usecase.user.ChangePasswordUseCase
import com.quatetro.domain.usecase.user.DeleteAccountUseCase
import com.quatetro.domain.usecase.user.DeleteUserCachedAccountUseCase
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.usecase.user.LogoutUseCase
import com.quatetro.domain.usecase.user.RenameUserUseCase
import com.quatetro.domain.util.generateRandomName
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import javax.inject.Inject

class UserSettingsViewModel @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCountryByIdUseCase: GetCountryByIdUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val renameUserUseCase: RenameUserUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val unregisterPushUseCase: UnRegisterPushNotificationUseCase,
    private val deleteUserCachedAccountUseCase: DeleteUserCachedAccountUseCase,
    private val currentUserProvider: CurrentUserProvider,
) : StatefulViewModel<UserSettingsViewModel.State, UserSettingsViewModel.Event>() {

    /**
     * Starts the user subscription as soon as the view model is built, so the first state arrives
     * without any call from the view.
     */
    init {
        loadData()
    }

    override val defaultState get() = State()

    fun renameAccount(nickname: String) {
        currentState?.let { state ->
            putState(state.copy(loading = true))
        }
        // A blank nickname, such as "   ", is replaced by a generated random name rather than sent
        // as is.
        val name = if (nickname.isNullOrBlank()) generateRandomName() else nickname
        renameUserUseCase
            .execute(name)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                ::onRequestCompleted,
                ::handleException
            )
            .addToClearedDisposable()
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        currentState?.let { state ->
            putState(state.copy(loading = true))
        }
        changePasswordUseCase
            .execute(oldPassword, newPassword)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                ::onRequestCompleted,
                ::handleException
            )
            .addToClearedDisposable()
    }

    fun logout() {
        currentState?.let { state ->
            putState(state.copy(loading = true))
        }
        // The steps run strictly in order. The first user emitted by the provider is read, and its
        // email, or an empty string when it is null, is passed to the cached-account deletion.
        // Push unregistration and then logout start only after the previous step completes, and
        // any error skips the remaining steps and reaches handleException.
        currentUserProvider.getCurrentUser()
            .firstOrError()
            .doOnSuccess { deleteUserCachedAccountUseCase.execute(it.email.orEmpty()) }
            .ignoreElement()
            .andThen(unregisterPushUseCase.execute())
            .andThen(logoutUseCase.execute())
            .subscribeOnIoObserveOnMain()
            .doFinally {
                currentState?.let { state ->
                    putState(state.copy(loading = false))
                }
            }
            .subscribe(
                ::onLogout,
                ::handleException
            )
            .addToClearedDisposable()
    }

    fun deleteAccount() {
        currentState?.let { state ->
            putState(state.copy(loading = true))
        }
        deleteAccountUseCase
            .execute()
            .subscribeOnIoObserveOnMain()
            .doFinally {
                currentState?.let { state ->
                    putState(state.copy(loading = false))
                }
            }
            .subscribe(
                {
                    onRequestCompleted()
                    postEvent(Event.OnEmailSend)
                },
                ::handleException
            )
            .addToClearedDisposable()
    }

    private fun loadData() {
        currentState?.let { state ->
            putState(state.copy(loading = true))
        }
        // distinctUntilChanged drops a user emission equal to the previous one, so an unchanged
        // user neither repeats the country lookup in doOnNext nor rewrites the state.
        getCurrentUserUseCase
            .execute()
            .distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .doOnNext { loadCountyCode(it) }
            .subscribe(
                ::onUserLoaded,
                ::handleException
            )
            .addToClearedDisposable()
    }

    private fun onUserLoaded(userData: DataWrapper<User>) {
        // When the wrapper carries no data the state is left untouched, so loading stays on until
        // a later emission brings a user.
        userData.data?.let { user ->
            currentState?.let { state ->
                putState(
                    state.copy(
                        email = user.email.orEmpty(),
                        userName = user.nickname.orEmpty(),
                        loading = false
                    )
                )
            }
        }
    }

    private fun loadCountyCode(userData: DataWrapper<User>) {
        // Runs only when both data and countryCode are present. This subscription has no scheduler
        // switch, and its errors go to defaultHandleException alone. A failed lookup therefore
        // leaves country empty and posts no SomethingWentWrong event.
        userData.data?.countryCode?.let { countryId ->
            getCountryByIdUseCase
                .execute(countryId)
                .subscribe(
                    ::onCountryLoaded,
                    ::defaultHandleException
                )
                .addToClearedDisposable()
        }
    }

    private fun onCountryLoaded(countryData: DataWrapper<Country>) {
        countryData.data?.let { country ->
            currentState?.let { state ->
                putState(
                    state.copy(
                        country = country.name
                    )
                )
            }
        }
    }

    private fun onRequestCompleted() {
        currentState?.let { state ->
            putState(state.copy(loading = false))
        }
    }

    /**
     * Shared error path for the user stream and every action. It clears loading before the error
     * event is posted and the throwable is passed on.
     */
    private fun handleException(e: Throwable) {
        onRequestCompleted()
        postEvent(Event.SomethingWentWrong)
        defaultHandleException(e)
    }

    private fun onLogout() {
        onRequestCompleted()
        postEvent(Event.OnLogout)
    }

    data class State(
        val email: String = "",
        val userName: String = "",
        val country: String = "",
        val loading: Boolean = false,
    )

    sealed class Event {
        object OnLogout : Event()
        object OnEmailSend : Event()
        object SomethingWentWrong : Event()
    }
}
