/*
 * Holds one page of the manual factory-reset guide as image, title and description resource ids.
 */
package com.quatetro.smarthome.models.provision

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FactoryResetManualPage(
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
)
