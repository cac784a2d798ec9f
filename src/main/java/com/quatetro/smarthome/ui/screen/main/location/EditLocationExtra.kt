/*
 * Carries an existing location's id, name, image path, time zone and last-location flag into the
 * settings screen.
 */
package com.quatetro.smarthome.ui.screen.main.location

import com.quatetro.smarthome.models.UITimeZone

class EditLocationExtra(
  val id: Long,
  val name: String,
  val imagePath: String?,
  val timeZone: UITimeZone?,
  val isLast: Boolean = false
)
