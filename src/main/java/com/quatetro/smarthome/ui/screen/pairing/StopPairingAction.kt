/*
 * RxJava action that disposes whatever Disposable the shared reference holds when it runs. An
 * empty reference does nothing.
 */
package com.quatetro.smarthome.ui.screen.pairing

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

internal class StopPairingAction(private val stopDisposable: Ref.ObjectRef<Disposable?>) : Action {
    override fun run() {
        stopDisposable.element?.dispose()
    }
}
