/*
 * Provisioning log entry whose description and tags are Firestore FieldValue objects, not lists;
 * unlike ProvisionLogEvent it does not extend AbsLogEvent.
 */
package com.quatetro.smarthome.models.logging

import com.google.firebase.firestore.FieldValue
import java.util.Date

data class FirebaseProvisionLogEvent(
    val name: String,
    val events: Map<String, Map<String, String>>,
    val errorLogs: Map<String, List<String>>,
    val description: FieldValue,
    val tags: FieldValue,
    val date: Date,
)
