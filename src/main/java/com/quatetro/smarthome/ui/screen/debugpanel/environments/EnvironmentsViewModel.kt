/*
 * Builds one row for each entry of the Environments enum and checks the one whose name equals the
 * stored current name. A tap runs the switch as one chain on the IO scheduler. When the chain
 * completes it posts Restart; on an error it clears loading and passes the error to the default
 * handler.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.environments

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.Environments
import com.quatetro.domain.usecase.push.UnRegisterPushNotificationUseCase
import com.quatetro.domain.usecase.user.LogoutUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.FlavorDebugItem
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

/**
 * Lists the back-end environments and switches to another one. A session belongs to one
 * environment, so switching first unregisters push notifications and logs out.
 */
class EnvironmentsViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val settingsRepository: DataSource.SettingSection,
    private val unregisterPushUseCase: UnRegisterPushNotificationUseCase
) : StatefulViewModel<EnvironmentsViewModel.State, EnvironmentsViewModel.Event>() {

    data class State(val items: List<FlavorDebugItem>, val loading: Boolean = false)

    sealed class Event {
        object Restart : Event()
    }

    fun load() {
        // Matched by enum name, so if the stored name matches no entry, no row is checked.
        val current = settingsRepository.getCurrentEnvironmentName()
        putState(State(Environments.values().map { FlavorDebugItem(it, it.name == current) }))
    }

    fun onEnvironmentClick(item: FlavorDebugItem) {
        // Picking the current environment changes nothing.
        if (item.isChecked || currentState?.loading == true) return
        // loading also acts as a guard: a second tap while the chain runs returns early at the
        // check above.
        mutateState { copy(loading = true) }
        // A failed unregistration (no session, no network) does not stop the switch.
        unregisterPushUseCase.execute()
            .onErrorComplete()
            .andThen(logoutUseCase.execute())
            .doOnComplete { settingsRepository.setCurrentEnvironmentName(item.environment.name) }
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { postEvent(Event.Restart) },
                {
                    // The stored environment is left unchanged when logout fails, because
                    // doOnComplete runs only after a successful logout. Clearing loading lets the
                    // user try again.
                    mutateState { copy(loading = false) }
                    defaultHandleException(it)
                }
            )
            .addToClearedDisposable()
    }
}
