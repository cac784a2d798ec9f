/*
 * Creates StreamViewModel instances for Dagger from four use-case providers covering stream
 * offers, device lookup, stream candidates and candidate updates. The constructor and create only
 * keep the providers; get() resolves all four and passes them to newInstance, which calls the
 * StreamViewModel constructor.
 */
package com.quatetro.smarthome.ui.screen.camera.stream;

import com.quatetro.domain.usecase.stream.GetStreamCandidateUseCase;
import com.quatetro.domain.usecase.stream.GetStreamOfferUseCase;
import com.quatetro.domain.usecase.stream.UpdateStreamCandidatesUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamViewModel_Factory implements Factory<StreamViewModel> {
  private final Provider<GetStreamOfferUseCase> getOfferProvider;

  private final Provider<GetUIDeviceUseCase> getDeviceDetailsProvider;

  private final Provider<GetStreamCandidateUseCase> getCandidateProvider;

  private final Provider<UpdateStreamCandidatesUseCase> updateStreamCandidatesUseCaseProvider;

  public StreamViewModel_Factory(Provider<GetStreamOfferUseCase> getOfferProvider,
      Provider<GetUIDeviceUseCase> getDeviceDetailsProvider,
      Provider<GetStreamCandidateUseCase> getCandidateProvider,
      Provider<UpdateStreamCandidatesUseCase> updateStreamCandidatesUseCaseProvider) {
    this.getOfferProvider = getOfferProvider;
    this.getDeviceDetailsProvider = getDeviceDetailsProvider;
    this.getCandidateProvider = getCandidateProvider;
    this.updateStreamCandidatesUseCaseProvider = updateStreamCandidatesUseCaseProvider;
  }

  @Override
  public StreamViewModel get() {
    // Every call resolves all four providers and constructs a new StreamViewModel, so callers that
    // want to reuse one view model must keep the returned instance themselves.
    return newInstance(getOfferProvider.get(), getDeviceDetailsProvider.get(), getCandidateProvider.get(), updateStreamCandidatesUseCaseProvider.get());
  }

  public static StreamViewModel_Factory create(
      Provider<GetStreamOfferUseCase> getOfferProvider,
      Provider<GetUIDeviceUseCase> getDeviceDetailsProvider,
      Provider<GetStreamCandidateUseCase> getCandidateProvider,
      Provider<UpdateStreamCandidatesUseCase> updateStreamCandidatesUseCaseProvider) {
    return new StreamViewModel_Factory(getOfferProvider, getDeviceDetailsProvider, getCandidateProvider, updateStreamCandidatesUseCaseProvider);
  }

  /**
   * Arguments reach the constructor by position in this order: offer use case, device use case,
   * candidate use case, update-candidates use case; reordering the StreamViewModel constructor
   * requires changing this call and get() together.
   */
  public static StreamViewModel newInstance(GetStreamOfferUseCase gsouc,
      GetUIDeviceUseCase guiduc, GetStreamCandidateUseCase gscuc,
      UpdateStreamCandidatesUseCase uscuc) {
    return new StreamViewModel(gsouc, guiduc, gscuc, uscuc);
  }
}
