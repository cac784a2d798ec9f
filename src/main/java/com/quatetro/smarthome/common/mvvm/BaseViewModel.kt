/*
 * Base for view models that own Rx subscriptions and report errors. Subscriptions are registered
 * for disposal in onCleared, and the default error consumer forwards each throwable to
 * defaultConsumerSubject for observers and prints its stack trace.
 */
package com.quatetro.smarthome.common.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quatetro.domain.util.getSimpleTag
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

abstract class BaseViewModel : ViewModel() {

    protected val onClearedDisposable = CompositeDisposable()

    protected var defaultErrorConsumer: Consumer<Throwable> = Consumer {
        defaultHandleException(it)
    }

    val defaultConsumerSubject: PublishSubject<Throwable> = PublishSubject.create()

    public override fun onCleared() {
        onClearedDisposable.clear()
        super.onCleared()
    }

    protected fun Disposable.addToClearedDisposable(): Disposable {
        onClearedDisposable.add(this)
        return this
    }

    fun <T> MutableLiveData<T>.mutateState(mutator: T.() -> T) {
        // If the LiveData holds null, the mutator is not run and the value is set to null again.
        value = value?.mutator()
    }

    fun defaultHandleException(e: Throwable) {
        defaultConsumerSubject.onNext(e)
        this.getSimpleTag()
        e.printStackTrace()
    }

}
