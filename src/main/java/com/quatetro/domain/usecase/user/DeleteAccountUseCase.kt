/*
 * Returns the user data source's deleteAccount Completable as is, with no arguments or extra steps
 * added.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class DeleteAccountUseCase @Inject constructor(
        private val userRepository: DataSource.UserSection
) {

    fun execute(): Completable = userRepository.deleteAccount()

}
