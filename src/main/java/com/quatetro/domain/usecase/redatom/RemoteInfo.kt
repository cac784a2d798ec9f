/*
 * Identifies a remote by category, brand and remote ids, with a TV variant that adds nothing more
 * and a conditioner variant that adds temperature, mode and wind.
 */
package com.quatetro.domain.usecase.redatom

sealed class RemoteInfo(
    open val categoryId: String,
    open val brandId: String,
    open val remoteId: String
) {
    data class Tv(
        override val categoryId: String,
        override val brandId: String,
        override val remoteId: String,
    ) : RemoteInfo(categoryId, brandId, remoteId)

    data class Conditioner(
        override val categoryId: String,
        override val brandId: String,
        override val remoteId: String,
        val temperature: Int,
        val mode: Mode,
        val wind: Wind
    ) : RemoteInfo(categoryId, brandId, remoteId)
}
