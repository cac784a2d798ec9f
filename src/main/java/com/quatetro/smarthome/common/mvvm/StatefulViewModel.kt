package com.quatetro.smarthome.common.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@Suppress("PropertyName")
abstract class StatefulViewModel<State, Event> : BaseViewModel() {

    /**
     * This is what the view represents for the user at all times.
     * It will store results of asynchronous operations and can also be used to restore the view state.
     */
    private val mutableStateLiveData: MutableLiveData<State> = MutableLiveData()

    /**
     * A PublishSubject delivers only to current subscribers; nothing is buffered for later ones.
     */
    private val eventsSubject: PublishSubject<Event> = PublishSubject.create()

    /** Override if your state should have a default state. */
    open val defaultState: State? get() = null

    init {
        // This runs in the base constructor, before subclass properties are initialized, so an
        // override must not read them.
        defaultState?.let { mutableStateLiveData.value = it }
    }

    val currentState get() = mutableStateLiveData.value

    /**
     * Do **not** override.
     * Returns state **if not null**, otherwise an [IllegalStateException] will be thrown.
     */
    val currentStateNotNull get() =
        mutableStateLiveData.value ?: throw IllegalStateException("State must be NotNull")

    val stateLiveData get() = mutableStateLiveData as LiveData<State>
    val eventsObservable get() = eventsSubject as Observable<Event>

    /**
     * Does nothing while the state is null, so a mutation made before the first putState is lost.
     */
    fun mutateState(mutator: State.() -> State) {
        currentState?.let {
            putState(it.mutator())
        }
    }

    open fun putState(state: State) {
        // LiveData.setValue must be called on the main thread.
        mutableStateLiveData.value = state
    }

    /**
     * Puts the same state again so observers render it once more.
     */
    fun refreshState() {
        currentState?.let { putState(it) }
    }

    open fun postEvent(event: Event) {
        eventsSubject.onNext(event)
    }
}
