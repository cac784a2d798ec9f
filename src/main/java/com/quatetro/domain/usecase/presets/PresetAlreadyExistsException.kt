/*
 * Carries the name of the preset that already occupies the requested position.
 */
package com.quatetro.domain.usecase.presets

class PresetAlreadyExistsException(val name: String) : Throwable()
