/*
 * Exposes the default location name as a string property.
 */
package com.quatetro.domain.contract.resource

interface SpecialStringProvider {

    val defaultLocationName: String

}
