/*
 * Builds GetRecordsCountUseCase objects from a single record section provider. create wraps the
 * provider in a new factory. get asks the provider for a section and passes it through newInstance
 * to the constructor, so each call returns a new use case holding whatever section the provider
 * hands back.
 */
package com.quatetro.domain.usecase.records;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecordsCountUseCase_Factory implements Factory<GetRecordsCountUseCase> {
  private final Provider<DataSource.RecordSection> recordsSectionProvider;

  public GetRecordsCountUseCase_Factory(Provider<DataSource.RecordSection> recordsSectionProvider) {
    this.recordsSectionProvider = recordsSectionProvider;
  }

  @Override
  public GetRecordsCountUseCase get() {
    return newInstance(recordsSectionProvider.get());
  }

  public static GetRecordsCountUseCase_Factory create(
      Provider<DataSource.RecordSection> recordsSectionProvider) {
    return new GetRecordsCountUseCase_Factory(recordsSectionProvider);
  }

  public static GetRecordsCountUseCase newInstance(DataSource.RecordSection recordsSection) {
    return new GetRecordsCountUseCase(recordsSection);
  }
}
