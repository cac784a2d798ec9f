/*
 * Supplies GetStreamCandidateUseCase instances to Dagger. Each get() resolves the stream data
 * section, stored under the name streamRepositoryProvider, and passes it to newInstance(), which
 * calls the use case constructor.
 */
package com.quatetro.domain.usecase.stream;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStreamCandidateUseCase_Factory implements Factory<GetStreamCandidateUseCase> {
  private final Provider<DataSource.StreamSection> streamRepositoryProvider;

  public GetStreamCandidateUseCase_Factory(
      Provider<DataSource.StreamSection> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public GetStreamCandidateUseCase get() {
    // Each call asks the provider once and returns a new use case. A provider failure propagates
    // and nothing is built.
    return newInstance(streamRepositoryProvider.get());
  }

  public static GetStreamCandidateUseCase_Factory create(
      Provider<DataSource.StreamSection> streamRepositoryProvider) {
    return new GetStreamCandidateUseCase_Factory(streamRepositoryProvider);
  }

  /**
   * Direct construction from a stream section already in hand.
   */
  public static GetStreamCandidateUseCase newInstance(DataSource.StreamSection streamRepository) {
    return new GetStreamCandidateUseCase(streamRepository);
  }
}
