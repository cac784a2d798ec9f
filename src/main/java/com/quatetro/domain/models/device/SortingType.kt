/*
 * The sort keys a sorting configuration can use: by name or by event.
 */
package com.quatetro.domain.models.device

enum class SortingType {
    NAME,
    EVENT
}
