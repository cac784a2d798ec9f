/*
 * Builds TokenManagerImpl objects for Dagger from a TokenStorage provider: the constructor or
 * create() stores the provider, and each get() resolves it and passes the result to newInstance.
 */
package com.quatetro.data.token;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenManagerImpl_Factory implements Factory<TokenManagerImpl> {
    private final Provider<TokenStorage> tokenStorageProvider;

    public TokenManagerImpl_Factory(Provider<TokenStorage> tokenStorageProvider) {
        this.tokenStorageProvider = tokenStorageProvider;
    }

    /**
     * Resolves the provider on every call, so each result is a new TokenManagerImpl.
     */
    @Override
    public TokenManagerImpl get() {
        return newInstance(tokenStorageProvider.get());
    }

    public static TokenManagerImpl_Factory create(Provider<TokenStorage> tokenStorageProvider) {
        return new TokenManagerImpl_Factory(tokenStorageProvider);
    }

    public static TokenManagerImpl newInstance(TokenStorage tokenStorage) {
        return new TokenManagerImpl(tokenStorage);
    }
}
