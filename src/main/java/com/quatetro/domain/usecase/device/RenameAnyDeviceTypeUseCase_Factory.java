/*
 * Gives Dagger RenameAnyDeviceTypeUseCase instances built from four other use cases rather than
 * from DataSource sections: the device and sensor rename use cases, plus the device and sensor
 * lookups by device id. Each one sits behind its own Provider, and get resolves all four before
 * calling the constructor through newInstance.
 */
package com.quatetro.domain.usecase.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameAnyDeviceTypeUseCase_Factory implements Factory<RenameAnyDeviceTypeUseCase> {
  private final Provider<RenameDeviceUseCase> renameDeviceUseCaseProvider;

  private final Provider<RenameSensorUseCase> renameSensorUseCaseProvider;

  /**
   * Field names differ from the class names: getDeviceUseCaseProvider supplies
   * GetDeviceByDeviceIdUseCase and getSensorUseCaseProvider supplies GetSensorByDeviceIdUseCase.
   */
  private final Provider<GetDeviceByDeviceIdUseCase> getDeviceUseCaseProvider;

  private final Provider<GetSensorByDeviceIdUseCase> getSensorUseCaseProvider;

  public RenameAnyDeviceTypeUseCase_Factory(Provider<RenameDeviceUseCase> renameDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<GetDeviceByDeviceIdUseCase> getDeviceUseCaseProvider,
      Provider<GetSensorByDeviceIdUseCase> getSensorUseCaseProvider) {
    this.renameDeviceUseCaseProvider = renameDeviceUseCaseProvider;
    this.renameSensorUseCaseProvider = renameSensorUseCaseProvider;
    this.getDeviceUseCaseProvider = getDeviceUseCaseProvider;
    this.getSensorUseCaseProvider = getSensorUseCaseProvider;
  }

  @Override
  public RenameAnyDeviceTypeUseCase get() {
    // Resolution runs left to right: rename device, rename sensor, device lookup, then sensor
    // lookup. An exception from any provider stops the later ones, and no instance is returned.
    return newInstance(renameDeviceUseCaseProvider.get(), renameSensorUseCaseProvider.get(), getDeviceUseCaseProvider.get(), getSensorUseCaseProvider.get());
  }

  public static RenameAnyDeviceTypeUseCase_Factory create(
      Provider<RenameDeviceUseCase> renameDeviceUseCaseProvider,
      Provider<RenameSensorUseCase> renameSensorUseCaseProvider,
      Provider<GetDeviceByDeviceIdUseCase> getDeviceUseCaseProvider,
      Provider<GetSensorByDeviceIdUseCase> getSensorUseCaseProvider) {
    return new RenameAnyDeviceTypeUseCase_Factory(renameDeviceUseCaseProvider, renameSensorUseCaseProvider, getDeviceUseCaseProvider, getSensorUseCaseProvider);
  }

  public static RenameAnyDeviceTypeUseCase newInstance(RenameDeviceUseCase renameDeviceUseCase, RenameSensorUseCase renameSensorUseCase, GetDeviceByDeviceIdUseCase getDeviceUseCase, GetSensorByDeviceIdUseCase getSensorUseCase) {
    return new RenameAnyDeviceTypeUseCase(renameDeviceUseCase, renameSensorUseCase, getDeviceUseCase, getSensorUseCase);
  }
}
