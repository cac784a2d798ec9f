/*
 * Contract for storing, observing as a Flowable, and removing the current User.
 */
package com.quatetro.data.local

import com.quatetro.domain.models.user.User
import io.reactivex.Flowable

interface CurrentUserProvider {
    fun setCurrentUser(user: User)
    fun getCurrentUser(): Flowable<User>
    fun removeCurrentUser()
}
