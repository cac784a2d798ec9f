/*
 * Puts together a PowerPlugInteractor from two power plug use cases, switching and alarm removal,
 * plus the DataSource.PowerPlugSection. The constructor and create() store the three Providers
 * unchanged. They are asked for values only inside get(), which passes them to newInstance() in
 * the order switch use case, remove-alarms use case, section.
 */
package com.quatetro.smarthome.core.devices;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.powerplug.PowerPlugRemoveAlarmsUseCase;
import com.quatetro.domain.usecase.powerplug.PowerPlugSwitchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerPlugInteractor_Factory implements Factory<PowerPlugInteractor> {
  /**
   * The same PowerPlugSwitchUseCase type is the only dependency of PowerPlugZwaveInteractor, while
   * PowerPlugWifiInteractor takes only the section.
   */
  private final Provider<PowerPlugSwitchUseCase> powerPlugSwitchUseCaseProvider;

  private final Provider<PowerPlugRemoveAlarmsUseCase> powerPlugRemoveAlarmsUseCaseProvider;

  private final Provider<DataSource.PowerPlugSection> powerPlugSectionProvider;

  public PowerPlugInteractor_Factory(
      Provider<PowerPlugSwitchUseCase> powerPlugSwitchUseCaseProvider,
      Provider<PowerPlugRemoveAlarmsUseCase> powerPlugRemoveAlarmsUseCaseProvider,
      Provider<DataSource.PowerPlugSection> powerPlugSectionProvider) {
    this.powerPlugSwitchUseCaseProvider = powerPlugSwitchUseCaseProvider;
    this.powerPlugRemoveAlarmsUseCaseProvider = powerPlugRemoveAlarmsUseCaseProvider;
    this.powerPlugSectionProvider = powerPlugSectionProvider;
  }

  @Override
  public PowerPlugInteractor get() {
    return newInstance(
        powerPlugSwitchUseCaseProvider.get(),
        powerPlugRemoveAlarmsUseCaseProvider.get(),
        powerPlugSectionProvider.get());
  }

  public static PowerPlugInteractor_Factory create(
      Provider<PowerPlugSwitchUseCase> powerPlugSwitchUseCaseProvider,
      Provider<PowerPlugRemoveAlarmsUseCase> powerPlugRemoveAlarmsUseCaseProvider,
      Provider<DataSource.PowerPlugSection> powerPlugSectionProvider) {
    return new PowerPlugInteractor_Factory(
        powerPlugSwitchUseCaseProvider,
        powerPlugRemoveAlarmsUseCaseProvider,
        powerPlugSectionProvider);
  }

  /**
   * The parameter order here fixes the order used in get(). The three types are distinct, so a
   * mismatch would not compile.
   */
  public static PowerPlugInteractor newInstance(PowerPlugSwitchUseCase powerPlugSwitchUseCase,
      PowerPlugRemoveAlarmsUseCase powerPlugRemoveAlarmsUseCase,
      DataSource.PowerPlugSection section) {
    return new PowerPlugInteractor(
        powerPlugSwitchUseCase, powerPlugRemoveAlarmsUseCase, section);
  }
}
