/*
 * Drives an error screen with up to three buttons and a contact-support action. Subclasses
 * override the three button actions to supply Completables. Each click handler ignores taps while
 * loading, runs its action on the IO scheduler, and toggles the loading state through
 * processWithProgress. On success it posts the matching event; on failure it hands the error to
 * defaultHandleException. Contact support instead fetches the current user and posts the app
 * version with the user's UID and country. Every subscription is registered so it is disposed when
 * the view model is cleared.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error

import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

open class ErrorFlowViewModel @Inject constructor(

) : StatefulViewModel<ErrorFlowViewModel.State, ErrorFlowViewModel.Event>() {

    @Inject
    lateinit var getCurrentUserUseCase: GetCurrentUserUseCase

    @Inject
    lateinit var dataProvider: ProductFlavorDataProvider

    var deviceEndpointId: String? = null
    var deviceId: String? = null

    /**
     * The default completes at once, so without an override a click posts FirstButtonSuccess
     * straight away; the second and third actions behave the same.
     */
    open fun firstButtonAction(): Completable {
        return Completable.complete()
    }

    open fun secondButtonAction(): Completable {
        return Completable.complete()
    }

    open fun thirdButtonAction(): Completable {
        return Completable.complete()
    }

    fun onFirstButtonClick() {
        // A null state counts as not loading, so the first click before any state is put still
        // runs.
        if (currentState?.loading == true) return

        processWithProgress(firstButtonAction().subscribeOnIoObserveOnMain())
            .subscribe(
                { postEvent(Event.FirstButtonSuccess) }
            ) {
                defaultHandleException(it)
            }
            .addToClearedDisposable()
    }

    fun onSecondButtonClick() {
        if (currentState?.loading == true) return

        processWithProgress(secondButtonAction().subscribeOnIoObserveOnMain())
            .subscribe(
                { postEvent(Event.SecondButtonSuccess) }
            ) {
                defaultHandleException(it)
            }
            .addToClearedDisposable()
    }

    fun onThirdButtonClick() {
        if (currentState?.loading == true) return

        processWithProgress(thirdButtonAction().subscribeOnIoObserveOnMain())
            .subscribe(
                { postEvent(Event.ThirdButtonSuccess) }
            ) {
                defaultHandleException(it)

            }
            .addToClearedDisposable()
    }

    /**
     * This handler reads the loading flag but never sets it, because the user fetch does not go
     * through processWithProgress.
     */
    fun onContactSupportButtonClick() {
        if (currentState?.loading == true) return

        getCurrentUserUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .subscribe({
                // UID and countryCode become null when the result carries no data.
                postEvent(
                    Event.ContactSupport(
                        dataProvider.getAppVersion(),
                        it.data?.UID,
                        it.data?.countryCode
                    )
                )
            }) {
                defaultHandleException(it)
            }
            .addToClearedDisposable()
    }

    // Marks the state as loading while the action runs and clears it on completion or error
    private fun processWithProgress(source: Completable) =
        source.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe fires when the click handler subscribes, so loading is true before
                // the action starts.
                putState(State(true))
            }
            .doOnEvent {
                // doOnEvent runs on both completion and error, so loading is cleared in either
                // case.
                putState(State(false))
            }
            .doOnError {
                putState(State(false))
            }

    data class State(
        val loading: Boolean
    )

    abstract class Event {
        object FirstButtonSuccess : Event()
        object SecondButtonSuccess : Event()
        object ThirdButtonSuccess : Event()
        object SomethingWentWrong : Event()
        data class DisconnectArmedDeviceError(val deviceName: String) : Event()
        data class ContactSupport(
            val applicationVersion: String,
            val userId: String?,
            val country: String?
        ) : Event()
    }

}
