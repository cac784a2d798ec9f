/*
 * Shows and toggles a camera's push-on-motion setting for one endpoint. init stores state once and
 * subscribes to the setting stream, and each distinct value it emits sets enable and clears
 * loading. switch marks loading and writes the inverted value. Errors from either path clear
 * loading and post SomethingWentWrong.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import javax.inject.Inject

class CameraNotificationViewModel @Inject constructor(
    private val cameraSection: DataSource.CameraSection
) : StatefulViewModel<CameraNotificationViewModel.State, CameraNotificationViewModel.Event>() {

    /**
     * enable starts true, so the switch shows as on until the first value arrives.
     */
    data class State(
        val endpointId: String,
        val enable: Boolean = true,
        val loading: Boolean = false
    )


    sealed class Event {
        object SomethingWentWrong : Event()
    }


    fun init(endpointId: String) {
        if (currentState != null) return
        putState(State(endpointId))
        loadData(endpointId)
    }


    private fun loadData(endpointId: String) {
        cameraSection.getPushOnMotion(endpointId)
            .distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe({ enabled ->
                currentState?.let {
                    putState(it.copy(enable = enabled, loading = false))
                }
            }, this::handleError)
            .addToClearedDisposable()
    }

    /**
     * Ignored while a write is pending. Success does nothing here because the flipped value passes
     * through loadData's distinctUntilChanged stream, which ends loading.
     */
    fun switch() {
        if (currentState?.loading == true) return
        currentState?.let {
            putState(it.copy(loading = true))
        }
        cameraSection.setPushOnMotion(currentStateNotNull.endpointId, !currentStateNotNull.enable)
            .subscribeOnIoObserveOnMain()
            .subscribe({}, {
                handleError(it)
            })
            .addToClearedDisposable()
    }


    /**
     * Shared by both subscriptions, so a failed read or write does not leave loading set.
     */
    private fun handleError(throwable: Throwable) {
        currentState?.let {
            putState(it.copy(loading = false))
        }
        defaultHandleException(throwable)
        postEvent(Event.SomethingWentWrong)
    }
}
