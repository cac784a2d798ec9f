/*
 * Drives an email-confirmation screen by holding the user's email, password and a loading flag as
 * LiveData state, and by sending one-off navigation and alert events through an Rx subject.
 * initState must run first, because every action reads the state through stateNotNull, which
 * throws while the state is null. Each action runs its use cases on the IO scheduler, observes on
 * main, and registers its disposable to be cleared with the view model. Failures from all three
 * actions share onError, which clears the loading flag.
 */
package com.quatetro.smarthome.ui.screen.auth.confirmemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quatetro.domain.contract.error.auth.EmailNotConfirmedException
import com.quatetro.domain.contract.scheduler.SchedulerProvider
import com.quatetro.domain.usecase.auth.LoginUseCase
import com.quatetro.domain.usecase.user.LogoutUseCase
import com.quatetro.domain.util.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.common.mvvm.BaseViewModel
import com.quatetro.smarthome.usecase.emailconfirm.IsEmailConfirmedUseCase
import com.quatetro.smarthome.usecase.emailconfirm.ResendEmailUseCase
import com.quatetro.smarthome.usecase.useraccount.SaveUsersUseCase

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class EmailConfirmViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val checkIsEmailConfirmedUseCase: IsEmailConfirmedUseCase,
    private val resendEmailConfirmationUseCase: ResendEmailUseCase,
    private val saveUsersUseCase: SaveUsersUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {
    private val mutableStateLiveData = MutableLiveData<State>()
    val stateLiveData: LiveData<State>
        get() = mutableStateLiveData

    /**
     * A PublishSubject keeps no past values, so events emitted before a subscriber attaches never
     * reach it.
     */
    private val eventsSubject: PublishSubject<Event> = PublishSubject.create()
    val eventsObservable: Observable<Event>
        get() = eventsSubject

    /**
     * Throws IllegalStateException until initState has been called.
     */
    private val stateNotNull: State
        get() = mutableStateLiveData.value
            ?: throw IllegalStateException("On this step value in live data must be not null")

    fun initState(email: String, password: String) {
        mutableStateLiveData.value = State(email, password)
    }

    fun checkIsEmailConfirmed() {
        // If the state is still null, the copy also yields null, and the next line throws through
        // stateNotNull.
        mutableStateLiveData.value = mutableStateLiveData.value?.copy(loading = true)
        // A false result becomes EmailNotConfirmedException, so the chain stops before login;
        // otherwise it logs in with the stored credentials and then saves users.
        val loginCompletable = checkIsEmailConfirmedUseCase.execute(stateNotNull.email)
            .doOnSuccess { if (!it) throw EmailNotConfirmedException() }
            .ignoreElement()
            .andThen(loginUseCase.execute(stateNotNull.email, stateNotNull.password))
            .andThen(saveUsersUseCase.execute())
            .subscribeOnIoObserveOnMain(schedulerProvider)

        loginCompletable.subscribe(
            { onLogin() },
            { onError(it) }
        ).addToClearedDisposable()
    }

    private fun onLogin() {
        eventsSubject.onNext(Event.GoToProvision)
    }

    fun resendEmailConfirmation() {
        mutableStateLiveData.value = mutableStateLiveData.value?.copy(loading = true)
        resendEmailConfirmationUseCase.execute(stateNotNull.email)
            .subscribeOnIoObserveOnMain(schedulerProvider)
            .subscribe(
                { onEmailResent() },
                { onError(it) }
            ).addToClearedDisposable()
    }

    fun logout() {
        logoutUseCase.execute()
            .subscribeOnIoObserveOnMain(schedulerProvider)
            .subscribe(
                { onLogoutFinish() },
                { onError(it) }
            ).addToClearedDisposable()
    }

    private fun onEmailResent() {
        eventsSubject.onNext(Event.ShowEmailConfirmationResentAlert(stateNotNull.email))
        mutableStateLiveData.value = mutableStateLiveData.value?.copy(loading = false)
    }

    private fun onLogoutFinish() {
        eventsSubject.onNext(Event.Logout)
    }

    private fun onError(throwable: Throwable) {
        // The unconfirmed case gets its own alert but still goes through the default handling.
        if (throwable is EmailNotConfirmedException) eventsSubject.onNext(Event.ShowEmailNotConfirmedAlert)
        defaultHandleException(throwable)
        mutableStateLiveData.value = mutableStateLiveData.value?.copy(loading = false)
    }

    /**
     * loading defaults to false, so initState starts the screen idle.
     */
    data class State(
        val email: String,
        val password: String,
        val loading: Boolean = false
    )

    /**
     * One-shot signals for the screen: two alerts, logout completion, and navigation after a
     * successful login.
     */
    sealed class Event {
        object ShowEmailNotConfirmedAlert : Event()
        data class ShowEmailConfirmationResentAlert(val email: String) : Event()
        object Logout : Event()
        object GoToProvision : Event()
    }
}
