/*
 * Collects subscriptions added through addToClearedDisposable and disposes them all when onDestroy
 * clears the shared CompositeDisposable, which stays usable for later additions.
 */
package com.quatetro.smarthome.common.mvvm

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseStateHolder {

    private val destroyDisposable = CompositeDisposable()

    protected fun Disposable.addToClearedDisposable(): Disposable {
        destroyDisposable.add(this)
        return this
    }

    fun onDestroy() {
        destroyDisposable.clear()
    }
}
