/*
 * Backs a scenario's settings screen: initWith loads the scenario once and turns it into an
 * ordered list of setting cells, which it places into the current state. The image, name and
 * delete cells carry callbacks that lead back into this view model, and those callbacks use the
 * scenario id stored by initWith. Each action sets loading, runs a write followed by a refresh on
 * the IO scheduler, clears loading when the chain ends, and reports the outcome through events. A
 * DataServerException becomes ScenarioIsON rather than the generic failure event, and every
 * subscription is added to the cleared disposable.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.settings

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.scenario.UploadScenarioImageUseCase
import com.quatetro.domain.util.DataServerException
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.ui.screen.devicedetails.settings.AbsSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.GenericRemoveSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class ScenarioSettingsViewModel @Inject constructor(
    private val scenariosSection: DataSource.ScenariosSection,
    private val updateImageUseCase: UploadScenarioImageUseCase,
    private val imageLoader: ImageLoader
): AbsSettingsViewModel() {

    /**
     * Stays null until initWith runs; the action handlers return early and do nothing while it is
     * null.
     */
    private var scenarioId: String? = null

    fun initWith(scenarioId: String?) {
        this.scenarioId = scenarioId

        // requireNotNull throws at once for a null id, after the field has already been set to
        // null; a null data payload instead fails inside the stream and reaches the error
        // callback.
        scenariosSection.getScenarioDetails(requireNotNull(scenarioId))
            .map { it.data!! }
            .map { scenario ->
                listOf<SettingConfig>(
                    ImageSettingCell.Config(imageLoader, null, scenario.imageUrl, null) {
                        // Carries the image URL captured at load time, so it stays the same after
                        // a later upload changes the image.
                        postSelectImageEvent(scenario.imageUrl)
                    },
                    DividerSettingCell.Config,
                    TextSettingCell.Config(R.string.locationsetup_location_parameters),
                    DividerSettingCell.Config,
                    NameSettingCell.Config(scenario.name, { onNewNameInput(it) }),
                    DividerSettingCell.Config,
                    TextSettingCell.Config(R.string.locationsetup_important_actions),
                    DividerSettingCell.Config,
                    GenericRemoveSettingCell.Config(
                        R.string.scenario_settings_button_delete,
                        R.string.scenarios_delete_dialog_title,
                        R.string.scenarios_delete_dialog_detail,
                    ){
                        deleteScenario()
                    },
                    DividerSettingCell.Config,
                )
            }
            .subscribeOnIoObserveOnMain()
            .subscribe({ cells ->
                val oldState = currentState ?: return@subscribe

                // The cells are applied only when a state already exists; if currentState was null
                // just above, the loaded list is dropped.
                putState(oldState.copy(config = cells))
            }, {
                // A load failure posts the generic event first, then logs.
                postEvent(Event.SomethingWentWrong)
                onError("failed to load scenario details", it)
            })
            .addToClearedDisposable()
    }

    /**
     * Called from the name cell; andThen starts the per-scenario refresh only after the rename
     * completes, so a failed rename skips the refresh.
     */
    private fun onNewNameInput(name: String) {
        val id = scenarioId ?: return

        // Loading is shown only when a state exists; with no state the request still runs.
        val oldState = currentState
        oldState?.let {
            putState(it.copy(loading = true))
        }
        scenariosSection.updateName(id, name)
            .andThen(scenariosSection.refreshScenario(id))
            .subscribeOnIoObserveOnMain()
            .doFinally {
                // Reads currentState again rather than the saved oldState, so changes made while
                // the request ran are kept; doFinally runs on success, error or disposal.
                currentState?.let {
                    putState(it.copy(loading = false))
                }
            }
            .subscribe({
                log("change name success")
            }, {
                // A server-side rejection is reported as ScenarioIsON and returns before the
                // generic event and logging.
                if (it is DataServerException) {
                    postEvent(Event.ScenarioIsON)
                    return@subscribe
                }

                postEvent(Event.SomethingWentWrong)
                onError("failed to update name", it)
            })
            .addToClearedDisposable()
    }

    /**
     * Deletes the scenario, then refreshes the whole scenario list rather than a single entry.
     */
    private fun deleteScenario() {
        val id = scenarioId ?: return

        val oldState = currentState
        oldState?.let {
            putState(it.copy(loading = true))
        }
        scenariosSection.delete(id)
            .andThen(scenariosSection.refreshScenarios())
            .subscribeOnIoObserveOnMain()
            .doFinally {
                currentState?.let {
                    putState(it.copy(loading = false))
                }
            }
            .subscribe({
                log("delete scenario success")
                // Posted only after both the delete and the list refresh have completed.
                postEvent(Event.OpenScenariosScreen)
            }, {
                if (it is DataServerException) {
                    postEvent(Event.ScenarioIsON)
                    return@subscribe
                }

                postEvent(Event.SomethingWentWrong)
                onError("failed to delete scenario", it)
            })
            .addToClearedDisposable()
    }

    /**
     * Uploads the chosen image through the use case, then refreshes the full scenario list; the
     * cells built in initWith are not rebuilt here.
     */
    override fun onImageSelected(imageUri: String) {
        val id = scenarioId ?: return

        val oldState = currentState
        oldState?.let {
            putState(it.copy(loading = true))
        }
        updateImageUseCase.execute(id, imageUri)
            .andThen(scenariosSection.refreshScenarios())
            .subscribeOnIoObserveOnMain()
            .doFinally {
                currentState?.let {
                    putState(it.copy(loading = false))
                }
            }
            .subscribe({
                log("update image success")
            }, {
                if (it is DataServerException) {
                    postEvent(Event.ScenarioIsON)
                    return@subscribe
                }

                postEvent(Event.SomethingWentWrong)
                onError("failed to update image", it)
            })
            .addToClearedDisposable()
    }

    private fun log(m: String) {
        getSimpleTag()
    }

    private fun onError(message: String, error: Throwable) {
        getSimpleTag()
    }
}
