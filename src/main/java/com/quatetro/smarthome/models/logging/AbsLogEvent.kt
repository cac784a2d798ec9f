/*
 * Empty base type extended by ProvisionInitLogEvent and ProvisionLogEvent.
 */
package com.quatetro.smarthome.models.logging

abstract class AbsLogEvent()
