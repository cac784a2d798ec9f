/*
 * Looks up the current user when the support-email link is tapped and combines the user with the
 * device id and app version into a SendEmailEvent for the activity. State is an empty object.
 */
package com.quatetro.smarthome.ui.screen.pairing.alert

import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.models.user.User
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class NotFoundPairingViewModel @Inject constructor(
    private val dataProvider: ProductFlavorDataProvider,
    private val userUseCase: GetCurrentUserUseCase
) : StatefulViewModel<NotFoundPairingViewModel.State, NotFoundPairingViewModel.Event>() {

    object State

    sealed class Event {
        data class SendEmailEvent(val deviceId: String?, val deviceType: String?, val version: String, val userId: String?, val country: String?) :
            Event()
    }

    fun onSendContactSupportEmailClick(deviceId: String) {
        if (currentState == null) {
            // The first emission with non-null data becomes a Single. If the stream ends without
            // one, firstOrError fails and defaultHandleException gets the error. The work runs on
            // io, the result arrives on main, and the subscription is disposed when the view model
            // is cleared.
            userUseCase.execute()
                .filter { it.data != null }
                .map { it.data!! }
                .firstOrError()
                .subscribeOnIoObserveOnMain()
                .subscribe({ handleParams(deviceId, it) }, { defaultHandleException(it) })
                .addToClearedDisposable()
        }
    }

    private fun handleParams(deviceId: String, user: User) {
        // parseType may return null, and then deviceType in the event is null while deviceId is
        // still sent.
        val type = deviceId.parseType()
        postEvent(Event.SendEmailEvent(deviceId, type?.model, dataProvider.getAppVersion(), user.UID, user.countryCode))
    }
}
