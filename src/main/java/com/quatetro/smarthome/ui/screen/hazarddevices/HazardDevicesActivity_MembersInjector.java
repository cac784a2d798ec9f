/*
 * Fills the injectable fields of a HazardDevicesActivity through Dagger's MembersInjector
 * contract. Five providers are stored once, by the constructor or by the static create method.
 * Each injectMembers call then pulls one value from every provider and hands it to a setter. The
 * three members of the base activity go through BaseActivity_MembersInjector's static methods, and
 * the adapter and device delegate go through this class's own static setters, in that order.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.hazarddevices.list.HazardDeviceAdapter;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HazardDevicesActivity_MembersInjector implements MembersInjector<HazardDevicesActivity> {
  /**
   * The providers are read only inside injectMembers, so no dependency is fetched until an
   * activity instance is injected.
   */
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<HazardDeviceAdapter> adapterProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public HazardDevicesActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<HazardDeviceAdapter> adapterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.adapterProvider = adapterProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<HazardDevicesActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<HazardDeviceAdapter> adapterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    // Equivalent to the constructor, but returns the value typed as MembersInjector, so callers
    // need not depend on this concrete class.
    return new HazardDevicesActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, adapterProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(HazardDevicesActivity instance) {
    // Base-class members are set before the subclass's own. Each get happens once per injection,
    // so whether two activities share one object depends on how the provider is bound.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * Assigns the field directly, so the adapter field of HazardDevicesActivity must be reachable
   * from this package. The setter can also be called alone to set just this field.
   */
  public static void injectAdapter(HazardDevicesActivity instance, HazardDeviceAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDeviceDelegate(HazardDevicesActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}
