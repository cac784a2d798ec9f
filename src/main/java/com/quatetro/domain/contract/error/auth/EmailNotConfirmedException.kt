/*
 * Signals an unconfirmed user email; extends Throwable directly, so catching Exception misses it.
 */
package com.quatetro.domain.contract.error.auth

class EmailNotConfirmedException : Throwable("User didn't confirm his email")
