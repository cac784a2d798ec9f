/*
 * Image for a filter item, taken from a resource or path, with optional tint.
 */
package com.quatetro.domain.models.filter

data class FilterItemImage(
    val imageRes: Int?,
    val imagePath: String?,
    val iconBackgroundTintRes: Int?
)
