/*
 * Supplies the app's SharedPreferences files as singletons, each told apart by a @Named qualifier,
 * and wraps some of them in typed providers and token stores. Each raw instance comes from
 * PreferencesUtil using the injected Context, and each wrapper provider receives the instance
 * matching its qualifier.
 */
package com.quatetro.smarthome.di.module.data

import android.content.Context
import android.content.SharedPreferences

import com.quatetro.data.local.sharedpreference.PermanentSharedPreferencesProvider
import com.quatetro.data.local.sharedpreference.SharedPreferencesProvider
import com.quatetro.data.local.sharedpreference.SubscriptionsTokenSharedPreferencesProvider
import com.quatetro.data.local.sharedpreference.TokenSharedPreferencesProvider
import com.quatetro.data.remote.impl.util.PreferencesUtil
import com.quatetro.data.token.SubscriptionsTokenStorage
import com.quatetro.data.token.TokenStorage

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class SharedPreferencesModule {
    /**
     * Wraps the user preferences, not the app ones, which go to PermanentSharedPreferencesProvider
     * below.
     */
    @Provides
    @Singleton
    fun provideSharedPreferencesProvider(
        @Named(QUATETRO_USER_PREFERENCES_SHARED_PREFERENCES_NAME) sharedPreferences: SharedPreferences
    ): SharedPreferencesProvider {
        return SharedPreferencesProvider(sharedPreferences)
    }

    @Provides
    @Singleton
    fun providePermanentSharedPreferencesProvider(
        @Named(QUATETRO_APP_PREFERENCES_NAME) sharedPreferences: SharedPreferences
    ): PermanentSharedPreferencesProvider {
        return PermanentSharedPreferencesProvider(sharedPreferences)
    }

    /**
     * TokenStorage and SubscriptionsTokenStorage below both take the token-qualified instance;
     * because that provider is a singleton, they share one SharedPreferences object.
     */
    @Provides
    @Singleton
    fun provideTokenStorage(
        @Named(QUATETRO_TOKEN_PREFERENCES_SHARED_PREFERENCES_NAME) sharedPreferences: SharedPreferences
    ): TokenStorage {
        return TokenSharedPreferencesProvider(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideSubscriptionsTokenStorage(
        @Named(QUATETRO_TOKEN_PREFERENCES_SHARED_PREFERENCES_NAME) sharedPreferences: SharedPreferences
    ): SubscriptionsTokenStorage {
        return SubscriptionsTokenSharedPreferencesProvider(sharedPreferences)
    }

    @Provides
    @Singleton
    @Named(SETTINGS_SHARED_PREFERENCES_NAME)
    fun provideSettingsSharedPreferences(context: Context): SharedPreferences {
        return PreferencesUtil.provideSettingsSharedPreferences(context)
    }

    @Provides
    @Singleton
    @Named(QUATETRO_USER_PREFERENCES_SHARED_PREFERENCES_NAME)
    fun provideUserSharedPreferences(context: Context): SharedPreferences {
        return PreferencesUtil.provideUserSharedPreferences(context)
    }

    @Provides
    @Singleton
    @Named(QUATETRO_APP_PREFERENCES_NAME)
    fun provideAppSharedPreferences(context: Context): SharedPreferences {
        return PreferencesUtil.provideAppSharedPreferences(context)
    }

    @Provides
    @Singleton
    @Named(QUATETRO_REMOTE_CONFIG_PREFERENCES_SHARED_PREFERENCES_NAME)
    fun provideRemoteConfigSharedPreferences(context: Context): SharedPreferences {
        return PreferencesUtil.provideRemoteConfigSharedPreferences(context)
    }

    @Provides
    @Singleton
    @Named(QUATETRO_TOKEN_PREFERENCES_SHARED_PREFERENCES_NAME)
    fun provideTokenSharedPreferences(context: Context): SharedPreferences {
        return PreferencesUtil.provideTokenSharedPreferences(context)
    }

    /**
     * These strings are Dagger qualifier keys matched by exact text, so consumers such as
     * SectionsModule reference the constants rather than copying literals, and no two constants
     * may share a value, or their SharedPreferences bindings would clash as duplicates.
     */
    companion object {
        const val SETTINGS_SHARED_PREFERENCES_NAME = "QuatetroSettingsPreferences"
        const val QUATETRO_USER_PREFERENCES_SHARED_PREFERENCES_NAME = "QuatetroUserPreferences"
        const val QUATETRO_APP_PREFERENCES_NAME = "QuatetroAppPreferences"
        const val QUATETRO_REMOTE_CONFIG_PREFERENCES_SHARED_PREFERENCES_NAME = "QuatetroRemoteConfigPreferences"
        const val QUATETRO_TOKEN_PREFERENCES_SHARED_PREFERENCES_NAME = "QuatetroTokenPreferences"
    }
}
