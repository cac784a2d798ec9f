/*
 * Lists three delete strategies: LOCAL, REMOTE and REMOTE_LOCAL.
 */
package com.quatetro.domain.models.camera

enum class DeleteStrategy {
    LOCAL,
    REMOTE,
    REMOTE_LOCAL
}
