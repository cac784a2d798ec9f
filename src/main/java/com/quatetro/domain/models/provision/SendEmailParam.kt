/*
 * Groups four strings for an email: the contact, the subject, the body text and an error text.
 */
package com.quatetro.domain.models.provision

data class SendEmailParam(
    val emailContact: String,
    val subject: String,
    val textOfEmail: String,
    val errorText: String
)
