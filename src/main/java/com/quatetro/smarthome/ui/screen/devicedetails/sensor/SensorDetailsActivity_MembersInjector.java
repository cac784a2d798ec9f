/*
 * Sets the injectable fields of a SensorDetailsActivity after it has been created. injectMembers
 * takes one value from each of the four stored providers. BaseActivity_MembersInjector sets the
 * network status section, view-model factory and logout use case, and this class then assigns the
 * DeviceDelegate. The base activity's fields are filled before the subclass field.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.sensor;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorDetailsActivity_MembersInjector implements MembersInjector<SensorDetailsActivity> {
    private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    private final Provider<DeviceDelegate> deviceDelegateProvider;

    public SensorDetailsActivity_MembersInjector(
            Provider<DataSource.NetworkStatusSection> networkStatusProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<DeviceDelegate> deviceDelegateProvider) {
        this.networkStatusProvider = networkStatusProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.deviceDelegateProvider = deviceDelegateProvider;
    }

    /**
     * Static factory that only wraps the four providers in a new injector.
     */
    public static MembersInjector<SensorDetailsActivity> create(
            Provider<DataSource.NetworkStatusSection> networkStatusProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<DeviceDelegate> deviceDelegateProvider) {
        return new SensorDetailsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider);
    }

    @Override
    public void injectMembers(SensorDetailsActivity instance) {
        BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
        injectDeviceDelegate(instance, deviceDelegateProvider.get());
    }

    /**
     * Direct field write: SensorDetailsActivity.deviceDelegate must stay non-private to be
     * reachable from here. Any value passed, null included, is stored unchanged.
     */
    public static void injectDeviceDelegate(SensorDetailsActivity instance,
            DeviceDelegate deviceDelegate) {
        instance.deviceDelegate = deviceDelegate;
    }
}
