/*
 * Reports an email as confirmed only when the auth section's register status for it equals
 * "EXISTS".
 */
package com.quatetro.smarthome.usecase.emailconfirm

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Single

import javax.inject.Inject

class IsEmailConfirmedUseCase @Inject constructor(private val authSection: DataSource.AuthSection) {

    fun execute(email: String): Single<Boolean> =
        authSection.getRegisterStatus(email).map { it.status == "EXISTS" }

}
