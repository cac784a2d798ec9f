/*
 * Logs in through the auth data source and, once that succeeds, runs the app launch use case; the
 * Completable finishes only after both steps.
 */
package com.quatetro.domain.usecase.auth

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase
import io.reactivex.Completable
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val authSection: DataSource.AuthSection,
    private val launchAppUseCase: LaunchAppUseCase
) {

    fun execute(login: String, password: CharSequence): Completable =
        authSection.login(login, password)
            .flatMapCompletable {
                // The login result value is not used, and a login error skips the launch and
                // propagates.
                launchAppUseCase.execute()
            }
}
