/*
 * Asks the auth section to resend the confirmation for the given email and returns its Completable
 * unchanged.
 */
package com.quatetro.smarthome.usecase.emailconfirm

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class ResendEmailUseCase @Inject constructor(private val authSection: DataSource.AuthSection) {

    fun execute(email: String): Completable {
        return authSection.resendConfirm(email)
    }

}
