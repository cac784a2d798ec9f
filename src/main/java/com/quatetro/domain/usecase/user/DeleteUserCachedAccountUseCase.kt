/*
 * Removes a stored account, identified by its email, through the user data source in a synchronous
 * call.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.contract.data.DataSource
import javax.inject.Inject

class DeleteUserCachedAccountUseCase @Inject constructor(
        private val userRepository: DataSource.UserSection
) {

    fun execute(email: String) {
        userRepository.deleteUserAccount(email)
    }

}
