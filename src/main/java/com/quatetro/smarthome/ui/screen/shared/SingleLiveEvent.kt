/*
 * A LiveData that hands each value set on it to an observer at most once. setValue raises the
 * pending flag, and every observer registered through observe is wrapped so that it delivers only
 * if it can clear that flag first.
 */
package com.quatetro.smarthome.ui.screen.shared

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    // Set on each new value and cleared once it has been delivered
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // This only warns. All wrappers share one flag, so after setValue(5) the first wrapper to
        // run clears it and delivers 5, and every other wrapper sees false and skips.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                // A newly registered observer is not sent the last value again, because the flag
                // was already cleared when that value was delivered.
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Goes through setValue, so the flag is raised and one observer receives null as a trigger
        // with no payload.
        value = null
    }

}
