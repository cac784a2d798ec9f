/*
 * Creates SetAnyDeviceImageUseCase instances for Dagger from three other use cases: setting a
 * device image, setting a sensor image and looking up a device by id. Each is held behind its own
 * Provider. get resolves all three and passes them to newInstance, which calls the use case
 * constructor in the same order.
 */
package com.quatetro.domain.usecase.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAnyDeviceImageUseCase_Factory implements Factory<SetAnyDeviceImageUseCase> {
  private final Provider<SetDeviceImageUseCase> setDeviceImageUseCaseProvider;

  private final Provider<SetSensorImageUseCase> setSensorImageUseCaseProvider;

  /**
   * Supplies GetDeviceByDeviceIdUseCase, the same lookup type that
   * RenameAnyDeviceTypeUseCase_Factory also depends on.
   */
  private final Provider<GetDeviceByDeviceIdUseCase> getDeviceByIdProvider;

  public SetAnyDeviceImageUseCase_Factory(
      Provider<SetDeviceImageUseCase> setDeviceImageUseCaseProvider,
      Provider<SetSensorImageUseCase> setSensorImageUseCaseProvider,
      Provider<GetDeviceByDeviceIdUseCase> getDeviceByIdProvider) {
    this.setDeviceImageUseCaseProvider = setDeviceImageUseCaseProvider;
    this.setSensorImageUseCaseProvider = setSensorImageUseCaseProvider;
    this.getDeviceByIdProvider = getDeviceByIdProvider;
  }

  @Override
  public SetAnyDeviceImageUseCase get() {
    // Arguments resolve left to right, so a provider that throws stops the ones after it from
    // being called.
    return newInstance(setDeviceImageUseCaseProvider.get(), setSensorImageUseCaseProvider.get(), getDeviceByIdProvider.get());
  }

  public static SetAnyDeviceImageUseCase_Factory create(
      Provider<SetDeviceImageUseCase> setDeviceImageUseCaseProvider,
      Provider<SetSensorImageUseCase> setSensorImageUseCaseProvider,
      Provider<GetDeviceByDeviceIdUseCase> getDeviceByIdProvider) {
    return new SetAnyDeviceImageUseCase_Factory(setDeviceImageUseCaseProvider, setSensorImageUseCaseProvider, getDeviceByIdProvider);
  }

  public static SetAnyDeviceImageUseCase newInstance(SetDeviceImageUseCase setDeviceImageUseCase,
      SetSensorImageUseCase setSensorImageUseCase, GetDeviceByDeviceIdUseCase getDeviceById) {
    return new SetAnyDeviceImageUseCase(setDeviceImageUseCase, setSensorImageUseCase, getDeviceById);
  }
}
