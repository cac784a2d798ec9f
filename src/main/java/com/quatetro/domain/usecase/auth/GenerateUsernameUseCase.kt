/*
 * Builds a fallback username from the clock, reversing the epoch-millisecond digits so the
 * fastest-changing ones come first.
 */
package com.quatetro.domain.usecase.auth

import javax.inject.Inject

class GenerateUsernameUseCase @Inject constructor() {

    fun execute(): String {
        val reference = System.currentTimeMillis().toString()
            .reversed()
        var result = String.format(USERNAME_PATTERN, reference)
        // For example, millis 1700000000123 reverse to 3210000000071, giving "User3210000000071"
        // with 17 characters, so no cut is made.
        if (result.length > 20)
            result = result.substring(0, 20)

        return result
    }

    companion object {
        private const val USERNAME_PATTERN = "User%s"
    }
}
