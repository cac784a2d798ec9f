package com.quatetro.domain.models.location

/**
 * data class that models ScenarioPredicate(trigger) object
 * each scenario has one predicate
 * */
data class ScenarioPredicate(
    val id: String,
    val parameters: PredicateParameter?,
    val type: String
)
