/*
 * Converts the REST subscription response into the domain Subscription, copying most fields
 * directly and filling a missing price, localizedPrice or currency with 0.0, 0.0 or "USD".
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.remote.impl.rest.response.ApiSubscription
import com.quatetro.domain.models.user.Subscription

fun ApiSubscription.toSubscription(): Subscription {
    return Subscription(
        id,
        productId,
        imgUrl,
        name,
        history,
        statistics,
        smsInforming,
        video,
        devices?.mapNotNull { apiDevice ->
            val groupId =
                Subscription.Device.GroupId.values().firstOrNull { it.name == apiDevice.groupId }
            // A device whose groupId string matches no GroupId enum name maps to null, and
            // mapNotNull drops it. A null devices list stays null.
            return@mapNotNull if (groupId != null) Subscription.Device(
                groupId,
                apiDevice.devices,
                apiDevice.count
            ) else null
        },
        gracePeriod,
        orderTime,
        expiryDate,
        price ?: 0.0,
        localizedPrice ?: 0.0,
        currency ?: "USD",
        isPopular
    )
}
