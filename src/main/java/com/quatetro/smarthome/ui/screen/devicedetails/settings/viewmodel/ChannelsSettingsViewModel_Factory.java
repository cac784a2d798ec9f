/*
 * Builds ChannelsSettingsViewModel objects from two stored providers, one for a device-details
 * lookup and one for the mini relay data section. get() resolves both and passes them straight to
 * the constructor. No fields are injected afterwards.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelsSettingsViewModel_Factory implements Factory<ChannelsSettingsViewModel> {
  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider;

  private final Provider<DataSource.MiniRelaySection> miniRelaySectionProvider;

  public ChannelsSettingsViewModel_Factory(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider,
      Provider<DataSource.MiniRelaySection> miniRelaySectionProvider) {
    this.getDeviceDetailsUseCaseProvider = getDeviceDetailsUseCaseProvider;
    this.miniRelaySectionProvider = miniRelaySectionProvider;
  }

  @Override
  public ChannelsSettingsViewModel get() {
    // With no member injection, these two constructor arguments are everything the view model
    // receives, and each call produces a new instance.
    return newInstance(getDeviceDetailsUseCaseProvider.get(), miniRelaySectionProvider.get());
  }

  public static ChannelsSettingsViewModel_Factory create(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider,
      Provider<DataSource.MiniRelaySection> miniRelaySectionProvider) {
    return new ChannelsSettingsViewModel_Factory(getDeviceDetailsUseCaseProvider, miniRelaySectionProvider);
  }

  public static ChannelsSettingsViewModel newInstance(
      GetUIDeviceDetailsByIdNullableUseCase getUIDeviceDetailsByIdNullableUseCase,
      DataSource.MiniRelaySection miniRelaySection) {
    return new ChannelsSettingsViewModel(getUIDeviceDetailsByIdNullableUseCase, miniRelaySection);
  }
}
