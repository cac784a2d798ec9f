/*
 * Supplies the fixed pairing time limit of 90 from a file-level constant.
 */
package com.quatetro.domain.usecase.pairing

import javax.inject.Inject

private const val PAIRING_TIME_LIMIT: Long = 90

class GetPairingTimeUseCase @Inject constructor() {

    fun execute(): Long = PAIRING_TIME_LIMIT
}
