/*
 * Exposes the auth data source's registration-status lookup for a login as a use case, passing its
 * Single through unchanged.
 */
package com.quatetro.domain.usecase.auth

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.auth.RegisterStatus
import io.reactivex.Single
import javax.inject.Inject

class GetRegisterStatusUseCase @Inject constructor(
    private val authSection: DataSource.AuthSection
) {

    fun execute(login: String): Single<RegisterStatus> =
        authSection.getRegisterStatus(login)
}
