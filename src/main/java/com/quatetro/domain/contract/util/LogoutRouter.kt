/*
 * Single-method contract that performs a logout when called.
 */
package com.quatetro.domain.contract.util

interface LogoutRouter {

    fun logout()

}
