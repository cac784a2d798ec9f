/*
 * Binds the socket-database mediator to the signed-in user: each user value from
 * GetCurrentUserUseCase that differs from the one before starts observation for that user, and a
 * null or NULL_USER value stops observation and event sync. Re-running execute disposes the
 * earlier subscription, whose dispose hook stops the mediator, so one user stream drives it at a
 * time.
 */
package com.quatetro.domain.usecase.websockets

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.websocket.SocketDatabaseMediator
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.user.NULL_USER
import com.quatetro.domain.models.user.User
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.util.getSimpleTag
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StartListenWebSocketUseCase @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val mediator: SocketDatabaseMediator,
    private val eventsSyncSection: DataSource.EventsSyncSection
) {
    private var disposable: Disposable? = null

    fun execute() {
        // Disposing here fires doOnDispose, stopping the mediator before the new subscription
        // starts.
        disposable?.dispose()
        disposable = getCurrentUserUseCase.execute()
            .distinctUntilChanged()
            .toObservable()
            .doOnDispose {
                mediator.stopObserve()
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { handleGetUser(it) },
                { log(it) }
            )
    }

    private fun handleGetUser(wrapper: DataWrapper<User>) {
        // Both a null wrapper value and the NULL_USER sentinel count as signed out.
        if (wrapper.data == null || wrapper.data == NULL_USER) {
            mediator.stopObserve()
            eventsSyncSection.stopSync()
        } else {
            mediator.startObserve(wrapper.data)
        }
    }

    private fun log(e: Throwable) {
        getSimpleTag()
    }
}
