/*
 * Drives a two-step device-picking screen for a scenario template: devices are chosen first for
 * the predicate side and then for the action side, or for only one side when an already configured
 * template is edited. One of the initState overloads seeds State and starts loadDevices, whose
 * result fills both the full device list and the list filtered to the current step's models. Taps
 * toggle ids in selectedIds. next and previous write the selection into the current step's Config
 * through currentIds, then either switch step or post an Event for the screen. Every change goes
 * through putState with a copied State.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.setup

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toUiDevices
import com.quatetro.smarthome.ui.screen.main.scenario.models.ConfiguredTemplate
import com.quatetro.smarthome.ui.screen.main.scenario.models.ConfiguredTemplate.Config
import com.quatetro.smarthome.ui.screen.main.scenario.models.Template
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import javax.inject.Inject

class SetupScenarioTemplateViewModel @Inject constructor(
    private val getCurrentLocation: GetCurrentLocationUseCase,
) : StatefulViewModel<SetupScenarioTemplateViewModel.State, SetupScenarioTemplateViewModel.Event>() {

    /**
     * Starts a fresh setup at the predicate step with nothing selected and update left false, so
     * next later walks on to the action step. Both configs begin with their template models, true
     * and an empty device list. The null check makes repeated calls, such as after the screen is
     * recreated, keep the existing state and skip a second load.
     */
    fun initState(template: Template) {
        if (currentState == null) {
            putState(
                State(
                    ConfiguredTemplate(
                        template,
                        Config(template.predicateModels, true, emptyList()),
                        Config(template.actionModels, true, emptyList())
                    ),
                    template.predicateModels,
                    true,
                    emptySet(),
                    emptyList(),
                    emptyList(),
                )
            )
            loadDevices()
        }
    }

    /**
     * Opens one side of an already configured template for editing, with update set to true so
     * that next posts Update and previous posts GoBack instead of switching step. The selection is
     * rebuilt from that side's saved devices through getIds, while devices and allDevices stay
     * empty until loadDevices answers.
     */
    fun initState(template: ConfiguredTemplate, predicate: Boolean) {
        if (currentState == null) {
            val models = if (predicate) template.template.predicateModels
            else template.template.actionModels
            val selectedIds = if (predicate) getIds(template.predicateConfig)
            else getIds(template.actionConfig)

            putState(
                State(
                    template,
                    models,
                    predicate,
                    selectedIds,
                    emptyList(),
                    emptyList(),
                    true
                )
            )
            loadDevices()
        }
    }

    private fun loadDevices() {
        // Loads the devices of the current location on the IO scheduler and delivers them on the
        // main thread. Missing data yields an empty list rather than an error, and the
        // subscription is disposed together with the view model.
        getCurrentLocation.execute()
            .map {
                it.data?.toUiDevices() ?: emptyList()
            }
            .subscribeOnIoObserveOnMain()
            .subscribe(this::onDevicesLoaded, this::defaultHandleException)
            .addToClearedDisposable()
    }

    /**
     * Keeps the full list for later step switches and shows only devices whose type model is in
     * configModel. A device with no type or model is never shown, because null never matches a
     * string in the set. If there is no state, nothing happens.
     */
    private fun onDevicesLoaded(devices: List<UIDevice>) {
        currentState?.let {
            putState(
                it.copy(
                    devices = devices.filter { d -> it.configModel.contains(d.type?.model) },
                    allDevices = devices
                )
            )
        }
    }

    /**
     * Sets the state flag of whichever config the current step edits and leaves the other side and
     * all device selections untouched.
     */
    fun changeState(changedState: Boolean) {
        currentState?.let {
            putState(
                if (it.predicate) {
                    it.copy(
                        template = it.template.copy(
                            predicateConfig = it.template.predicateConfig.copy(
                                state = changedState
                            )
                        )
                    )
                } else {
                    it.copy(
                        template = it.template.copy(
                            actionConfig = it.template.actionConfig.copy(
                                state = changedState
                            )
                        )
                    )
                }

            )
        }
    }

    /**
     * Toggles membership: tapping an id that is already selected removes it, and tapping any other
     * id adds it. The id is UIDevice.id, the same value that currentIds matches against.
     */
    fun onDeviceSelected(deviceId: String) {
        if (currentStateNotNull.selectedIds.contains(deviceId)) {
            currentState?.let {
                putState(it.copy(selectedIds = it.selectedIds - deviceId))
            }
        } else {
            currentState?.let {
                putState(it.copy(selectedIds = it.selectedIds + deviceId))
            }
        }
    }

    /**
     * Checks and stores the current selection, then chooses where to go. An empty selection only
     * posts NoDevicesSelected and changes no state.
     */
    fun next() {
        currentState?.let {
            if (it.selectedIds.isEmpty()) {
                postEvent(Event.NoDevicesSelected)
            } else if (it.update) {
                putState(
                    if (it.predicate) {
                        it.copy(
                            template = it.template.copy(
                                predicateConfig = it.template.predicateConfig.copy(
                                    devices = currentIds()
                                )
                            )
                        )
                    } else {
                        it.copy(
                            template = it.template.copy(
                                actionConfig = it.template.actionConfig.copy(
                                    devices = currentIds()
                                )
                            )
                        )
                    }
                )
                postEvent(Event.Update(currentStateNotNull.template))
            } else {
                // On the action step the setup is complete, so the action devices are saved and
                // GoNext carries the template with both sides filled.
                if (!it.predicate) {
                    putState(
                        if (it.predicate) {
                            it.copy(
                                template = it.template.copy(
                                    predicateConfig = it.template.predicateConfig.copy(
                                        devices = currentIds()
                                    )
                                )
                            )
                        } else {
                            it.copy(
                                template = it.template.copy(
                                    actionConfig = it.template.actionConfig.copy(
                                        devices = currentIds()
                                    )
                                )
                            )
                        }
                    )
                    postEvent(Event.GoNext(currentStateNotNull.template))
                } else {
                    // On the predicate step the predicate devices are saved first, and then the
                    // screen switches to the action side.
                    putState(
                        if (it.predicate) {
                            it.copy(
                                template = it.template.copy(
                                    predicateConfig = it.template.predicateConfig.copy(
                                        devices = currentIds()
                                    )
                                )
                            )
                        } else {
                            it.copy(
                                template = it.template.copy(
                                    actionConfig = it.template.actionConfig.copy(
                                        devices = currentIds()
                                    )
                                )
                            )
                        }
                    )
                    // Switch from the predicate step to the action step
                    currentState?.let {
                        // The state is read again here instead of using the outer it, which still
                        // holds the template without the saved predicate devices. The action
                        // models decide which loaded devices are shown, and action devices saved
                        // earlier, for example before going back, are selected again.
                        val models = it.template.actionConfig.models
                        val ids = getIds(it.template.actionConfig)
                        putState(
                            it.copy(
                                predicate = false,
                                configModel = models,
                                devices = it.allDevices.filter { d -> models.contains(d.type?.model) },
                                selectedIds = ids
                            )
                        )
                    }
                }
            }
        }

    }

    /**
     * Only a fresh setup on the action step steps back inside this screen. On the predicate step
     * or in edit mode, GoBack is posted so the screen can leave.
     */
    fun previous() {
        currentState?.let {
            if (!it.predicate && !it.update) {
                // The action selection is saved before leaving the step, so that a later next
                // restores it through getIds.
                putState(
                    if (it.predicate) {
                        it.copy(
                            template = it.template.copy(
                                predicateConfig = it.template.predicateConfig.copy(
                                    devices = currentIds()
                                )
                            )
                        )
                    } else {
                        it.copy(
                            template = it.template.copy(
                                actionConfig = it.template.actionConfig.copy(
                                    devices = currentIds()
                                )
                            )
                        )
                    }
                )
                // Switch back from the action step to the predicate step
                currentState?.let {
                    // As in next, the state is read again so the saved action devices are kept,
                    // and the predicate models and the saved predicate selection are brought back.
                    val models = it.template.predicateConfig.models
                    val ids = getIds(it.template.predicateConfig)
                    putState(
                        it.copy(
                            predicate = true,
                            configModel = models,
                            devices = it.allDevices.filter { d -> models.contains(d.type?.model) },
                            selectedIds = ids
                        )
                    )
                }
            } else {
                postEvent(Event.GoBack)
            }
        }
    }

    /**
     * Turns saved devices back into the ids used by selectedIds, preferring sensorId and falling
     * back to deviceId. Duplicates collapse into one entry in the set.
     */
    private fun getIds(config: Config): Set<String> =
        config.devices.map { it.sensorId ?: it.deviceId }.toSet()

    /**
     * Builds Config devices for the current selection from the visible devices list. Selected ids
     * with no matching device there are left out, which includes every id before the devices have
     * loaded.
     */
    private fun currentIds(): List<Config.Device> {
        val ids = currentStateNotNull
        return ids.devices.filter { ids.selectedIds.contains(it.id) }
            .map {
                // A device with a parent is stored under the parent id with its own id beside it,
                // and one without a parent is stored under its own id alone. For example, id s1
                // with parent d1 gives d1 and s1, while id d2 with no parent gives d2 and null.
                // The endpoint id is passed through unchanged.
                Config.Device(
                    it.endpointId,
                    it.parentId ?: it.id,
                    if (it.parentId != null) it.id else null
                )
            }
    }

    /**
     * Replaces the current step's config with the mutator's result, choosing the predicate or
     * action config as the predicate flag says. Nothing happens while there is no state.
     */
    private inline fun mutateCurrentConfig(mutator: (Config) -> Config) {
        currentState?.let { state ->
            putState(
                if (state.predicate) {
                    state.copy(
                        template = state.template.copy(
                            predicateConfig = mutator.invoke(state.template.predicateConfig)
                        )
                    )
                } else {
                    state.copy(
                        template = state.template.copy(
                            actionConfig = mutator.invoke(state.template.actionConfig)
                        )
                    )
                }
            )
        }
    }

    /**
     * configModel holds the models allowed on the current step, and devices is allDevices filtered
     * by it. predicate tells which side is being edited, and update marks the editing of a single
     * side of an existing template.
     */
    data class State(
        val template: ConfiguredTemplate,
        val configModel: Set<String>,
        val predicate: Boolean,
        val selectedIds: Set<String>,
        val devices: List<UIDevice>,
        val allDevices: List<UIDevice>,
        val update: Boolean = false
    )

    /**
     * One-shot signals for the screen: GoNext and Update carry the configured template, GoBack
     * asks the screen to leave, and NoDevicesSelected reports an empty selection on next.
     */
    sealed class Event {
        data class GoNext(val configuredTemplate: ConfiguredTemplate) : Event()
        data class Update(val configuredTemplate: ConfiguredTemplate) : Event()
        object GoBack : Event()
        object NoDevicesSelected : Event()
    }
}
