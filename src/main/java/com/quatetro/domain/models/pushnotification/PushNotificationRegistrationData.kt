/*
 * Wraps a single string, the notification user ID, as registration data.
 */
package com.quatetro.domain.models.pushnotification

data class PushNotificationRegistrationData(
    val notificationUserId: String
)
