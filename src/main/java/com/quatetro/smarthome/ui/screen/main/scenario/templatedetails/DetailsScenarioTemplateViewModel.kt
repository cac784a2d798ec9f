/*
 * Builds the screen state for a scenario template's details by comparing the current location's
 * devices with the template's device models, then separately looks up the current user to pick a
 * web domain. Both results reach one State through putState, and openShop posts a browser event
 * carrying that state's domain.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.templatedetails

import com.quatetro.domain.appconfig.WebDomains
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toUiDevices
import com.quatetro.smarthome.ui.screen.main.scenario.models.Template
import com.quatetro.smarthome.ui.screen.main.scenario.models.TemplateUi
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.ui.toEventIndicator
import javax.inject.Inject

class DetailsScenarioTemplateViewModel @Inject constructor(
    private val getCurrentLocation: GetCurrentLocationUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase
) : StatefulViewModel<DetailsScenarioTemplateViewModel.State, DetailsScenarioTemplateViewModel.Event>() {

    fun initState(template: Template) {
        // Guards against reloading, so an existing state is kept and no new subscriptions are
        // made.
        if (currentState == null) {
            (getCurrentLocation.execute()
                    .map { locationDataWrapper ->
                        val devices = locationDataWrapper.data?.toUiDevices() ?: emptyList()
                        mapToDevices(devices, template)
                    }
                    .subscribeOnIoObserveOnMain()
                    .subscribe(
                        {
                            putState(it)
                        }, ::defaultHandleException
                    )).addToClearedDisposable()

            (getCurrentUserUseCase.execute()
                    .subscribeOnIoObserveOnMain()
                    .subscribe(
                        { userDataWrapper ->
                            val newState = currentState?.copy(
                                domain = WebDomains.getDomain(userDataWrapper.data?.countryCode)
                            )
                            if (newState != null) {
                                putState(newState)
                            }
                        },
                        ::defaultHandleException
                    )).addToClearedDisposable()
        }
    }

    fun openShop(type: UIDevice.Type<*>) {
        // Requires that initState has already produced a state.
        postEvent(Event.OpenBrowser(type, currentStateNotNull.domain))
    }

    private fun mapToDevices(devices: List<UIDevice>, template: Template): State {
        val existTypes = devices.map { it.type }
        // Models whose type fails to parse are dropped, and the set keeps one indicator per
        // distinct type even when the template lists a model twice.
        val neededTypes = template.devicesModels.mapNotNull { it.parseType()?.toEventIndicator() }.toSet()
        return State(
            template = TemplateUi(
                indicators = neededTypes,
                template = template,
                needDevices = template.needDevices(existTypes)
            ),
            devices = template.groupDevices(existTypes)
        )
    }

    data class State(
        val template: TemplateUi,
        val devices: List<TemplateDevice> = emptyList(),
        val domain: String = ".com"
    )

    sealed class Event {
        data class OpenBrowser(val type: UIDevice.Type<*>, val domain: String) : Event()
    }

    data class TemplateDevice(val type: UIDevice.Type<*>, val availableDevices: Int)
}
