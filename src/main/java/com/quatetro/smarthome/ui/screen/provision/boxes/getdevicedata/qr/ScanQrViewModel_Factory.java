/*
 * Builds ScanQrViewModel instances for Dagger. The view model is constructed with a
 * ParseDeviceDataUseCase taken from the stored provider, and nothing more is set afterwards.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr;

import com.quatetro.domain.usecase.provision.ParseDeviceDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanQrViewModel_Factory implements Factory<ScanQrViewModel> {
  private final Provider<ParseDeviceDataUseCase> parseDeviceDataProvider;

  public ScanQrViewModel_Factory(Provider<ParseDeviceDataUseCase> parseDeviceDataProvider) {
    this.parseDeviceDataProvider = parseDeviceDataProvider;
  }

  @Override
  public ScanQrViewModel get() {
    // Each call creates a new view model and queries the provider again.
    return newInstance(parseDeviceDataProvider.get());
  }

  public static ScanQrViewModel_Factory create(
      Provider<ParseDeviceDataUseCase> parseDeviceDataProvider) {
    return new ScanQrViewModel_Factory(parseDeviceDataProvider);
  }

  public static ScanQrViewModel newInstance(ParseDeviceDataUseCase parseDeviceDataUseCase) {
    return new ScanQrViewModel(parseDeviceDataUseCase);
  }
}
