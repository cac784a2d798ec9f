/*
 * Keeps a count of the scenarios tied to one device id as state. initWithParams asks the use case
 * for scenarios filtered by that id, turns each emitted list into its size, and puts a new State
 * only when the size changes.
 */
package com.quatetro.smarthome.ui.screen.devicedetails

import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Flowable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class ScenariosCellViewModel @Inject constructor(
    private val getScenarios: GetScenariosUIUseCase
) : StatefulViewModel<ScenariosCellViewModel.State, Unit>() {

    /**
     * The id goes in as a one-element list under the "device_names" key.
     */
    private fun getScenariosSource(deviceModelId: String): Flowable<List<ScenarioListItem>> =
        getScenarios.execute(mapOf("device_names" to listOf(deviceModelId)))

    data class State(
        val scenariosCount: Int = 0
    )

    fun initWithParams(uniqueId: String) {
        if (currentState != null) {
            return
        }

        // Lists of sizes 3, 3 and 5 give states of 3 and then 5, because distinctUntilChanged
        // drops the repeated 3.
        getScenariosSource(uniqueId).map { it.size }.distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe(Consumer { putState(State(it)) }, this::defaultHandleException).addToClearedDisposable()
    }

}
