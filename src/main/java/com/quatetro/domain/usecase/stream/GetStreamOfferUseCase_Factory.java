/*
 * Supplies GetStreamOfferUseCase instances to Dagger. The stream data section is resolved from the
 * single stored provider on every get() and handed to newInstance().
 */
package com.quatetro.domain.usecase.stream;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStreamOfferUseCase_Factory implements Factory<GetStreamOfferUseCase> {
  private final Provider<DataSource.StreamSection> streamRepositoryProvider;

  public GetStreamOfferUseCase_Factory(
      Provider<DataSource.StreamSection> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public GetStreamOfferUseCase get() {
    // A new use case is built on every call. Whether the stream section is shared between calls is
    // up to the provider.
    return newInstance(streamRepositoryProvider.get());
  }

  public static GetStreamOfferUseCase_Factory create(
      Provider<DataSource.StreamSection> streamRepositoryProvider) {
    return new GetStreamOfferUseCase_Factory(streamRepositoryProvider);
  }

  /**
   * Builds the use case from an existing stream section, skipping the provider.
   */
  public static GetStreamOfferUseCase newInstance(DataSource.StreamSection streamRepository) {
    return new GetStreamOfferUseCase(streamRepository);
  }
}
