/*
 * Wraps the auth source's synchronous authorization check in a Single.
 */
package com.quatetro.domain.usecase.auth

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Single
import javax.inject.Inject

class IsAuthorizedUseCase @Inject constructor(
    private val authSection: DataSource.AuthSection
) {

    fun execute(): Single<Boolean> =
        Single.fromCallable { authSection.isAuthorized() }
}
