/*
 * Five modes used by rules and states, each with a string key.
 */
package com.quatetro.domain.usecase.redatom

enum class Mode(val key: String) {
    COOL("0"),
    HEAT("1"),
    AUTO("2"),
    FAN("3"),
    DRY("4")
}
