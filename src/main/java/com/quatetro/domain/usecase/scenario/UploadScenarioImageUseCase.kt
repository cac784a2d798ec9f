/*
 * Uploads an image for a scenario and saves the returned path on that scenario. The refresh is
 * chained with andThen, so it runs only after the upload and the path update complete, and any
 * failure ends the chain.
 */
package com.quatetro.domain.usecase.scenario

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class UploadScenarioImageUseCase @Inject constructor(
    private val imageSection: DataSource.UploadImageSection,
    private val scenariosSection: DataSource.ScenariosSection
) {

    fun execute(scenarioId: String, imagePath: String): Completable {
        return imageSection.uploadForScenario(scenarioId, imagePath)
            .flatMapCompletable {
                scenariosSection.updateScenarioImage(scenarioId, it.path)
            }.andThen(scenariosSection.refreshScenario(scenarioId))
    }
}
