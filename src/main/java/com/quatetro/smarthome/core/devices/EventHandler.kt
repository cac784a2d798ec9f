/*
 * Shows each interactor event as a snack bar message on the given root view, passing marginBottom
 * through to the snack bar. Fixed events map to string resources, toasts carry their own text, and
 * validation failures go to a second function.
 */
package com.quatetro.smarthome.core.devices

import android.view.ViewGroup
import com.quatetro.domain.models.device.powerplug.TimerException
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder

fun DeviceInteractor.Event.handle(root: ViewGroup, snackBar: SnackBarHolder, marginBottom: Float = 0f) {
    when (this) {
        DeviceInteractor.Event.SomethingWentWrong -> snackBar.show(root, R.string.common_error_something_went_wrong, marginBottom)
        DeviceInteractor.Event.DeviceUnavailable -> snackBar.show(root, R.string.common_device_not_available, marginBottom)
        is DeviceInteractor.Event.Toast -> snackBar.show(root, text, marginBottom)
        is DeviceInteractor.Event.ValidationFail -> onValidationFail(root, snackBar, marginBottom)
    }
}

fun DeviceInteractor.Event.ValidationFail.onValidationFail(
    root: ViewGroup,
    snackBar: SnackBarHolder,
    marginBottom: Float = 0f
) {
    // Only the same-time countdown case has its own string. Any other validation shows the event's
    // message, or the generic error when that message is null.
    when (validation) {
        TimerException.Validation.COUNTDOWN_TIMER_SAME_TIME -> snackBar.show(root, R.string.countdown_timer_same_time, marginBottom)
        else -> message?.let { snackBar.show(root, it, marginBottom) }
            ?: snackBar.show(root, R.string.common_error_something_went_wrong, marginBottom)
    }
}
