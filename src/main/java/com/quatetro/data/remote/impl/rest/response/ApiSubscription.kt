/*
 * Describes a subscription plan received over REST. Gson parses it into this class, and its nested
 * class carries the device limits for each group.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys: historyDays, statisticsDays and videoDays
 * become history, statistics and video, and popular becomes isPopular.
 */
data class ApiSubscription(
    @SerializedName("id") val id: String,
    @SerializedName("productId") val productId: String,
    @SerializedName("imgUrl") val imgUrl: String?,
    @SerializedName("name") val name: String,
    @SerializedName("historyDays") val history: Int,
    @SerializedName("statisticsDays") val statistics: Int,
    @SerializedName("smsInforming") val smsInforming: Boolean,
    @SerializedName("videoDays") val video: Int,
    @SerializedName("devices") val devices: List<DeviceApi>?,
    @SerializedName("gracePeriod") val gracePeriod: Int,
    @SerializedName("orderTime") val orderTime: Long,
    @SerializedName("expiryDate") val expiryDate: Long,
    @SerializedName("price") val price: Double?,
    @SerializedName("localizedPrice") val localizedPrice: Double?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("popular") val isPopular: Boolean,
) {

    /**
     * Each entry pairs a device group with its allowed model names, read from the JSON key
     * "models", and a limit, read from "limit" and named count here.
     */
    data class DeviceApi(
        @SerializedName("groupId") val groupId: String,
        @SerializedName("models") val devices: List<String>,
        @SerializedName("limit") val count: Int,
    )
}
