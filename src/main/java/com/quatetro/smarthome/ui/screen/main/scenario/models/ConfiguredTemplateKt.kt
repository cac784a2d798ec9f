/*
 * Converts a configured template into a domain CreateScenario request. toCreateScenario takes the
 * image from the template, builds the actions through toActions and the trigger through
 * toPredicate, and both of those branch on the template. Each selected device becomes one sensor
 * condition or one on/off action.
 */
@file:JvmName("ConfiguredTemplateKt")

package com.quatetro.smarthome.ui.screen.main.scenario.models

import com.quatetro.domain.models.location.CreateScenario
import com.quatetro.domain.models.location.CreateScenario.ActionParameters
import com.quatetro.domain.models.location.CreateScenario.PredicateParameters
import com.quatetro.domain.models.location.Sensor

fun ConfiguredTemplate.toCreateScenario(location: Long, name: String): CreateScenario {
    return CreateScenario(
        name = name,
        locationId = location,
        imageUrl = template.defaultImagePath,
        action = toActions(),
        predicate = toPredicate()
    )
}

fun ConfiguredTemplate.toPredicate(): PredicateParameters {
    return when (template) {
        Template.POWER_DOOR -> PredicateParameters.SensorEvent(
            or = true,
            sensors = this.predicateConfig.devices
                .map {
                    PredicateParameters.SensorEvent.Sensor(
                        endpointId = it.endpointId,
                        id = it.sensorId!!,
                        fieldName = Sensor.Field.VALUE.fieldName,
                        condition = if (this.predicateConfig.state) "1" else "0"
                    )
                },
        )
        Template.POWER_MOTION -> PredicateParameters.SensorEvent(
            or = true,
            sensors = this.predicateConfig.devices
                .map {
                    PredicateParameters.SensorEvent.Sensor(
                        endpointId = it.endpointId,
                        id = it.sensorId!!,
                        fieldName = Sensor.Field.VALUE.fieldName,
                        condition = "1"
                    )
                },
        )
    }
}

fun ConfiguredTemplate.toActions(): List<ActionParameters> {
    return when (template) {
        // Both templates produce the same plug on/off action list.
        Template.POWER_DOOR -> toPowerPlugAction()
        Template.POWER_MOTION -> toPowerPlugAction()
    }
}

fun ConfiguredTemplate.toPowerPlugAction(): List<ActionParameters.TurnOnOff> {
    return this.actionConfig.devices.map {
        ActionParameters.TurnOnOff(
            endpointId = it.endpointId,
            sensorId = it.sensorId!!,
            condition = this.actionConfig.state
        )
    }
}
