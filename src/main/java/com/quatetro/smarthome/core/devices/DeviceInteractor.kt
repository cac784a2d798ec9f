/*
 * Keeps the latest device state in a replaying subject and sends one-off UI events on a separate
 * stream. Device commands run as Completables that count as done only once a later device state
 * passes a predicate. While such an await is pending, the device is shown in a progress state, and
 * each incoming state is rewritten the same way until the predicate holds. A timeout or error
 * restores the earlier state. Pending awaits are keyed by string and are shared by the
 * incoming-update path and the command callbacks.
 */
package com.quatetro.smarthome.core.devices

import androidx.lifecycle.MutableLiveData
import com.quatetro.domain.models.device.powerplug.TimerException
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class DeviceInteractor {

    sealed class Event {
        data class Toast(val text: Int) : Event()

        object SomethingWentWrong : Event()

        object DeviceUnavailable : Event()

        data class ValidationFail(
                val validation: TimerException.Validation?,
                val message: String?
        ) : Event()
    }

    private val onClearedDisposable = CompositeDisposable()

    private val deviceSubject = BehaviorSubject.create<UIDevice>()
    /**
     * Throws until updateDevice or putDevice has emitted at least one value.
     */
    protected val device: UIDevice get() = deviceSubject.value!!

    private val eventsSubject = PublishSubject.create<Event>()

    /**
     * Insertion order means progressState rewrites in updateDevice run in the order the awaits
     * were registered.
     */
    private val awaits = Collections.synchronizedMap(LinkedHashMap<String, AwaitWrapper>())

    fun <T> MutableLiveData<T>.mutateState(mutator: (T) -> T) {
        // A null value stays null and the mutator is not called.
        value = value?.let { mutator(it) }
    }

    fun updateDevice(device: UIDevice) {
        // An equal state is dropped before awaits or onDeviceUpdate run.
        if (device == deviceSubject.value) return

        var updatedDevice = device

        // Iterates a copy so entries can be removed inside the loop. For example, with an await
        // whose predicate wants power on, an incoming off state is rewritten to the progress
        // state, while an on state ends the await and calls its onSuccess.
        awaits.values.toList().forEach { wrapper ->
            if (!wrapper.await.until.test(updatedDevice)) {
                updatedDevice = wrapper.await.progressState(updatedDevice)
            } else {
                awaits.remove(wrapper.await.key)?.let {
                    it.disposable.dispose()
                    it.onSuccess()
                }
            }
        }

        // The subclass hook sees the state after the await rewrites.
        deviceSubject.onNext(onDeviceUpdate(updatedDevice))
    }

    open fun onDeviceUpdate(device: UIDevice): UIDevice {
        return device
    }

    fun deviceObservable(): Observable<UIDevice> = deviceSubject

    fun eventsObservable(): Observable<Event> = eventsSubject

    protected fun mutateDevice(mutator: (UIDevice) -> UIDevice) {
        // Goes through putDevice, so await rewrites and onDeviceUpdate are skipped.
        putDevice(mutator(device))
    }

    open fun putDevice(device: UIDevice) {
        deviceSubject.onNext(device)
    }

    open fun postEvent(event: Event) {
        eventsSubject.onNext(event)
    }

    protected fun Disposable.addToClearedDisposable(): Disposable {
        onClearedDisposable.add(this)
        return this
    }

    protected fun Completable.executeWithAwait(
            await: Await,
            onSuccess: () -> Unit = {},
            onRequestSuccess: () -> Unit = {},
            onFail: (DeviceInteractor, Throwable) -> Unit = { presenter, _ ->
                presenter.postEvent(Event.SomethingWentWrong)
            }
    ) {
        // A key that is already pending without a throttle ignores repeat calls, while throttled
        // calls replace the pending one.
        if (awaits[await.key]?.await?.throttleInMillis == null && awaits[await.key] != null) {
            return
        }

        // Disposing the earlier chain cancels its timer. With a 300 ms throttle and calls at 0 and
        // 100 ms, only the second request runs, at about 400 ms.
        awaits[await.key]?.disposable?.dispose()

        // With a throttle the request is delayed and only the last call within the window is sent
        val execute = await.throttleInMillis?.let { throttle ->
            Completable.timer(throttle, TimeUnit.MILLISECONDS)
                    .andThen(Completable.defer { this })
        } ?: this

        // Runs the request, reports it on the main thread, then waits up to timeInSeconds for the
        // first device state that passes until.
        val disposable = execute
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { onRequestSuccess() }
                .observeOn(Schedulers.io())
                .andThen(Completable.defer {
                    // Deferred so the state stream is subscribed only after the request completes.
                    // The subject replays the current value, so an already matching state finishes
                    // at once.
                    deviceObservable()
                            .filter(await.until)
                            .firstOrError()
                            .ignoreElement()
                            .timeout(
                                    await.timeInSeconds,
                                    TimeUnit.SECONDS
                            )
                })
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    onSuccess()
                    // updateDevice may already have removed this key, in which case nothing more
                    // happens here.
                    awaits.remove(await.key)?.disposable?.dispose()
                }, { throwable ->
                    when (throwable) {
                        is TimeoutException -> await.onTimeout?.invoke(this@DeviceInteractor, throwable)
                                ?: onFail(this@DeviceInteractor, throwable)
                        else -> onFail(this@DeviceInteractor, throwable)
                    }

                    this@DeviceInteractor.getSimpleTag()
                    // Restores the state only if the await is still registered, so a cancelled or
                    // completed await is not rolled back twice.
                    awaits.remove(await.key)?.let {
                        updateDevice(it.await.restoreState(device))
                        it.disposable.dispose()
                    }
                })

        // If the state already matches and there is no throttle, the chain is disposed and success
        // is reported without registering an await.
        if (await.until.test(device) && await.throttleInMillis == null) {
            disposable.dispose()
            onSuccess()
        } else {
            putDevice(await.progressState(device))

            // Keep the restore state of a pending await so repeated calls restore the original state
            val initialRestoreState = awaits[await.key]?.await?.restoreState
                    ?: await.restoreState

            // Replaces any earlier wrapper for this key.
            awaits[await.key] = AwaitWrapper(
                    await = await.copy(restoreState = initialRestoreState),
                    disposable = disposable,
                    onSuccess = onSuccess
            )

            disposable.addToClearedDisposable()
        }
    }

    protected fun cancelAwait(key: String) {
        awaits.remove(key)?.let {
            // Going through updateDevice also re-checks every remaining await against the restored
            // state.
            updateDevice(it.await.restoreState(device))
            it.disposable.dispose()
        }
    }

    fun clear() {
        // Disposes all tracked subscriptions but leaves entries in awaits.
        onClearedDisposable.clear()
    }

    /**
     * timeInSeconds defaults to 12, and onTimeout, when set, replaces onFail only for timeouts.
     */
    data class Await(
            val key: String,
            val timeInSeconds: Long = 12,
            val throttleInMillis: Long? = null,
            val until: Predicate<UIDevice>,
            val progressState: (UIDevice) -> UIDevice,
            val restoreState: (UIDevice) -> UIDevice,
            val onTimeout: ((DeviceInteractor, Throwable) -> Unit)? = null
    )

    data class AwaitWrapper(
            val await: Await,
            val disposable: Disposable,
            val onSuccess: () -> Unit
    )
}
