/*
 * Switches accounts by refreshing a token with the new account's refresh token, logging out,
 * storing that token and then running the app launch flow; a failed refresh stops everything after
 * it.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.token.TokenManager
import com.quatetro.domain.models.user.UserAccount
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SwitchUserAccountUseCase @Inject constructor(
        private var authRepository: DataSource.AuthSection,
        private var logoutUseCase: LogoutUseCase,
        private val launchAppUseCase: LaunchAppUseCase,
        private val tokenManager: TokenManager
) {

    fun execute(newAccount: UserAccount): Completable {
        return authRepository.refreshToken(newAccount.refreshToken)
                .flatMap {
                    // Logout deletes the current token, so the refreshed value is passed through
                    // and saved only after logout completes.
                    logoutUseCase.execute().toSingle { it }
                }
                .doOnSuccess { tokenManager.setCurrentUserToken(it) }
                .ignoreElement()
                .andThen(launchAppUseCase.execute())
    }

}
