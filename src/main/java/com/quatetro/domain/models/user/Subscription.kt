/*
 * Describes one subscription plan as an immutable value, including pricing, timing fields and an
 * optional list of tagged device groups.
 */
package com.quatetro.domain.models.user

data class Subscription(
    val id: String,
    val productId: String,
    val imgUrl: String?,
    val name: String,
    val history: Int,
    val statistics: Int,
    val smsInforming: Boolean,
    val video: Int,
    val devices: List<Device>?,
    val gracePeriod: Int,
    val orderTime: Long,
    val expiryDate: Long,
    val price: Double,
    val localizedPrice: Double,
    val currency: String,
    val isPopular: Boolean,
) {

    /**
     * count is stored apart from the devices list, and nothing here ties it to that list's size.
     */
    data class Device(
        val groupId: GroupId,
        val devices: List<String>,
        val count: Int,
    ) {
        enum class GroupId {
            CAMERA,
            GATEWAY,
            IR,
            HEATER,
            SENSORS
        }
    }
}
