/*
 * Provisioning log event with plain string lists for description and tags, while
 * FirebaseProvisionLogEvent holds FieldValue objects.
 */
package com.quatetro.smarthome.models.logging

import java.util.Date

data class ProvisionLogEvent(
    val name: String,
    val events: Map<String, Map<String, String>>,
    val errorLogs: Map<String, List<String>>,
    val description: List<String>,
    val tags: List<String>,
    val date: Date,
) : AbsLogEvent()
