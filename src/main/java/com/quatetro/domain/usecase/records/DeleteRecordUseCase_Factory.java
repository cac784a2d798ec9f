/*
 * Builds DeleteRecordUseCase objects from a record data section provider. get fetches a section
 * and hands it to newInstance, which calls the constructor. create is a static shortcut for the
 * constructor, and newInstance lets callers that already have a section skip the provider.
 */
package com.quatetro.domain.usecase.records;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteRecordUseCase_Factory implements Factory<DeleteRecordUseCase> {
  private final Provider<DataSource.RecordSection> recordSectionProvider;

  public DeleteRecordUseCase_Factory(Provider<DataSource.RecordSection> recordSectionProvider) {
    this.recordSectionProvider = recordSectionProvider;
  }

  @Override
  public DeleteRecordUseCase get() {
    return newInstance(recordSectionProvider.get());
  }

  public static DeleteRecordUseCase_Factory create(Provider<DataSource.RecordSection> recordSectionProvider) {
    return new DeleteRecordUseCase_Factory(recordSectionProvider);
  }

  public static DeleteRecordUseCase newInstance(DataSource.RecordSection recordSection) {
    return new DeleteRecordUseCase(recordSection);
  }
}
