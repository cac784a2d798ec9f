package com.quatetro.data.local

import com.quatetro.domain.models.user.User
import io.reactivex.Flowable

interface CurrentUserProvider {
    /**
     * Accepts null, yet the returned Flowable can never emit a null user.
     */
    fun setCurrentUser(user: User?)
    fun getCurrentUser(): Flowable<User>
    fun removeCurrentUser()
}
