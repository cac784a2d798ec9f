/*
 * Supplies DataSource.ProvisionSection by passing a ProvisionApi to SectionsModule. The provider
 * given at construction is resolved on every get(). The static provideProvisionSection performs
 * the module call plus a null check that throws if the module returns null.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.ProvisionApi;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideProvisionSectionFactory implements Factory<DataSource.ProvisionSection> {
    private final SectionsModule module;

    private final Provider<ProvisionApi> provisionApiProvider;

    public SectionsModule_ProvideProvisionSectionFactory(SectionsModule module,
                                                         Provider<ProvisionApi> provisionApiProvider) {
        this.module = module;
        this.provisionApiProvider = provisionApiProvider;
    }

    @Override
    public DataSource.ProvisionSection get() {
        // Nothing is stored between calls, so each get() returns whatever a fresh module call
        // produces.
        return provideProvisionSection(module, provisionApiProvider.get());
    }

    public static SectionsModule_ProvideProvisionSectionFactory create(SectionsModule module,
                                                                       Provider<ProvisionApi> provisionApiProvider) {
        return new SectionsModule_ProvideProvisionSectionFactory(module, provisionApiProvider);
    }

    /**
     * The parameter named data is the ProvisionApi; callers outside the factory can use this
     * method to build the section directly.
     */
    public static DataSource.ProvisionSection provideProvisionSection(SectionsModule instance,
                                                           ProvisionApi data) {
        return Preconditions.checkNotNullFromProvides(instance.provideProvisionSection(data));
    }
}
