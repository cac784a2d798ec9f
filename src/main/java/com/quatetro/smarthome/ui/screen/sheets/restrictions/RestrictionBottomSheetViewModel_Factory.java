/*
 * A dependency-free factory for RestrictionBottomSheetViewModel: get() and newInstance each
 * construct a new view model, while create() always returns the one lazily created factory.
 */
package com.quatetro.smarthome.ui.screen.sheets.restrictions;

import dagger.internal.Factory;

public final class RestrictionBottomSheetViewModel_Factory implements Factory<RestrictionBottomSheetViewModel> {
  @Override
  public RestrictionBottomSheetViewModel get() {
    return newInstance();
  }

  public static RestrictionBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestrictionBottomSheetViewModel newInstance() {
    return new RestrictionBottomSheetViewModel();
  }

  /**
   * By the JVM's class-initialisation rules, INSTANCE is created once, on first access, even under
   * concurrent calls.
   */
  private static final class InstanceHolder {
    private static final RestrictionBottomSheetViewModel_Factory INSTANCE = new RestrictionBottomSheetViewModel_Factory();
  }
}
