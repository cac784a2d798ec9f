/*
 * Builds the state for the template-selection screen. On construction it subscribes once to the
 * current location and converts its devices to UI devices. It then maps every Template value to a
 * TemplateUi that carries its indicators and its needed-device count, and publishes that state.
 * The subscription is disposed together with the ViewModel.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.selection

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toUiDevices
import com.quatetro.smarthome.ui.screen.main.scenario.models.Template
import com.quatetro.smarthome.ui.screen.main.scenario.models.TemplateUi
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.ui.toEventIndicator

import javax.inject.Inject

class SelectScenarioTemplateViewModel @Inject constructor(
    getCurrentLocation: GetCurrentLocationUseCase
) : StatefulViewModel<SelectScenarioTemplateViewModel.State, Unit>() {

    data class State(
        val scenarios: List<TemplateUi>
    )

    // Init

    init {
        /**
         * A null location payload gives an empty device list, so every template is still listed
         * and each needDevices value is computed against no available types. Errors go to the
         * default handler and publish no state.
         */
        getCurrentLocation.execute()
            .map { mapToState(it.data?.toUiDevices() ?: emptyList()) }
            .subscribeOnIoObserveOnMain()
            .subscribe(this::handleState, this::defaultHandleException)
            .addToClearedDisposable()
    }

    private fun handleState(state: State) {
        putState(state)
    }

    private fun mapToState(devices: List<UIDevice>): State {
        // Devices with a null type are skipped, so they never count toward any template's
        // requirements.
        val deviceTypes = devices.mapNotNull { it.type }

        return State(scenarios = Template.values().map {
            // Models that fail to parse or have no event indicator are dropped. toSet merges
            // duplicate indicators, so two models of the same type show a single indicator.
            TemplateUi(
                indicators = it.devicesModels
                    .mapNotNull { it.parseType() }
                    .mapNotNull { it.toEventIndicator() }
                    .toSet(),
                template = it,
                needDevices = it.needDevices(deviceTypes)
            )
        })
    }

}
