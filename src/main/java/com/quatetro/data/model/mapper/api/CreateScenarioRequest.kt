/*
 * Builds the REST request for creating a scenario from the domain CreateScenario model. The
 * top-level mapper copies plain fields and hands the predicate and each action to toParams and
 * toType, which switch on the sealed subtypes so that each request part's type string matches its
 * parameter shape.
 */
package com.quatetro.data.model.mapper.api

import com.google.gson.JsonPrimitive
import com.quatetro.data.remote.impl.rest.request.CreateScenarioRequest
import com.quatetro.domain.models.location.CreateScenario

private const val OR = "OR"
private const val AND = "AND"

fun CreateScenario.toCreateScenarioRequest(): CreateScenarioRequest {
    return CreateScenarioRequest(
        name = this.name,
        locationId = this.locationId,
        imageUrl = this.imageUrl,
        predicate = this.predicate.let {
            CreateScenarioRequest.Predicate(
                parameters = it.toParams(),
                type = it.toType()
            )
        },
        actions = this.action.map { it.toParams() }
    )
}

/**
 * Switch-on actions address a sensor by endpointId and sensorId joined with a dot and send 1 for
 * true and 0 for false; arm actions address the location and always send ARM.
 */
fun CreateScenario.ActionParameters.toParams(): CreateScenarioRequest.Action = when (this) {
    is CreateScenario.ActionParameters.TurnOnOff -> {
        CreateScenarioRequest.Action(
            type = this.toType(),
            parameters = CreateScenarioRequest.Action.Parameters(
                entityType = "SENSOR",
                entityId = "${this.endpointId}.${this.sensorId}",
                command = JsonPrimitive(if (this.condition) "1" else "0")
            )
        )
    }

    is CreateScenario.ActionParameters.ArmDisarm -> {
        CreateScenarioRequest.Action(
            type = this.toType(),
            parameters = CreateScenarioRequest.Action.Parameters(
                entityType = "LOCATION",
                entityId = "${this.locationId}",
                command = JsonPrimitive("ARM")
            )
        )
    }
}

/**
 * Sensor events carry their sensors in list order plus a logic operator taken from the or flag;
 * delays pass the time fields and timezone through unchanged.
 */
fun CreateScenario.PredicateParameters.toParams(): CreateScenarioRequest.Predicate.Parameters = when (this) {
    is CreateScenario.PredicateParameters.SensorEvent -> CreateScenarioRequest.Predicate.Parameters.SensorValue(
        sensors = this.sensors.map {
            CreateScenarioRequest.Predicate.Parameters.SensorValue.Sensor(
                it.condition,
                it.endpointId,
                it.fieldName,
                it.id
            )
        },
        logicOperator = this.or.toOperator
    )

    is CreateScenario.PredicateParameters.Delay -> CreateScenarioRequest.Predicate.Parameters.Delay(
        hour = this.hour,
        minute = this.minute,
        second = this.second,
        timezone = this.timezone
    )
}

/**
 * These strings must stay paired with the parameter shapes built by the matching toParams branch.
 */
fun CreateScenario.ActionParameters.toType(): String = when (this) {
    is CreateScenario.ActionParameters.TurnOnOff -> "ON_OFF"
    is CreateScenario.ActionParameters.ArmDisarm -> "ARM_DISARM"
}

fun CreateScenario.PredicateParameters.toType(): String = when (this) {
    is CreateScenario.PredicateParameters.SensorEvent -> "SENSOR_EVENT"
    is CreateScenario.PredicateParameters.Delay -> "DELAY"
}

/**
 * True joins sensor conditions with OR and false with AND.
 */
private val Boolean.toOperator
    get() = when (this) {
        true -> OR
        false -> AND
    }
