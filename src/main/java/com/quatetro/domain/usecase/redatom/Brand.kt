package com.quatetro.domain.usecase.redatom

/**
 * An IR remote maker; the list is sorted and searched by name.
 */
data class Brand(
    val id: String,
    val name: String
)
