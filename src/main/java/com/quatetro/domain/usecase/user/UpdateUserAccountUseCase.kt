/*
 * Passes a changed UserAccount to the user data source's updateUserAccount in a plain synchronous
 * call, returning nothing to the caller.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.user.UserAccount
import javax.inject.Inject

class UpdateUserAccountUseCase @Inject constructor(
        private val userRepository: DataSource.UserSection
) {

    fun execute(userAccount: UserAccount) {
        userRepository.updateUserAccount(userAccount)
    }

}
