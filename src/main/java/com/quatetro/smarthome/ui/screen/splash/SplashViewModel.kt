/*
 * Drives the splash screen: loadData fetches remote config, ignoring its errors, then checks
 * authorization. An authorized user triggers the app launch and an Authorized event. Otherwise, or
 * if the launch fails, the screen gets login and register buttons with the app version and
 * environment name. Outcomes go out as one-shot events through postEvent, while the only state put
 * here is ShowAuthButtons. Each chain runs on the IO scheduler, delivers on the main thread and is
 * disposed when the view model is cleared.
 */
package com.quatetro.smarthome.ui.screen.splash

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.app.GetAppVersionNameUseCase
import com.quatetro.domain.usecase.applaunch.LaunchAppUseCase
import com.quatetro.domain.usecase.auth.IsAuthorizedUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.usecase.remoteconfig.LoadRemoteConfigUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.amplitude.ampLog

import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
    private val loadRemoteConfigUseCase: LoadRemoteConfigUseCase,
    private val launchAppUseCase: LaunchAppUseCase,
    private val appVersionUseCase: GetAppVersionNameUseCase,
    private val getDeviceUseCase: GetUIDeviceDetailsByIdNullableUseCase,
    private val settingsRepository: DataSource.SettingSection
) : StatefulViewModel<SplashViewModel.State, SplashViewModel.Event>() {

    sealed class State {
        object Loading : State()
        data class ShowAuthButtons(
            val appVersionName: String,
            val environmentName: String = ""
        ) : State()
    }

    /**
     * One-shot navigation signals, kept apart from State.
     */
    sealed class Event {
        object Authorized : Event()
        object OpenMainScreen : Event()
        data class OpenDeviceDetails(val device: UIDevice) : Event()
        object OpenLoginScreen : Event()
        object OpenRegisterScreen : Event()
    }

    fun onLoginButtonClick() {
        postEvent(Event.OpenLoginScreen)
    }

    fun onRegisterButtonClick() {
        postEvent(Event.OpenRegisterScreen)
    }

    fun loadData() {
        // State is put only by showButtons, so after the buttons appear a repeated call returns
        // early; after a successful launch the state stays null and a call would rerun the chain.
        if (currentState != null) {
            return
        }
        // Fetch parameters, then check if user authorized:
        loadRemoteConfigUseCase.execute()
            // Errors while loading remote config parameters are ignored
            .onErrorComplete()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { loadUserData() },
                { defaultHandleException(it) })
            .addToClearedDisposable()
    }

    private fun loadUserData() {
        isAuthorizedUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { onUserDataLoaded(it) },
                { defaultHandleException(it) })
            .addToClearedDisposable()
    }

    private fun onUserDataLoaded(isAuthorized: Boolean) {
        if (isAuthorized) {
            launchApp()
        } else {
            showButtons()
        }
    }

    private fun launchApp() {
        launchAppUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .doOnError { showButtons() }
            .subscribe({ onAppLaunched() }, { defaultHandleException(it) })
            .addToClearedDisposable()
    }

    private fun onAppLaunched() {
        postEvent(Event.Authorized)
        ampLog("APPLICATION_LOADED")
    }

    /**
     * A null id goes straight to the main screen without a lookup.
     */
    fun onDeviceDetails(uniqueId: String?) {
        if (uniqueId == null) {
            postEvent(Event.OpenMainScreen)
        } else {
            // Only the first emission is used; an empty or failing stream shows the buttons and
            // then still posts OpenMainScreen.
            getDeviceUseCase.execute(uniqueId)
                .subscribeOnIoObserveOnMain()
                .firstOrError()
                .doOnError { showButtons() }
                .subscribe({ data ->
                    postEvent(if (data.data == null) Event.OpenMainScreen else Event.OpenDeviceDetails(data.data!!))
                }, { postEvent(Event.OpenMainScreen) })
                .addToClearedDisposable()
        }
    }

    private fun showButtons() {
        // Guard against putting the same state twice when several failure paths end here.
        if (currentState is State.ShowAuthButtons) return
        putState(State.ShowAuthButtons(appVersionUseCase.execute(), settingsRepository.getCurrentEnvironmentName()))
    }
}
