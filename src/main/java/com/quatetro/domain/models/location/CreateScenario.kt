/*
 * Describes a request to create a scenario: a name, a location, an optional image, one trigger
 * predicate and a list of actions. Predicates and actions are sealed hierarchies, so a `when` over
 * either can cover every variant. The companion builds a preset with a delay predicate in the
 * default time zone and an ArmDisarm action on that location.
 */
package com.quatetro.domain.models.location

import java.util.TimeZone

data class CreateScenario(
    val name: String,
    val locationId: Long,
    val imageUrl : String?,
    val predicate: PredicateParameters ,
    val action: List<ActionParameters>
){
    /**
     * The preset always sets hour to 0, so createLocationArmDelay(7, 5, 30, "x") gives Delay(0, 5,
     * 30, default zone id), imageUrl null and a single ArmDisarm(7) action.
     */
    companion object {
        /**
         * Создание сценария [locationId] вкл [min] : [sec].
         */
        fun createLocationArmDelay(locationId: Long, min: Int, sec: Int,name:String) = CreateScenario(
            name = name,
            locationId = locationId,
            imageUrl = null,
            predicate = PredicateParameters.Delay(0, min, sec, TimeZone.getDefault().id),
            action = listOf(ActionParameters.ArmDisarm(locationId))
        )
    }
    sealed class PredicateParameters{
        /**
         * The or flag defaults to true when only sensors is passed.
         */
        data class SensorEvent(
            val or: Boolean = true,
            val sensors:List<Sensor>
        ):PredicateParameters(){
            data class Sensor(
                val endpointId: String,
                val id: String,
                val fieldName: String,
                val condition: String
            )
        }

        /**
         * [timezone] - имя таймзоны из .[id].
         */
        data class Delay(
            val hour: Int,
            val minute: Int,
            val second: Int,
            val timezone :String,
        ):PredicateParameters()
    }
    sealed class ActionParameters{
        data class TurnOnOff(
            val endpointId:String,
            val sensorId: String,
            val condition: Boolean
        ):ActionParameters()
        data class ArmDisarm(val locationId: Long):ActionParameters()
    }
}
