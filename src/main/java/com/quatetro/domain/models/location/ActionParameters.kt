/*
 * Bundles a required entity id and type with an optional command, name and value.
 */
package com.quatetro.domain.models.location

data class ActionParameters(
  val entityId: String,
  val entityType: String,
  val command: String?,
  val name: String?,
  val value: String?,
)
