/*
 * Saves the current user's freshly built account by taking the first combined value from
 * GetCurrentUserAndAccountsUseCase and then either adding it to or updating it among the stored
 * accounts.
 */
package com.quatetro.smarthome.usecase.useraccount

import com.quatetro.domain.usecase.user.AddUserAccountUseCase
import com.quatetro.domain.usecase.user.UpdateUserAccountUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SaveUsersUseCase @Inject constructor(
    private val addUserAccountUseCase: AddUserAccountUseCase,
    private val updateUserAccountUseCase: UpdateUserAccountUseCase,
    private val getUsersAccountsUseCase: GetCurrentUserAndAccountsUseCase
) {
    fun execute(): Completable {
        // firstOrError takes one value and errors if the stream ends without emitting. Passing
        // true sets the account's shouldCheckCurrent field.
        return getUsersAccountsUseCase.execute(true).firstOrError()
            .doOnSuccess { (updatedUser, currentUsers) ->
                if (currentUsers.isNotEmpty()) {
                    // Accounts are matched by email. If no stored account has the same email, the
                    // account is added, otherwise it is updated. An empty store also leads to an
                    // add.
                    if (currentUsers.firstOrNull { it.email == updatedUser.email } == null) {
                        addUserAccountUseCase.execute(updatedUser)
                    } else {
                        updateUserAccountUseCase.execute(updatedUser)
                    }
                } else {
                    addUserAccountUseCase.execute(updatedUser)
                }
            }
            .ignoreElement()
    }
}
