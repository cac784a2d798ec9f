/*
 * Base view model for device settings screens, keeping a list of setting configs plus a loading
 * flag and posting one-shot events for navigation, messages and errors about armed devices or
 * active scenarios. Subclasses run Completable work through the simpleSubscribe helpers, which set
 * loading, subscribe via subscribeOnIoObserveOnMain, clear loading on completion and send failures
 * to handleException. Each subscription is registered through addToClearedDisposable.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.os.Parcelable
import androidx.annotation.StringRes
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import kotlinx.android.parcel.Parcelize

abstract class AbsSettingsViewModel : StatefulViewModel<AbsSettingsViewModel.State, AbsSettingsViewModel.Event>() {

    @Parcelize
    data class SettingsViewModelArgs(val uniqueId: String) : Parcelable

    data class State(
        val config: List<SettingConfig>,
        val loading: Boolean = false
    )

    sealed class Event {
        data class SelectImage(val remoteImagePath: String?): Event()
        object OpenMainScreen : Event()
        data class MessageEvent(@StringRes val messageRes: Int) : Event()
        object OpenScenariosScreen : Event()
        data class OpenDeviceDetailsScreen(val device: UIDevice) : Event()
        data class LocationChange(
            val deviceName: String,
            val locationName: String,
        ) : Event()

        object SomethingWentWrong : Event()
        object ScenarioIsON : Event()
        data class DisconnectArmedDeviceError(val deviceName: String) : Event()
        data class MoveArmedDeviceError(val deviceName: String) : Event()
        data class MoveDeviceIntoArmedRoomError(val roomName: String) : Event()
        data class MoveDeviceIntoArmedLocationError(val locationName: String) : Event()
        data class MoveGateRouterWithArmedSensorError(val gateName: String) : Event()
    }

    init {
        // Seeds a state with no configs and loading false, so showProgress and hideProgress have a
        // state to copy.
        putState(State(config = emptyList()))
    }

    /**
     * Default does nothing; open for subclasses to override.
     */
    open fun initWith(args: SettingsViewModelArgs) {}

    open fun onImageSelected(imageUri: String) {}

    fun postSelectImageEvent(remoteImagePath: String?) {
        postEvent(Event.SelectImage(remoteImagePath))
    }

    /**
     * Progress is shown before the factory is called, so loading is true while the Completable is
     * built and while it runs.
     */
    protected fun simpleSubscribe(factory: () -> Completable) {
        showProgress()
        val disposable = factory()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { hideProgress() },
                { handleException(it) }
            )

        disposable.addToClearedDisposable()
    }

    /**
     * endAction runs only on completion and after loading is cleared; on error it is skipped and
     * only handleException runs.
     */
    protected fun simpleSubscribeWithEndAction(factory: () -> Completable, endAction: () -> Unit) {
        showProgress()
        val disposable = factory()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {
                    hideProgress()
                    endAction.invoke()
                },
                { handleException(it) }
            )

        disposable.addToClearedDisposable()
    }

    protected fun simpleSubscribeWithEndActionAndError(
        factory: () -> Completable,
        endAction: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        showProgress()
        val disposable = factory()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {
                    hideProgress()
                    endAction.invoke()
                },
                {
                    // The caller's onError runs before handleException, so it sees the failure
                    // before the SomethingWentWrong event is posted and loading is cleared.
                    onError.invoke(it)
                    handleException(it)
                }
            )

        disposable.addToClearedDisposable()
    }

    protected fun simpleSubscribeWithError(
        factory: () -> Completable,
        onError: (Throwable) -> Unit
    ) {
        showProgress()
        val disposable = factory()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { hideProgress() },
                {
                    onError.invoke(it)
                    handleException(it)
                }
            )

        disposable.addToClearedDisposable()
    }

    /**
     * Every helper's error path ends here; an override that skips this body also skips the loading
     * reset and the SomethingWentWrong event.
     */
    open fun handleException(it: Throwable) {
        hideProgress()
        postEvent(Event.SomethingWentWrong)
        defaultHandleException(it)
    }

    protected fun showProgress() {
        // With no current state nothing happens; otherwise only loading changes and the config
        // list is kept.
        currentState?.let {
            putState(it.copy(loading = true))
        }
    }

    fun hideProgress() {
        currentState?.let {
            putState(it.copy(loading = false))
        }
    }
}
