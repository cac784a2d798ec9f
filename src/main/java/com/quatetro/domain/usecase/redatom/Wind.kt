/*
 * Wind levels for the conditioner remote, each paired with a string key.
 */
package com.quatetro.domain.usecase.redatom

enum class Wind(val key: String) {
    AUTO("0"),
    LOW("1"),
    MIDDLE("2"),
    HIGH("3")
}
