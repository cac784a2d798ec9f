/*
 * Returns the user data source's Flowable of stored UserAccount lists unchanged, so subscribers
 * see every list that source emits.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.user.UserAccount
import io.reactivex.Flowable
import javax.inject.Inject

class GetUserAccountsUseCase @Inject constructor(
        private val userRepository: DataSource.UserSection
) {

    fun execute(): Flowable<List<UserAccount>> {
        return userRepository.getUserAccounts()
    }

}
