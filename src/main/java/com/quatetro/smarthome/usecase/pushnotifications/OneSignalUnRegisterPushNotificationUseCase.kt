/*
 * Unregisters this device from push notifications by sending the current OneSignal user id to the
 * user section.
 */
package com.quatetro.smarthome.usecase.pushnotifications

import com.onesignal.OneSignal
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.pushnotification.PushNotificationRegistrationData
import com.quatetro.domain.usecase.push.UnRegisterPushNotificationUseCase

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class OneSignalUnRegisterPushNotificationUseCase @Inject constructor(
    private val userSection: DataSource.UserSection
) : UnRegisterPushNotificationUseCase {

    override fun execute(): Completable {
        return Single.fromCallable {
            OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
        }.flatMapCompletable {
            userSection.unregisterForPushNotifications(PushNotificationRegistrationData(it))
        }.onErrorComplete()
    }

}
