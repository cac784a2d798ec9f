/*
 * Binds the current-user, current-location-id and subscription contracts to
 * SharedPreferencesProvider, so one class serves all three.
 */
package com.quatetro.smarthome.di.module.data

import com.quatetro.data.local.CurrentLocationIdProvider
import com.quatetro.data.local.CurrentUserProvider
import com.quatetro.data.local.SubscriptionProvider
import com.quatetro.data.local.sharedpreference.SharedPreferencesProvider

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class LocalStorageModule {

  @Binds
  @Singleton
  abstract fun bindCurrentUserProvider(sharedPreferencesProvider: SharedPreferencesProvider): CurrentUserProvider

  @Binds
  @Singleton
  abstract fun bindLocationLocalDataProvider(sharedPreferencesProvider: SharedPreferencesProvider):
      CurrentLocationIdProvider

  @Binds
  @Singleton
  abstract fun bindSubscriptionProvider(sharedPreferencesProvider: SharedPreferencesProvider): SubscriptionProvider
}
