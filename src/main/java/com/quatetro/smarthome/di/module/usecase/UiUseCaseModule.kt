/*
 * Binds the domain push-notification register and unregister use cases to their OneSignal
 * implementations. Both bindings are unscoped, so consumers get a new use case instance per
 * injection unless the implementation classes declare a scope themselves.
 */
package com.quatetro.smarthome.di.module.usecase

import com.quatetro.domain.usecase.push.RegisterPushNotificationUseCase
import com.quatetro.domain.usecase.push.UnRegisterPushNotificationUseCase
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalRegisterPushNotificationUseCase
import com.quatetro.smarthome.usecase.pushnotifications.OneSignalUnRegisterPushNotificationUseCase

import dagger.Binds
import dagger.Module

@Module
interface UiUseCaseModule {

    @Binds
    fun bindRegisterPushNotificationUseCase(useCase: OneSignalRegisterPushNotificationUseCase): RegisterPushNotificationUseCase

    @Binds
    fun bindUnRegisterPushNotificationsUseCase(useCase: OneSignalUnRegisterPushNotificationUseCase): UnRegisterPushNotificationUseCase
}
