/*
 * Fills the injectable fields of a BatteryNotificationActivity. injectMembers draws a value from
 * each of its four providers. The three fields declared by the base activity (network status
 * section, view-model factory, logout use case) go through BaseActivity_MembersInjector, and the
 * DeviceDelegate is assigned afterwards by this class, so base-class state is in place first.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryNotificationActivity_MembersInjector implements MembersInjector<BatteryNotificationActivity> {
    private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    private final Provider<DeviceDelegate> deviceDelegateProvider;

    public BatteryNotificationActivity_MembersInjector(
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
     * Static factory that creates an injector around the given providers, equivalent to the
     * constructor.
     */
    public static MembersInjector<BatteryNotificationActivity> create(
            Provider<DataSource.NetworkStatusSection> networkStatusProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<DeviceDelegate> deviceDelegateProvider) {
        return new BatteryNotificationActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider);
    }

    @Override
    public void injectMembers(BatteryNotificationActivity instance) {
        BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
        injectDeviceDelegate(instance, deviceDelegateProvider.get());
    }

    /**
     * Assigns the field on the instance directly, which requires
     * BatteryNotificationActivity.deviceDelegate to be visible within this package. No null check
     * is applied to the argument.
     */
    public static void injectDeviceDelegate(BatteryNotificationActivity instance,
            DeviceDelegate deviceDelegate) {
        instance.deviceDelegate = deviceDelegate;
    }
}
