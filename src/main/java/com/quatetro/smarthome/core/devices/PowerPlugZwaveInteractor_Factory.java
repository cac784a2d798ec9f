/*
 * Creates PowerPlugZwaveInteractor objects whose one dependency is the PowerPlugSwitchUseCase.
 * Unlike the other power plug factories here, it passes in no data source section.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.usecase.powerplug.PowerPlugSwitchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerPlugZwaveInteractor_Factory implements Factory<PowerPlugZwaveInteractor> {
  private final Provider<PowerPlugSwitchUseCase> powerPlugSwitchUseCaseProvider;

  public PowerPlugZwaveInteractor_Factory(
      Provider<PowerPlugSwitchUseCase> powerPlugSwitchUseCaseProvider) {
    this.powerPlugSwitchUseCaseProvider = powerPlugSwitchUseCaseProvider;
  }

  @Override
  public PowerPlugZwaveInteractor get() {
    // Pulls the use case from its Provider on each call; the factory holds no state beyond that
    // stored Provider.
    return newInstance(powerPlugSwitchUseCaseProvider.get());
  }

  public static PowerPlugZwaveInteractor_Factory create(
      Provider<PowerPlugSwitchUseCase> powerPlugSwitchUseCaseProvider) {
    return new PowerPlugZwaveInteractor_Factory(powerPlugSwitchUseCaseProvider);
  }

  public static PowerPlugZwaveInteractor newInstance(PowerPlugSwitchUseCase powerPlugSwitchUseCase) {
    return new PowerPlugZwaveInteractor(powerPlugSwitchUseCase);
  }
}
