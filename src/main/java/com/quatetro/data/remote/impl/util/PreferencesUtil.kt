/*
 * Supplies the app's SharedPreferences stores, each under its own file name, so settings, user,
 * app, remote-config and token data stay in separate files. Every accessor goes through
 * applicationContext, so the returned store is tied to the application rather than to whichever
 * component was passed in.
 */
package com.quatetro.data.remote.impl.util

import android.content.Context
import android.content.SharedPreferences

object PreferencesUtil {
    fun provideSettingsSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE keeps each file readable only by this app.
        return context.applicationContext.getSharedPreferences("QuatetroSettingsPreferences", Context.MODE_PRIVATE)
    }

    fun provideUserSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences("QuatetroPreferences", Context.MODE_PRIVATE)
    }

    fun provideAppSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences("QuatetroAppPreferences", Context.MODE_PRIVATE)
    }

    fun provideRemoteConfigSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences("QuatetroRemoteConfigPreferences", Context.MODE_PRIVATE)
    }

    fun provideTokenSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences("QuatetroExtraPreferences", Context.MODE_PRIVATE)
    }
}
