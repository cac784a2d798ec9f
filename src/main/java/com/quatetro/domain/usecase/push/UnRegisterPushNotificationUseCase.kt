/*
 * Contract for a Completable operation that unregisters from push notifications.
 */
package com.quatetro.domain.usecase.push

import io.reactivex.Completable

interface UnRegisterPushNotificationUseCase {
    fun execute() : Completable
}
