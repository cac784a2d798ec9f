/*
 * Pairs a sorting type with a sorting screen and a flag for ascending order.
 */
package com.quatetro.domain.models.device

data class SortingConfig(val sortingType: SortingType, val screen: SortingScreen, val asc: Boolean)
