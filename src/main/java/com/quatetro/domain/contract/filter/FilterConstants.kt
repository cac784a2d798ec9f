/*
 * Declares UNASSIGNED_ROOM_ID, a string constant visible only inside this module.
 */
package com.quatetro.domain.contract.filter

internal const val UNASSIGNED_ROOM_ID = "UNASSIGNED_ROOM_ID"
