/*
 * Converts a user account between its domain model and its database entity by copying the same six
 * fields, tokens included, one to one, so the two mappers mirror each other exactly.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.entities.UserAccountEntity
import com.quatetro.domain.models.user.UserAccount

fun UserAccount.toEntity(): UserAccountEntity {
    return UserAccountEntity(
        email = email,
        locationsCount = locationsCount,
        devicesCount = devicesCount,
        notificationsCount = notificationsCount,
        token = token,
        refreshToken = refreshToken,
    )
}

fun UserAccountEntity.toUserAccount(): UserAccount {
    return UserAccount(
        email = email,
        locationsCount = locationsCount,
        devicesCount = devicesCount,
        notificationsCount = notificationsCount,
        token = token,
        refreshToken = refreshToken,
    )
}
