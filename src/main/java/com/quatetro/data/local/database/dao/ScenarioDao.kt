/*
 * Room access to scenarios and to their actions, predicates and sensor predicate descriptors.
 * updateAllScenarios syncs local storage to an incoming list in one transaction: it first deletes
 * local scenarios missing from the list, then writes each incoming one through updateScenario.
 * Reads return ScenarioQuery objects, either as Flowables that re-emit on table changes or as
 * blocking calls.
 */
package com.quatetro.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery
import com.quatetro.data.local.database.entities.ScenarioActionEntity
import com.quatetro.data.local.database.entities.ScenarioEntity
import com.quatetro.data.local.database.entities.ScenarioPredicateEntity
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity

import io.reactivex.Flowable

@Dao
abstract class ScenarioDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: ScenarioEntity)

    @Query("UPDATE scenarios SET scenario_state = :scenarioStatus WHERE scenario_id == :scenarioId")
    abstract fun updateScenario(scenarioId: String, scenarioStatus: String)

    @Query("UPDATE scenarios SET scenario_started_at = :time WHERE scenario_id == :scenarioId")
    abstract fun updateStartTime(scenarioId: String, time: Long?)

    /**
     * state defaults to LOADING when the caller omits it.
     */
    @Query("UPDATE scenarios SET scenario_state = :state WHERE scenario_id == :scenarioId")
    abstract fun setScenarioState(scenarioId: String, state: String = "LOADING")

    @Query("DELETE FROM scenarios WHERE scenario_id = :scenarioId")
    abstract fun deleteScenario(scenarioId: String)

    @Query("DELETE FROM scenarios")
    abstract fun deleteScenarios()

    @Transaction
    @Query("SELECT * FROM scenarios WHERE scenario_id = :scenarioId")
    abstract fun getScenarioDetails(scenarioId: String): Flowable<List<ScenarioQuery>>

    @Transaction
    @Query("SELECT * FROM scenarios WHERE scenario_id = :scenarioId")
    abstract fun getScenarioDetailsSync(scenarioId: String): ScenarioQuery

    @Insert
    abstract fun insert(entity: ScenarioActionEntity)

    @Insert
    abstract fun insert(entity: ScenarioPredicateEntity)

    @Insert
    abstract fun insert(entity: ScenarioSensorPredicateDescriptorEntity)

    /**
     * For example, local scenarios A and B with incoming B and C delete A, then write B and C.
     * Membership is checked with any over the incoming list for each local row.
     */
    @Transaction
    open fun updateAllScenarios(scenarios: List<ScenarioQuery>) {
        val localScenarios = getScenariosSync()

        localScenarios
            .filter { local ->
                scenarios.any { it.scenarioEntity.id == local.id }.not()
            }
            .forEach { deleteScenario(it.id) }

        scenarios.forEach {
            updateScenario(it)
        }
    }

    @Transaction
    open fun updateScenario(scenario: ScenarioQuery) {
        // Only the scenario row uses REPLACE. Actions, the predicate and descriptors use plain
        // inserts, so a key that is already stored throws and rolls back the surrounding
        // transaction.
        insert(scenario.scenarioEntity)
        scenario.scenarioActionEntity.forEach { insert(it) }
        insert(scenario.scenarioPredicateQuery.scenarioPredicateEntity)
        // A null descriptor list inserts nothing.
        scenario.scenarioPredicateQuery.sensorsDescriptorEntity?.forEach { insert(it) }
    }

    @Transaction
    @Query("SELECT * FROM scenarios")
    abstract fun getAll(): Flowable<List<ScenarioQuery>>

    @Transaction
    @Query("SELECT * FROM scenarios WHERE scenario_location_id = :locationId")
    abstract fun getScenarios(locationId: Long): Flowable<List<ScenarioQuery>>

    @Query("SELECT * FROM scenarios")
    abstract fun getScenariosSync(): List<ScenarioEntity>
}
