/*
 * Models a server-side scheduler as one required action at the start and an optional action at the
 * end, each carrying its own time. The computed properties flatten those times and the on flag for
 * screens that show a rule as a start, an end and a state. Each device kind gets an Action subtype
 * that holds only the settings it sends.
 */
package com.quatetro.domain.models.device.powerplug

import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.usecase.redatom.Mode
import com.quatetro.domain.usecase.redatom.Wind

/**
 * A scheduler kept on the server: [forwardAction] runs at the start time on the given days (0 is
 * Monday), [reverseAction], if any, at the end time.
 */
data class DeviceScheduler(
    val id: String,
    val days: Set<Int>,
    val enabled: Boolean,
    val forwardAction: Action,
    val reverseAction: Action?
) {

    val on: Boolean get() = forwardAction.on
    val startHour: Int get() = forwardAction.hour
    val startMinute: Int get() = forwardAction.minute
    /**
     * Both end values are null exactly when there is no reverse action.
     */
    val endHour: Int? get() = reverseAction?.hour
    val endMinute: Int? get() = reverseAction?.minute

    /**
     * Because Action is sealed, a when over it can cover every subtype without an else branch.
     */
    sealed class Action {
        abstract val hour: Int
        abstract val minute: Int
        abstract val on: Boolean

        data class PowerPlugOn(
            override val hour: Int,
            override val minute: Int,
            override val on: Boolean
        ) : Action()

        /**
         * Sends one remote key; a TV has no on or off state of its own, so it counts as on.
         */
        data class Tv(
            override val hour: Int,
            override val minute: Int,
            val key: String
        ) : Action() {
            override val on: Boolean get() = true
        }

        data class Conditioner(
            override val hour: Int,
            override val minute: Int,
            override val on: Boolean,
            val mode: Mode?,
            val wind: Wind?,
            val temp: Int?
        ) : Action()

        data class Heater(
            override val hour: Int,
            override val minute: Int,
            override val on: Boolean,
            val tempScale: TempScale?,
            val temp: Int?
        ) : Action()
    }
}
