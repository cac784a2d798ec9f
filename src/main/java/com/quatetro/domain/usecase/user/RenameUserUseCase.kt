/*
 * Renames the user, then fetches the current user once with FetchPolicy.UPDATE_LOCAL and discards
 * it; an empty source fails with NoSuchElementException.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import io.reactivex.Completable
import javax.inject.Inject

class RenameUserUseCase @Inject constructor(
        private val userRepository: DataSource.UserSection
) {

    fun execute(newNickname: String): Completable {
        return userRepository.changeName(newNickname)
                .andThen(userRepository.getCurrentUser(FetchPolicy.UPDATE_LOCAL).firstOrError().ignoreElement())
    }

}
