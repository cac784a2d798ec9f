/*
 * Loads the current location once on creation, converts its devices to UI devices, keeps only
 * those that pass canPairSensor, and stores them as the state's gateway list. When sensor pairing
 * is chosen, the number of stored gateways decides which navigation event is posted: a gateway
 * chooser, a direct pairing screen, an offline notice or a no-gateways notice.
 */
package com.quatetro.smarthome.ui.screen.pairing.slectgateway

import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.DeviceConfig
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.models.mapper.toUiDevices
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.ui.canPairSensor
import javax.inject.Inject

class SelectHubViewModel @Inject constructor(getCurrentLocation: GetCurrentLocationUseCase) : StatefulViewModel<SelectHubViewModel.State, SelectHubViewModel.Event>() {
    /**
     * The load runs on the IO scheduler and delivers on main, errors go to defaultHandleException,
     * and the subscription is disposed when the view model is cleared.
     */
    init {
        (getCurrentLocation.execute()
                .map(::getGateways)
                .subscribeOnIoObserveOnMain()
                .subscribe(::handleGateways, ::defaultHandleException)).addToClearedDisposable()
    }

    override val defaultState: State get() {
        return State()
    }

    /**
     * Uses whatever gateways are in state at call time, so before the load completes the list is
     * empty and NoGatewaysFound is posted.
     */
    fun onSensorPairingSelected(model: String? = null) {
        val size = currentStateNotNull.gateways.size
        when {
            size > 1 -> {
                postEvent(Event.OpenSelectGatewayScreen(model))
            }
            size == 1 -> {
                val gateway = currentStateNotNull.gateways.first()
                // A lone gateway is paired directly only if it is online and not updating
                // firmware; the zwave flag is true only for a Router configuration with zWave set.
                if (gateway.online && !gateway.firmwareUpdate) {
                    postEvent(
                        Event.OpenPairingScreen(
                            gateway.endpointId,
                            gateway.id,
                            model,
                            (gateway.configuration as? DeviceConfig.Router)?.zWave ?: false
                        )
                    )
                } else {
                    // An unusable Router gives RouterOffline; any other gateway type gives
                    // GatewaysOffline.
                    postEvent(
                        when (gateway.type) {
                            UIDevice.Type.Router -> {
                                Event.RouterOffline
                            }
                            else -> {
                                Event.GatewaysOffline
                            }
                        }
                    )
                }
            }
            else -> {
                postEvent(Event.NoGatewaysFound)
            }
        }
    }

    private fun handleGateways(gateways: List<UIDevice>) {
        // If no state exists yet, the loaded list is dropped.
        val currentState = currentState ?: return
        putState(currentState.copy(gateways = gateways))
    }

    /**
     * Missing location data yields an empty list.
     */
    private fun getGateways(data: DataWrapper<Location>) = data.data?.toUiDevices()?.filter { it.canPairSensor() } ?: listOf()

    data class State(
        val gateways: List<UIDevice> = listOf()
    )

    sealed class Event {
        data class OpenPairingScreen(val endpointId: String, val deviceId: String, val model: String?, val zwave: Boolean) : Event()

        data class OpenSelectGatewayScreen(val model: String?) : Event()

        object NoGatewaysFound : Event()

        object GatewaysOffline : Event()

        object RouterOffline : Event()
    }
}
