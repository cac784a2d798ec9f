/*
 * Builds SaveRecordSettingUseCase objects from one record data section provider. Each get fetches
 * a section and passes it through newInstance to the constructor, giving a new use case per call.
 * create wraps a provider without using it, and newInstance takes a section directly.
 */
package com.quatetro.domain.usecase.records;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveRecordSettingUseCase_Factory implements Factory<SaveRecordSettingUseCase> {
  private final Provider<DataSource.RecordSection> recordSectionProvider;

  public SaveRecordSettingUseCase_Factory(Provider<DataSource.RecordSection> recordSectionProvider) {
    this.recordSectionProvider = recordSectionProvider;
  }

  @Override
  public SaveRecordSettingUseCase get() {
    return newInstance(recordSectionProvider.get());
  }

  public static SaveRecordSettingUseCase_Factory create(
      Provider<DataSource.RecordSection> recordSectionProvider) {
    return new SaveRecordSettingUseCase_Factory(recordSectionProvider);
  }

  public static SaveRecordSettingUseCase newInstance(DataSource.RecordSection recordSection) {
    return new SaveRecordSettingUseCase(recordSection);
  }
}
