/*
 * Loads and toggles the push-notification setting for a device's ONLINE field. init resolves the
 * device once, then follows that device's push config and turns each emission into a State whose
 * enable flag comes from the ONLINE entry. switch builds a config with that entry flipped, marks
 * the state as loading and sends the config through the device section. Its success callback does
 * nothing, so loading is cleared only by a later State from the load stream or by handleError.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.PushConfig
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.usecase.device.GetPushConfigUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class PowerPlugNotificationSettingsViewModel @Inject constructor(
    private val getPushConfig: GetPushConfigUseCase,
    private val getUIDeviceUseCase: GetUIDeviceUseCase,
    private val section: DataSource.DeviceSection,
) : StatefulViewModel<PowerPlugNotificationSettingsViewModel.State, PowerPlugNotificationSettingsViewModel.Event>() {

    data class State(
        val endpointId: String,
        val sensorId: String?,
        val enable: Boolean = true,
        val pushConfig: PushConfig? = null,
        val loading: Boolean = false
    )

    sealed class Event {
        object SomethingWentWrong: Event()
    }

    fun init(uniqueId: String) {
        // Once any state has been put, later calls return early, so only one load subscription is
        // created.
        if (currentState != null) return
        loadData(uniqueId)
    }

    private fun loadData(uniqueId: String) {
        // firstOrError keeps only the first device emission, so later device updates do not
        // restart the chain; switchMap then follows the push config stream for that one device.
        val disposable = getUIDeviceUseCase
            .execute(uniqueId)
            .firstOrError()
            .toObservable()
            .switchMap { device ->
                getPushConfig
                    .execute(device.endpointId, device.sensorId)
                    .map { data ->
                        State(
                            endpointId = device.endpointId,
                            sensorId = device.sensorId,
                            pushConfig = data.data,
                            enable = data.data
                                ?.byName
                                ?.firstOrNull {
                                    // enable is true only when the ONLINE entry has a value for
                                    // "false" whose pushValue is "enabled"; a missing config,
                                    // entry or value gives false, overriding the State default.
                                    it.name == Sensor.Field.ONLINE.fieldName
                                }
                                ?.byValues
                                ?.firstOrNull {
                                    it.fieldValue == "false"
                                }
                                ?.pushValue == "enabled"
                        )
                    }
            }
            .distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe({
                putState(it)
            }, {
                handleError(it)
            })
        disposable.addToClearedDisposable()
    }

    fun switch() {
        // Taps are ignored while an update is in flight.
        if (currentState?.loading == true) return
        currentState?.let { putState(it.copy(loading = true)) }

        val name = Sensor.Field.ONLINE.fieldName
        // Example: enable true sends "disabled", and enable false sends "enabled".
        val state = if (currentStateNotNull.enable) "disabled" else "enabled"
        val byName = PushConfig.ByName(
            byValues = listOf(PushConfig.ByName.ByValue(
                fieldValue = "false",
                pushValue = state
            )),
            name = name,
            default = "enabled"
        )

        // Only the ONLINE entry is replaced, or added when missing, and the other entries are
        // kept. With no config yet, a config holding only the ONLINE entry is sent.
        val pushConfig = currentState?.pushConfig?.let {
            // Any entry named like ONLINE is replaced by the new one.
            val data = it.byName.toMutableList().map { data ->
                if (data.name == Sensor.Field.ONLINE.fieldName) {
                    byName
                } else {
                    data
                }
            }
            // Example: a config holding only an entry with another name maps unchanged, so the
            // ONLINE entry is appended.
            it.copy(byName = if (data.any { entry -> entry.name == name }) data else data + byName)
        } ?: PushConfig(byName = listOf(byName), default = "enabled")

        val disposable = section
            .updatePushConfig(
                endpointId = currentStateNotNull.endpointId,
                sensorId = currentStateNotNull.sensorId,
                pushConfig = pushConfig
            )
            .subscribeOnIoObserveOnMain()
            .subscribe({}, {
            // A failed update clears loading and reports the error.
            handleError(it)
        })
        disposable.addToClearedDisposable()
    }

    private fun handleError(throwable: Throwable) {
        // Loading is cleared before the error is logged and the event is posted.
        currentState?.let { putState(it.copy(loading = false)) }
        defaultHandleException(throwable)
        postEvent(Event.SomethingWentWrong)
    }
}
