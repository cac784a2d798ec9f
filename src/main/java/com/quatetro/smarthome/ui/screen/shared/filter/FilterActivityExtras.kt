package com.quatetro.smarthome.ui.screen.shared.filter

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

/**
 * @param forScenarios - Helper parameter, if true filter is used for scenario
 */
@Parcelize
data class FilterActivityExtras(
    @StringRes val titleRes: Int,
    val useFilterRules: Boolean,
    val segments: List<SegmentConfig>,
    val forScenarios: Boolean = false
) : Parcelable
