package com.quatetro.domain.models.location

/**
 * data class that models ScenarioAction object
 * each action contains some concrete action's type and parameters
 * */
data class ScenarioAction(
    val id: String,
    val parameters: ActionParameters,
    val type: String
)
