/*
 * Builds DeleteRecordsUseCase objects from one record section provider. Each get asks the provider
 * for a section and passes it through newInstance to the constructor, yielding a new use case per
 * call. create wraps a provider in a new factory without calling it.
 */
package com.quatetro.domain.usecase.records;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteRecordsUseCase_Factory implements Factory<DeleteRecordsUseCase> {
  private final Provider<DataSource.RecordSection> recordSectionProvider;

  public DeleteRecordsUseCase_Factory(Provider<DataSource.RecordSection> recordSectionProvider) {
    this.recordSectionProvider = recordSectionProvider;
  }

  @Override
  public DeleteRecordsUseCase get() {
    return newInstance(recordSectionProvider.get());
  }

  public static DeleteRecordsUseCase_Factory create(
      Provider<DataSource.RecordSection> recordSectionProvider) {
    return new DeleteRecordsUseCase_Factory(recordSectionProvider);
  }

  public static DeleteRecordsUseCase newInstance(DataSource.RecordSection recordSection) {
    return new DeleteRecordsUseCase(recordSection);
  }
}
