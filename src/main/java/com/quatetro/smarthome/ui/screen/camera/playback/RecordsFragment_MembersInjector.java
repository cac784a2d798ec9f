/*
 * Populates a RecordsFragment's injected fields. The view model factory goes through
 * BaseFragment_MembersInjector, and the image loader and date formatter are assigned to the
 * fragment's own fields. Unlike the camera activity's injector, the base part here receives only a
 * view model factory.
 */
package com.quatetro.smarthome.ui.screen.camera.playback;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordsFragment_MembersInjector implements MembersInjector<RecordsFragment> {
  /**
   * No provider is checked here; a null one throws a NullPointerException only when injectMembers
   * reaches it, after the earlier fields have already been assigned.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public RecordsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<RecordsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new RecordsFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(RecordsFragment instance) {
    // Only the view model factory is inherited from the base fragment; the other two dependencies
    // belong to RecordsFragment itself.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  public static void injectImageLoader(RecordsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Direct assignment, so passing null leaves the fragment without a formatter and raises no error
   * here.
   */
  public static void injectCorrectDateFormatter(RecordsFragment instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }
}
