/*
 * Request body for creating a room with a name and an optional image URL.
 */
package com.quatetro.data.remote.impl.rest.request

/**
 * Has no SerializedName annotations, unlike the other request classes.
 */
data class CreateRoomRequest(
    val name: String,
    val imageUrl: String? = null
)
