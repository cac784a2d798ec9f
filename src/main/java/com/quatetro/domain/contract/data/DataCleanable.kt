/*
 * Single-method contract: implementers provide a no-argument clearData operation that returns
 * nothing.
 */
package com.quatetro.domain.contract.data

interface DataCleanable {
    fun clearData()
}
