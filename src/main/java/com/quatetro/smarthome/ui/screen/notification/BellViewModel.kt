/*
 * Supplies the toolbar bell with its unread count and whether any alarms are unread. It subscribes
 * to the unread-count use case when it is constructed and copies each result into State, for
 * example bellCount 4 and alarmCount 1 give State(4, true). Results are applied only while a
 * current state exists.
 */
package com.quatetro.smarthome.ui.screen.notification

import com.quatetro.domain.models.history.Notifications
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class BellViewModel @Inject constructor(
    getUnReadCount: GetUnReadNotificationsCountUseCase
) : StatefulViewModel<BellViewModel.State, BellViewModel.Event>() {

    sealed class Event

    data class State(
        val count: Int = 0,
        val alarms: Boolean = false
    )

    override val defaultState get() = State()

    private fun handleCountResult(notifications: Notifications) {
        currentState?.let {
            putState(
                it.copy(
                    notifications.bellCount,
                    notifications.alarmCount > 0
                )
            )
        }
    }

    init {
        getUnReadCount.execute().subscribeOnIoObserveOnMain().subscribe(this::handleCountResult, this::defaultHandleException).addToClearedDisposable()
    }
}
