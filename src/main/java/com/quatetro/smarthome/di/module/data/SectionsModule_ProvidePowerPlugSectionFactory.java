/*
 * Creates DataSource.PowerPlugSection from two remote APIs, PowerPlugApi and TuyaApi, plus a
 * SensorDao and a GetCurrentLocationUseCase. The four providers are fixed at construction, either
 * directly or through create, and stay final. Each get() resolves all four in declaration order.
 * It routes them, with the SectionsModule, through the static providePowerPlugSection, which calls
 * the module and turns a null return into a NullPointerException.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.local.database.dao.SensorDao;
import com.quatetro.data.remote.impl.rest.api.PowerPlugApi;
import com.quatetro.data.remote.impl.rest.api.TuyaApi;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvidePowerPlugSectionFactory implements Factory<DataSource.PowerPlugSection> {
    private final SectionsModule module;

    private final Provider<PowerPlugApi> remoteProvider;

    /**
     * Source of the TuyaApi, passed second to the module, after the PowerPlugApi.
     */
    private final Provider<TuyaApi> remoteTuyaProvider;

    private final Provider<SensorDao> sensorDaoProvider;

    /**
     * Gives the GetCurrentLocationUseCase; it is resolved only when get() runs, not when the
     * factory is created.
     */
    private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

    public SectionsModule_ProvidePowerPlugSectionFactory(SectionsModule module,
                                                        Provider<PowerPlugApi> remoteProvider, Provider<TuyaApi> remoteTuyaProvider, Provider<SensorDao> sensorDaoProvider,
                                                        Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.remoteTuyaProvider = remoteTuyaProvider;
        this.sensorDaoProvider = sensorDaoProvider;
        this.getCurrentLocationProvider = getCurrentLocationProvider;
    }

    @Override
    public DataSource.PowerPlugSection get() {
        // No result is cached here, so two get() calls make two module calls and may return
        // distinct sections, depending on what the module returns.
        return providePowerPlugSection(module, remoteProvider.get(), remoteTuyaProvider.get(), sensorDaoProvider.get(), getCurrentLocationProvider.get());
    }

    public static SectionsModule_ProvidePowerPlugSectionFactory create(SectionsModule module,
                                                                       Provider<PowerPlugApi> remoteProvider, Provider<TuyaApi> remoteTuyaProvider, Provider<SensorDao> sensorDaoProvider,
                                                                       Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
        return new SectionsModule_ProvidePowerPlugSectionFactory(module, remoteProvider, remoteTuyaProvider, sensorDaoProvider, getCurrentLocationProvider);
    }

    /**
     * Static form for callers already holding the four dependencies; the argument order follows
     * the module method's parameters.
     */
    public static DataSource.PowerPlugSection providePowerPlugSection(SectionsModule instance,
                                                          PowerPlugApi remote, TuyaApi remoteTuya, SensorDao sensorDao, GetCurrentLocationUseCase getCurrentLocation) {
        return Preconditions.checkNotNullFromProvides(instance.providePowerPlugSection(remote, remoteTuya, sensorDao, getCurrentLocation));
    }
}
