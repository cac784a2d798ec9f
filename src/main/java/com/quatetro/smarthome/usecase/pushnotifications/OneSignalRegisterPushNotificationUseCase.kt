/*
 * Registers this device for push notifications. It reads the OneSignal subscription user id and
 * sends it to the user section wrapped in registration data.
 */
package com.quatetro.smarthome.usecase.pushnotifications

import com.onesignal.OneSignal
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.pushnotification.PushNotificationRegistrationData
import com.quatetro.domain.usecase.push.RegisterPushNotificationUseCase

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class OneSignalRegisterPushNotificationUseCase @Inject constructor(
    private val userSection: DataSource.UserSection
) : RegisterPushNotificationUseCase {

    override fun execute(): Completable {
        // The id is read when the Completable is subscribed, not when execute is called. A null id
        // makes fromCallable fail, so no request is sent.
        return Single.fromCallable {
            OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
        }.flatMapCompletable {
            userSection.registerForPushNotifications(PushNotificationRegistrationData(it))
        }
    }

}
