/*
 * Fills the injectable fields of a SettingsActivity once it exists. injectMembers takes one value
 * from each of the four stored providers. BaseActivity_MembersInjector receives the network status
 * section, view-model factory and logout use case, and this class then sets the DeviceDelegate,
 * keeping base-class fields ahead of the subclass field.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    private final Provider<DeviceDelegate> deviceDelegateProvider;

    public SettingsActivity_MembersInjector(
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
     * Static factory that only wraps the given providers in a new injector.
     */
    public static MembersInjector<SettingsActivity> create(
            Provider<DataSource.NetworkStatusSection> networkStatusProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<DeviceDelegate> deviceDelegateProvider) {
        return new SettingsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
        injectDeviceDelegate(instance, deviceDelegateProvider.get());
    }

    /**
     * Assigns the field straight onto the instance, so SettingsActivity.deviceDelegate must be
     * reachable from this package. The value is stored without a null check.
     */
    public static void injectDeviceDelegate(SettingsActivity instance,
            DeviceDelegate deviceDelegate) {
        instance.deviceDelegate = deviceDelegate;
    }
}
