/*
 * The screens a sorting configuration can name: all, device or room.
 */
package com.quatetro.domain.models.device

enum class SortingScreen {
    ALL,
    DEVICE,
    ROOM
}
