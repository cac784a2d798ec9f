/*
 * Supplies a DataSource.UploadImageSection built by SectionsModule.provideUploadImageSection from
 * an UploadImageApi and a DataSource.ImageSection, so this section needs another section to be
 * obtainable through its own provider.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.UploadImageApi;
import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionsModule_ProvideUploadImageSectionFactory implements Factory<DataSource.UploadImageSection> {
  private final SectionsModule module;

  private final Provider<UploadImageApi> uploadImageApiProvider;

  /**
   * The image section arrives through a provider of its own, so it is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<DataSource.ImageSection> imageSectionProvider;

  public SectionsModule_ProvideUploadImageSectionFactory(
      SectionsModule module,
      Provider<UploadImageApi> uploadImageApiProvider,
      Provider<DataSource.ImageSection> imageSectionProvider) {
    this.module = module;
    this.uploadImageApiProvider = uploadImageApiProvider;
    this.imageSectionProvider = imageSectionProvider;
  }

  @Override
  public DataSource.UploadImageSection get() {
    // The API provider is queried before the image section provider, following Java's
    // left-to-right argument order. If either throws, the module method is not invoked.
    return provideUploadImageSection(module, uploadImageApiProvider.get(), imageSectionProvider.get());
  }

  public static SectionsModule_ProvideUploadImageSectionFactory create(
      SectionsModule module,
      Provider<UploadImageApi> uploadImageApiProvider,
      Provider<DataSource.ImageSection> imageSectionProvider) {
    return new SectionsModule_ProvideUploadImageSectionFactory(module, uploadImageApiProvider, imageSectionProvider);
  }

  public static DataSource.UploadImageSection provideUploadImageSection(
      SectionsModule module,
      UploadImageApi api,
      DataSource.ImageSection section) {
    return Preconditions.checkNotNullFromProvides(module.provideUploadImageSection(api, section));
  }
}
