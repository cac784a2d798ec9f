package com.quatetro.smarthome.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.functions.Cancellable

/**
 * Always returns non null value
 */
fun <T> LifecycleOwner.observeLiveDataNullSafety(liveData: LiveData<T>, callback: (T) -> Unit) =
        Observer<T> { if (it != null) callback(it) }.also { liveData.observe(this, it) }
                .let { Cancellable { liveData.removeObserver(it) } }

/**
 * Always returns non null value
 */
fun <T> LifecycleOwner.observeLiveDataForceNonNull(liveData: LiveData<T>, callback: (T) -> Unit) =
        Observer<T> { callback(it!!) }.also { liveData.observe(this, it) }
                .let { Cancellable { liveData.removeObserver(it) } }
