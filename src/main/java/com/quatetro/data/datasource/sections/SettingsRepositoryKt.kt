/*
 * Defines the preference keys, defaults and string encodings used by SettingsRepository.
 * SortingConfig is written as one of four string codes, and each SortingScreen is stored under its
 * own key. Decoding falls back to event-descending for any unknown string. That matches
 * DEFAULT_SORTING, so a missing or corrupt value and the default both read back the same way.
 */
@file:JvmName("SettingsRepositoryKt")

package com.quatetro.data.datasource.sections

import com.quatetro.domain.models.device.SortingConfig
import com.quatetro.domain.models.device.SortingScreen
import com.quatetro.domain.models.device.SortingType

internal const val KEY_COMPACT_VIEW = "KEY_COMPACT_VIEW"
internal const val DEFAULT_COMPACT_VIEW = false

private const val KEY_DEVICE_SORTING = "KEY_DEVICE_SORTING"
private const val KEY_ROOM_SORTING = "KEY_ROOM_SORTING"
private const val KEY_ALL_SORTING = "KEY_ALL_SORTING"
/**
 * SORTING_EVENT_DESC is an alias for this value, so the default and the event-descending code are
 * the same stored string.
 */
internal const val DEFAULT_SORTING = "SORTING_EVENT_DESC"
private const val SORTING_EVENT_DESC = DEFAULT_SORTING
private const val SORTING_EVENT_ASC = "SORTING_EVENT_ASC"
private const val SORTING_NAME_DESC = "SORTING_NAME_DESC"
private const val SORTING_NAME_ASC = "SORTING_NAME_ASC"

internal const val CURRENT_ENVIRONMENT = "CURRENT_ENVIRONMENT"

/**
 * The screen is not part of the value; it only selects the key. For example, NAME with asc = true
 * on ROOM is stored as "SORTING_NAME_ASC" under KEY_ROOM_SORTING.
 */
internal fun SortingConfig.toValue(): String {
    return when {
        sortingType == SortingType.NAME && asc -> SORTING_NAME_ASC
        sortingType == SortingType.NAME && !asc -> SORTING_NAME_DESC
        sortingType == SortingType.EVENT && asc -> SORTING_EVENT_ASC
        sortingType == SortingType.EVENT && !asc -> SORTING_EVENT_DESC
        else -> DEFAULT_SORTING
    }
}

/**
 * The screen is given by the caller, not read from the string. Any unmatched string, including an
 * empty one, becomes EVENT descending.
 */
internal fun String.toSortingConfig(screen: SortingScreen): SortingConfig {
    return when (this) {
        SORTING_NAME_ASC -> SortingConfig(SortingType.NAME, screen, true)
        SORTING_NAME_DESC -> SortingConfig(SortingType.NAME, screen, false)
        SORTING_EVENT_ASC -> SortingConfig(SortingType.EVENT, screen, true)
        SORTING_EVENT_DESC -> SortingConfig(SortingType.EVENT, screen, false)
        else -> SortingConfig(SortingType.EVENT, screen, false)
    }
}

/**
 * Each screen has its own key, so sorting chosen on one screen does not change the others.
 */
internal fun SortingScreen.toKey(): String {
    return when (this) {
        SortingScreen.DEVICE -> KEY_DEVICE_SORTING
        SortingScreen.ROOM -> KEY_ROOM_SORTING
        SortingScreen.ALL -> KEY_ALL_SORTING
    }
}
