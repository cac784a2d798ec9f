/*
 * Supplies a view model with no members of its own, so the restrictions bottom sheet can run on
 * the shared MVVM base.
 */
package com.quatetro.smarthome.ui.screen.sheets.restrictions

import com.quatetro.smarthome.common.mvvm.BaseViewModel

import javax.inject.Inject

class RestrictionBottomSheetViewModel @Inject constructor() : BaseViewModel()
