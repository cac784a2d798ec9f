/*
 * Selectable filter option with its text, image and state.
 */
package com.quatetro.domain.models.filter

data class FilterItem(
    val name: String,
    val displayNameRes: Int?,
    val displayName: String?,
    val descriptionRes: Int?,
    val description: String?,
    val image: FilterItemImage?,
    val value: String,
    val selected: Boolean,
    val enabled: Boolean
) {
    /**
     * Joins name and value directly, so "size" and "L" give "sizeL"; it is declared in the body,
     * so equals and copy ignore it.
     */
    val key = name + value
}
