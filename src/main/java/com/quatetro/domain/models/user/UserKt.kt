/*
 * Gives Java callers UserKt.getNULL_USER(), a User whose fields are all null.
 */
@file:JvmName("UserKt")

package com.quatetro.domain.models.user

val NULL_USER = User()
