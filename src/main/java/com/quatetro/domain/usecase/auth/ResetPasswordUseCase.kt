/*
 * Forwards a password reset for the given login to the auth data source and returns its
 * Completable unchanged.
 */
package com.quatetro.domain.usecase.auth

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    private val authSection: DataSource.AuthSection
) {

    fun execute(login: String): Completable =
        authSection.resetPassword(login)
}
