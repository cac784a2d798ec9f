/*
 * Drives the screen that saves a configured scenario template, keeping the template, the typed
 * name, the optional image and the location's matching devices in one State and reporting the save
 * result as one-off events. initState must run first, because the other entry points only copy an
 * existing state. initState starts a location subscription that fills the predicate and action
 * device lists and the location id. save then creates the scenario for that location, uploads the
 * image if one was set and refreshes the scenario list.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.save

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toUiDevices
import com.quatetro.smarthome.ui.screen.main.scenario.models.ConfiguredTemplate
import com.quatetro.smarthome.ui.screen.main.scenario.models.toCreateScenario
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SaveScenarioTemplateViewModel @Inject constructor(
    private val getCurrentLocation: GetCurrentLocationUseCase,
    private val scenariosSection: DataSource.ScenariosSection,
    private val imageSection: DataSource.UploadImageSection
) : StatefulViewModel<SaveScenarioTemplateViewModel.State, SaveScenarioTemplateViewModel.Event>() {

    /**
     * emptyName marks a blank name for the view, and loading stays true while a save request is in
     * flight.
     */
    data class State(
        val template: ConfiguredTemplate,
        val predicateDevices: List<UIDevice> = emptyList(),
        val actionDevices: List<UIDevice> = emptyList(),
        val locationId: Long? = null,
        val loading: Boolean = false,
        val imageUri: String? = null,
        val name: String = "",
        val emptyName: Boolean = false
    )

    sealed class Event {
        object SomethingWentWrong : Event()
        object SuccessfulCreated : Event()
    }

    /**
     * Kept so each reload replaces the previous location subscription instead of stacking another
     * one.
     */
    private var devicesDisposable: Disposable? = null

    fun initState(template: ConfiguredTemplate) {
        // Repeated calls keep the existing state, so a name or image already entered survives.
        if (currentState == null) {
            putState(State(template))
            loadDevices()
        }
    }

    private fun loadDevices() {
        devicesDisposable?.dispose()
        // Locations without data are dropped, and distinctUntilChanged skips a location whose
        // devices and id repeat the previous pair.
        devicesDisposable = getCurrentLocation.execute()
            .filter { location -> location.data != null }
            .map { location ->
                location.data?.toUiDevices().orEmpty() to location.data!!.id
            }
            .distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe(::onDevicesLoaded, ::defaultHandleException).addToClearedDisposable()
    }

    /**
     * Splits the location's devices by the current template. For example, if the location has A, B
     * and C and only B is in the predicate config, predicateDevices becomes [B].
     */
    private fun onDevicesLoaded(data: Pair<List<UIDevice>, Long>) {
        currentState?.let {
            putState(
                it.copy(
                    predicateDevices = data.first.filter { device ->
                        it.template.predicateConfig.haveDevice(
                            device.id
                        )
                    },
                    actionDevices = data.first.filter { device ->
                        it.template.actionConfig.haveDevice(
                            device.id
                        )
                    },
                    locationId = data.second
                )
            )
        }
    }

    fun setImageUri(uri: String?) {
        currentState?.let { putState(it.copy(imageUri = uri)) }
    }

    /**
     * Reloading re-runs the device split against the new template's predicate and action configs.
     */
    fun updateTemplate(template: ConfiguredTemplate) {
        currentState?.let { putState(it.copy(template = template)) }
        loadDevices()
    }

    fun updateName(newName: String) {
        // Whitespace-only input such as "  " sets emptyName to true.
        currentState?.let { putState(it.copy(name = newName, emptyName = newName.isBlank())) }
    }

    fun save() {
        // A blank name only flags the error, and no request is sent.
        if (currentStateNotNull.name.isBlank()) {
            currentState?.let {
                putState(it.copy(emptyName = true))
            }
        } else {
            val state: State = currentState ?: return
            // Without a loaded location id, save returns without showing loading or posting an
            // event.
            val locationId: Long = state.locationId ?: return
            val scenarioName: String = state.name
            val imageUri: String? = state.imageUri
            putState(
                state.copy(loading = true)
            )
            // The steps run in order: create, then attach the image, then refresh. A failure at
            // any step skips the rest and posts SomethingWentWrong. The template is read when this
            // line runs, while the name and image were captured above.
            scenariosSection.createScenario(
                currentStateNotNull.template.toCreateScenario(locationId, scenarioName)
            ).flatMapCompletable { id ->
                updateImage(id, imageUri)
            }.andThen(scenariosSection.refreshScenarios()).subscribeOnIoObserveOnMain()
                .doOnTerminate {
                    // Runs on both success and error, so the loading flag is always cleared.
                    currentState?.let { state ->
                        putState(state.copy(loading = false))
                    }
                }
                .subscribe(
                    { postEvent(Event.SuccessfulCreated) },
                    { postEvent(Event.SomethingWentWrong) }
                )
                .addToClearedDisposable()
        }
    }

    private fun updateImage(id: String, imageUri: String?): Completable {
        // With no image the scenario keeps no picture. Otherwise the upload's path is stored on
        // the new scenario.
        return if (imageUri == null)
            Completable.complete()
        else
            imageSection.uploadForScenario(id, imageUri)
                .flatMapCompletable { image ->
                    scenariosSection.updateScenarioImage(id, image.path)
                }
    }

    // A configured device matches by its sensor id when present, otherwise by its device id.
    private fun ConfiguredTemplate.Config.haveDevice(id: String): Boolean {
        // A device counts as present if any configured entry matches.
        return devices.findLast { it.sensorId ?: it.deviceId == id } != null
    }
}
