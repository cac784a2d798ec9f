package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

/**
 * Sent as a nested object, {"defaultMotorPosition":{"x":3,"y":-2}}, not as flat x and y fields.
 */
data class DefaultPresetRequest(
    @SerializedName("defaultMotorPosition") val defaultMotorPosition: DefaultMotorPosition
) {

    data class DefaultMotorPosition(
        @SerializedName("x") val x: Int,
        @SerializedName("y") val y: Int
    )

    companion object {

        /**
         * Function use to create request instance
         *
         * @param x motor x position
         * @param y motor y position
         * @return request instance with transformed parameters
         */
        fun create(x: Int, y: Int) =
            DefaultPresetRequest(
                DefaultMotorPosition(x, y)
            )
    }
}
