/*
 * Builds GetDownloadedRecordsUseCase objects from one provider of the record data section. get
 * fetches a section each time it runs and forwards it through newInstance to the constructor, so
 * repeated calls return distinct use cases. create wraps a provider, and newInstance accepts a
 * section directly.
 */
package com.quatetro.domain.usecase.records;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDownloadedRecordsUseCase_Factory implements Factory<GetDownloadedRecordsUseCase> {
  private final Provider<DataSource.RecordSection> recordsSectionProvider;

  public GetDownloadedRecordsUseCase_Factory(
      Provider<DataSource.RecordSection> recordsSectionProvider) {
    this.recordsSectionProvider = recordsSectionProvider;
  }

  @Override
  public GetDownloadedRecordsUseCase get() {
    return newInstance(recordsSectionProvider.get());
  }

  public static GetDownloadedRecordsUseCase_Factory create(
      Provider<DataSource.RecordSection> recordsSectionProvider) {
    return new GetDownloadedRecordsUseCase_Factory(recordsSectionProvider);
  }

  public static GetDownloadedRecordsUseCase newInstance(DataSource.RecordSection recordsSection) {
    return new GetDownloadedRecordsUseCase(recordsSection);
  }
}
