package com.quatetro.domain.contract.websocket

import com.quatetro.domain.models.user.User

// binds websocket events observer with db record manager
interface SocketDatabaseMediator {

    /**
     * Observation is scoped to the given user; stopObserve needs no argument.
     */
    fun startObserve(user: User)

    fun stopObserve()

}
