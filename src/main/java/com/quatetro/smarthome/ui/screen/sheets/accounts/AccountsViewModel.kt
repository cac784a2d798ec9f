/*
 * Holds the state of the account-switching sheet. On creation it subscribes to the current user
 * and the other accounts, puts the current user first, and stores the result in State.users; if
 * that stream fails it posts SomethingWentWrong. Switching to an unchecked account sets loading
 * for the duration of the switch call and, on failure, posts OpenLoginScreenEvent with that
 * account's email.
 */
package com.quatetro.smarthome.ui.screen.sheets.accounts

import com.quatetro.domain.models.user.UserAccount
import com.quatetro.domain.usecase.user.SwitchUserAccountUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.usecase.useraccount.GetCurrentUserAndAccountsUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Flowable
import javax.inject.Inject

class AccountsViewModel @Inject constructor(
    private val switchUserAccountUseCase: SwitchUserAccountUseCase,
    private val getUsersAccountsUseCase: GetCurrentUserAndAccountsUseCase,
) : StatefulViewModel<AccountsViewModel.State, AccountsViewModel.Event>() {

    init {
        // distinctUntilChanged drops an emission equal to the previous list, so identical reloads
        // leave the state alone; if currentState is null the update is skipped.
        loadData().distinctUntilChanged().subscribeOnIoObserveOnMain()
            .subscribe({ accounts ->
                currentState?.let { putState(it.copy(users = accounts)) }
            }, {
                postEvent(Event.SomethingWentWrong)
            })
            .addToClearedDisposable()
    }

    override val defaultState: AccountsViewModel.State
        get() = State()

    // Current user first, followed by the other accounts without duplicates of it
    private fun loadData(): Flowable<List<UserAccount>> =
        getUsersAccountsUseCase.execute(true).map {
            val currentUser = it.first
            // Every entry sharing the current user's email is removed before the current user is
            // inserted at index 0, e.g. current a@x with others [b@x, a@x] gives [a@x, b@x].
            val list = it.second.filterNot { user -> user.email == currentUser.email }.toMutableList()
            list.add(0, currentUser)
            list
        }

    fun onSwitchAccount(account: UserAccount) {
        // Tapping the already-checked account starts no switch and leaves loading untouched.
        if (!account.isChecked) {
            currentState?.let { putState(it.copy(loading = true)) }
            switchUserAccountUseCase.execute(account).subscribeOnIoObserveOnMain()
                .doFinally {
                    currentState?.let { putState(it.copy(loading = false)) }
                }
                .subscribe({
                }, {
                    postEvent(Event.OpenLoginScreenEvent(account.email))
                })
                .addToClearedDisposable()
        }
    }

    data class State(
        val users: List<UserAccount> = emptyList(),
        val loading: Boolean = false,
    )

    sealed class Event {
        data class OpenLoginScreenEvent(val email: String) : Event()
        object SomethingWentWrong : Event()
    }
}
