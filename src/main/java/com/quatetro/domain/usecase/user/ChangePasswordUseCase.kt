/*
 * Delegates a password change, given the old and new values, to the user data source and returns
 * its Completable for the caller to subscribe to.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
        private val userRepository: DataSource.UserSection
) {

    fun execute(oldPassword: String, newPassword: String): Completable {
        return userRepository.changePassword(oldPassword, newPassword)
    }

}
