/*
 * Hands a UserAccount to the user data source's addUserAccount in a plain synchronous call; any
 * exception it throws reaches the caller directly.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.user.UserAccount
import javax.inject.Inject

class AddUserAccountUseCase @Inject constructor(
        private val userRepository: DataSource.UserSection
) {

    fun execute(userAccount: UserAccount) {
        userRepository.addUserAccount(userAccount)
    }

}
