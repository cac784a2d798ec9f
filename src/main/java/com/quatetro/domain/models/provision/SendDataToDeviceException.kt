/*
 * A Throwable data class carrying an integer code; its message and cause go to the Throwable
 * constructor.
 */
package com.quatetro.domain.models.provision

data class SendDataToDeviceException(
    val code: Int,
    val errorMessage: String,
    val throwable: Throwable
) : Throwable(errorMessage, throwable)
