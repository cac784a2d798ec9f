/*
 * Supplies UpdateStreamCandidatesUseCase instances to Dagger. Each get() resolves the stream data
 * section from the one stored provider and passes it to newInstance(), which calls the use case
 * constructor.
 */
package com.quatetro.domain.usecase.stream;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStreamCandidatesUseCase_Factory implements Factory<UpdateStreamCandidatesUseCase> {
  private final Provider<DataSource.StreamSection> streamRepositoryProvider;

  public UpdateStreamCandidatesUseCase_Factory(
      Provider<DataSource.StreamSection> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public UpdateStreamCandidatesUseCase get() {
    // The provider is queried on every call, and each call constructs a separate use case.
    // Exceptions from the provider pass straight through.
    return newInstance(streamRepositoryProvider.get());
  }

  public static UpdateStreamCandidatesUseCase_Factory create(
      Provider<DataSource.StreamSection> streamRepositoryProvider) {
    return new UpdateStreamCandidatesUseCase_Factory(streamRepositoryProvider);
  }

  /**
   * Lets a caller with a stream section in hand construct the use case without a provider.
   */
  public static UpdateStreamCandidatesUseCase newInstance(
      DataSource.StreamSection streamRepository) {
    return new UpdateStreamCandidatesUseCase(streamRepository);
  }
}
