/*
 * Binds TokenManager to TokenManagerImpl as a singleton, so every TokenManager injection, such as
 * AuthRepository's, shares one instance.
 */
package com.quatetro.smarthome.di.module.data

import com.quatetro.data.token.TokenManagerImpl
import com.quatetro.domain.contract.token.TokenManager

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class TokenManagerModule {

    @Binds
    @Singleton
    abstract fun bindTokenManager(
        impl: TokenManagerImpl
    ): TokenManager
}
