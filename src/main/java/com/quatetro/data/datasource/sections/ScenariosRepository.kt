/*
 * Keeps scenarios in sync between the server API and the local ScenarioDao. Writes go to the
 * server first, and only after a successful response is the returned scenario stored through the
 * DAO. Reads come only from the DAO as Flowables, so observers see new values after each write or
 * refresh. Edits are read-modify-write: fetch the scenario, copy it with the changed fields, then
 * send the update. updateDelay maps a generated id to the location's real arm scenario, creating
 * one when none exists.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.local.database.dao.ScenarioDao
import com.quatetro.data.model.mapper.api.toCreateScenarioRequest
import com.quatetro.data.model.mapper.local.toScenario
import com.quatetro.data.model.mapper.local.toScenarioQuery
import com.quatetro.data.remote.impl.rest.api.ScenarioApi
import com.quatetro.data.util.mapServerError
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.CreateScenario
import com.quatetro.domain.models.location.PredicateParameter
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.models.location.ScenarioPredicate
import com.quatetro.domain.util.isArmLocation
import com.quatetro.domain.util.isGeneratedScenarioId

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.TimeZone

import javax.inject.Inject

class ScenariosRepository @Inject constructor(
    private val scenarioApi: ScenarioApi,
    private val scenarioDao: ScenarioDao
) : DataSource.ScenariosSection {
    override fun createScenario(scenario: CreateScenario): Single<String> =
        scenarioApi.createScenario(scenario.toCreateScenarioRequest()).map { it.id }

    /**
     * The DAO is written only after the server accepts the edited copy, and the result is then
     * reduced to completion. An error from either call ends the Completable, with mapServerError
     * applied first.
     */
    override fun updateScenarioImage(scenarioId: String, imagePath: String): Completable =
        scenarioApi.getScenario(scenarioId).flatMap {
            scenarioApi.updateScenario(it.copy(imageUrl = imagePath))
        }.doOnSuccess { scenarioDao.updateScenario(it.toScenarioQuery()) }
            .mapServerError()
            .ignoreElement()

    /**
     * If the DAO emits a mapped list that compares equal to the previous one, that emission is
     * dropped, so a refresh with unchanged data does not notify observers.
     */
    override fun getScenarios(locationId: Long): Flowable<List<Scenario>> =
        scenarioDao.getScenarios(locationId)
            .map { rawScenarios -> rawScenarios.map { scenario -> scenario.toScenario() } }
            .distinctUntilChanged()

    /**
     * Each list the API emits is stored through updateAllScenarios. The Completable finishes when
     * the API stream completes.
     */
    override fun refreshScenarios(): Completable =
        scenarioApi.getAllScenarios()
            .map { scenarios -> scenarios.map { it.toScenarioQuery() } }
            .doOnNext { scenarioDao.updateAllScenarios(it) }
            .ignoreElements()

    override fun refreshScenario(scenarioId: String): Completable =
        scenarioApi
            .getScenarioById(scenarioId)
            .doOnSuccess { scenarioDao.updateScenario(it.toScenarioQuery()) }
            .ignoreElement()

    override fun updateName(scenarioId: String, newName: String): Completable =
        scenarioApi.getScenario(scenarioId).flatMap {
            scenarioApi.updateScenario(it.copy(name = newName))
        }.doOnSuccess { scenarioDao.updateScenario(it.toScenarioQuery()) }
            .mapServerError()
            .ignoreElement()

    /**
     * Only the server is called here, and the DAO is left untouched.
     */
    override fun delete(scenarioId: String): Completable =
        scenarioApi.deleteScenario(scenarioId).mapServerError()

    override fun startScenario(scenarioId: String): Completable =
        scenarioApi.startScenario(scenarioId)
            .doOnSuccess { scenarioDao.updateScenario(it.toScenarioQuery()) }
            .ignoreElement()
            .doOnComplete {
                // This runs after the server's copy has already been stored by doOnSuccess, so the
                // local start time, in device epoch milliseconds, is written last.
                scenarioDao.updateStartTime(
                    scenarioId = scenarioId,
                    time = System.currentTimeMillis()
                )
            }

    /**
     * This is a synchronous local write with no server call, and it runs on the caller's thread.
     */
    override fun setScenarioLocalStatus(scenarioId: String, state: String) {
        scenarioDao.setScenarioState(scenarioId, state)
    }

    override fun stopScenario(scenarioId: String): Completable =
        scenarioApi.stopScenario(scenarioId)
            .doOnSuccess { scenarioDao.updateScenario(it.toScenarioQuery()) }
            .ignoreElement()

    /**
     * An empty result becomes DataWrapper.empty(); otherwise only the first row is used. A new
     * value is emitted whenever the DAO emits.
     */
    override fun getScenarioDetails(scenarioId: String): Flowable<DataWrapper<Scenario?>> =
        scenarioDao.getScenarioDetails(scenarioId).map { response ->
            if (response.isEmpty()) DataWrapper.empty()
            else DataWrapper(response.first().toScenario())
        }

    override fun updateDelay(
        locationId: Long,
        scenarioId: String,
        min: Int,
        sec: Int,
        name: String
    ): Single<String> {
        // A generated id has no server scenario yet: reuse the location's arm scenario or create one
        return if (scenarioId.isGeneratedScenarioId()) {
            // The refresh puts the server's scenarios into the DAO first. firstOrError then takes
            // a single snapshot of the Flowable so it can be used as a Single.
            this.refreshScenarios().andThen(getScenarios(locationId).firstOrError()).flatMap {
                // For example, with location 5, 1 min and 30 s, and no arm scenario stored,
                // createDelayScenario runs and returns the new id; otherwise the first matching
                // scenario is updated.
                val scenario = it.firstOrNull { scenario -> scenario.isArmLocation() }
                if (scenario == null) {
                    this.createDelayScenario(locationId, min, sec, name)
                } else {
                    this.updateDelayScenario(scenario.id, min, sec, name)
                }
            }
        } else {
            this.updateDelayScenario(scenarioId, min, sec, name)
        }
    }

    /**
     * After the create succeeds, the new scenario is fetched into the DAO before its id is
     * emitted, so getScenarios observers see it.
     */
    private fun createDelayScenario(locationId: Long, min: Int, sec: Int, name: String): Single<String> =
        scenarioApi.createScenario(
            CreateScenario.createLocationArmDelay(locationId, min, sec, name).toCreateScenarioRequest()
        ).flatMap { refreshScenario(it.id).toSingle { it.id } }

    /**
     * Only the second, minute and timezone parameters of the predicate change. If the parameters
     * are null, they stay null. The timezone is the device default id, such as "Europe/Berlin".
     * The id that was passed in is emitted, not an id taken from the response.
     */
    private fun updateDelayScenario(
        scenarioId: String,
        min: Int,
        sec: Int,
        name: String
    ): Single<String> =
        scenarioApi.getScenario(scenarioId).flatMap { scenario ->
            val predicate = scenario.predicate.copy(
                parameters = scenario.predicate.parameters?.copy(
                    second = sec,
                    minute = min,
                    timezone = TimeZone.getDefault().id
                )
            )
            // The name is replaced along with the predicate in the same update.
            scenarioApi.updateScenario(
                scenario.copy(
                    name = name,
                    predicate = predicate
                )
            )
        }.doOnSuccess { scenarioDao.updateScenario(it.toScenarioQuery()) }
            .mapServerError()
            .map { scenarioId }
}
