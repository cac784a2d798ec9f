/*
 * Pairs a string-resource label and an icon with a category id.
 */
package com.quatetro.smarthome.ui.screen.redatom.category

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CategoryUi(
    @StringRes val name: Int, @DrawableRes val drawable: Int, val categoryId: String
)
