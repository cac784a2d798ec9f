/*
 * Builds DeleteAllRecordsByMimeTypeMask objects from one provider of the record data section.
 * create wraps the provider, and each get fetches a section from it and passes it through
 * newInstance to the constructor. Each call therefore gives a new object, while the provider
 * decides whether the section is shared.
 */
package com.quatetro.domain.usecase.records;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAllRecordsByMimeTypeMask_Factory implements Factory<DeleteAllRecordsByMimeTypeMask> {
  private final Provider<DataSource.RecordSection> recordSectionProvider;

  public DeleteAllRecordsByMimeTypeMask_Factory(Provider<DataSource.RecordSection> recordSectionProvider) {
    this.recordSectionProvider = recordSectionProvider;
  }

  @Override
  public DeleteAllRecordsByMimeTypeMask get() {
    return newInstance(recordSectionProvider.get());
  }

  public static DeleteAllRecordsByMimeTypeMask_Factory create(
      Provider<DataSource.RecordSection> recordSectionProvider) {
    return new DeleteAllRecordsByMimeTypeMask_Factory(recordSectionProvider);
  }

  public static DeleteAllRecordsByMimeTypeMask newInstance(DataSource.RecordSection recordSection) {
    return new DeleteAllRecordsByMimeTypeMask(recordSection);
  }
}
