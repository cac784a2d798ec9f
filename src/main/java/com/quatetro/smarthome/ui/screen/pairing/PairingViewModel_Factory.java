/*
 * Builds PairingViewModel objects for Dagger from five dependencies: the use cases that start
 * pairing, stop pairing, track paired sensors and get the pairing time, plus a time utility. get
 * reads one value from each provider and passes them to newInstance in constructor order, so each
 * get call yields a new view model. create only wraps the providers and builds nothing yet.
 */
package com.quatetro.smarthome.ui.screen.pairing;

import com.quatetro.domain.contract.util.TimeUtil;
import com.quatetro.domain.usecase.pairing.GetPairingTimeUseCase;
import com.quatetro.domain.usecase.pairing.PairedSensorsUseCase;
import com.quatetro.domain.usecase.pairing.StartPairingUseCase;
import com.quatetro.domain.usecase.pairing.StopPairingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingViewModel_Factory implements Factory<PairingViewModel> {
  private final Provider<StartPairingUseCase> startPairingUseCaseProvider;

  /**
   * Supplies the StopPairingUseCase given as the second constructor argument.
   */
  private final Provider<StopPairingUseCase> stopPairingUseCasProvider;

  private final Provider<PairedSensorsUseCase> pairedSensorsUseCaseProvider;

  private final Provider<GetPairingTimeUseCase> getPairingTimeProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  public PairingViewModel_Factory(Provider<StartPairingUseCase> startPairingUseCaseProvider,
      Provider<StopPairingUseCase> stopPairingUseCasProvider,
      Provider<PairedSensorsUseCase> pairedSensorsUseCaseProvider,
      Provider<GetPairingTimeUseCase> getPairingTimeProvider,
      Provider<TimeUtil> timeUtilProvider) {
    this.startPairingUseCaseProvider = startPairingUseCaseProvider;
    this.stopPairingUseCasProvider = stopPairingUseCasProvider;
    this.pairedSensorsUseCaseProvider = pairedSensorsUseCaseProvider;
    this.getPairingTimeProvider = getPairingTimeProvider;
    this.timeUtilProvider = timeUtilProvider;
  }

  @Override
  public PairingViewModel get() {
    // Providers are read at call time, in constructor parameter order. Any exception from a
    // provider propagates, and no view model is built.
    return newInstance(startPairingUseCaseProvider.get(), stopPairingUseCasProvider.get(), pairedSensorsUseCaseProvider.get(), getPairingTimeProvider.get(), timeUtilProvider.get());
  }

  /**
   * Returns a new factory on every call, with no shared instance, because each factory keeps its
   * own providers.
   */
  public static PairingViewModel_Factory create(
      Provider<StartPairingUseCase> startPairingUseCaseProvider,
      Provider<StopPairingUseCase> stopPairingUseCasProvider,
      Provider<PairedSensorsUseCase> pairedSensorsUseCaseProvider,
      Provider<GetPairingTimeUseCase> getPairingTimeProvider,
      Provider<TimeUtil> timeUtilProvider) {
    return new PairingViewModel_Factory(startPairingUseCaseProvider, stopPairingUseCasProvider, pairedSensorsUseCaseProvider, getPairingTimeProvider, timeUtilProvider);
  }

  /**
   * Builds the view model from ready values, bypassing the providers. The five arguments go to the
   * constructor unchanged.
   */
  public static PairingViewModel newInstance(StartPairingUseCase startPairingUseCase,
      StopPairingUseCase stopPairingUseCase, PairedSensorsUseCase pairedSensorsUseCase,
      GetPairingTimeUseCase getPairingTimeUseCase, TimeUtil timeUtil) {
    return new PairingViewModel(startPairingUseCase, stopPairingUseCase, pairedSensorsUseCase, getPairingTimeUseCase, timeUtil);
  }
}
