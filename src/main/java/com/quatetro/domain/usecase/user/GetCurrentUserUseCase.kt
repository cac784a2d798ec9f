/*
 * Streams the current user as DataWrapper values from the user data source, requesting
 * FetchPolicy.LOCAL rather than the UPDATE_LOCAL policy that the rename flow uses.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.user.User
import io.reactivex.Flowable
import javax.inject.Inject

class GetCurrentUserUseCase @Inject constructor(
        private val userSection: DataSource.UserSection
) {

    fun execute(): Flowable<DataWrapper<User>> = userSection.getCurrentUser(FetchPolicy.LOCAL)

}
