/*
 * Enumerates four fetch modes that some DataSource reads take.
 */
package com.quatetro.domain.contract.data

enum class FetchPolicy {
    REMOTE_ONLY,
    LOCAL,
    LOCAL_WITH_UPDATE,
    UPDATE_LOCAL
}
