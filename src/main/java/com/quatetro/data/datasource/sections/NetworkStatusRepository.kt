/*
 * Reports whether the device is online by combining link changes from the platform connectivity
 * manager with active reachability checks. A network callback and the active-network state at
 * start feed a behavior subject. Each true value starts a polling loop on an io thread, each false
 * replaces that loop with a single false, and repeated values are dropped. The resulting stream is
 * shared, so all subscribers use one poller and late subscribers get the latest value at once.
 */
package com.quatetro.data.datasource.sections

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.jakewharton.rx.ReplayingShare
import com.quatetro.data.util.connectivityManager
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.util.isNetworkAvailable

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class NetworkStatusRepository @Inject constructor(
    context: Context,
) : DataSource.NetworkStatusSection {

    /**
     * Holds the last link state; it stays empty until a callback fires or an active network is
     * found at start.
     */
    private val connectivitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val connectivityManager: ConnectivityManager?
    private val onlineObservable: Observable<Boolean>

    init {
        // If this is null, no callback is registered and the subject never receives a value, so
        // isOnline never emits.
        connectivityManager = context.connectivityManager()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectivitySubject.onNext(true)
            }

            override fun onLost(network: Network) {
                connectivitySubject.onNext(false)
            }
        }
        connectivityManager?.registerCallback(callback)

        // Seeds the subject so subscribers need not wait for a callback when a network is already
        // active.
        val activeNetwork = connectivityManager?.activeNetworkInfo
        activeNetwork?.let {
            connectivitySubject.onNext(it.isConnected)
        }

        // Built once so every isOnline caller shares one upstream subscription and therefore a
        // single polling loop.
        onlineObservable = isNetworkOnline().compose(ReplayingShare.instance())
    }

    override fun isOnline(): Observable<Boolean> = onlineObservable

    private fun isNetworkOnline(): Observable<Boolean> =
        connectivitySubject
            .switchMap { isConnected ->
                if (isConnected) {
                    // Polls real availability: every 15 s while online, every second while not
                    Observable.create<Boolean> { emitter ->
                        try {
                            // This loop blocks its own io thread (so the next link change still
                            // gets through). Disposing during sleep ends it through
                            // InterruptedException, and the second check stops a value from being
                            // emitted after disposal.
                            while (!emitter.isDisposed) {
                                val isWorking = isNetworkAvailable()
                                if (!emitter.isDisposed) emitter.onNext(isWorking)
                                Thread.sleep(if (isWorking) 15_000 else 1_000)
                            }
                        } catch (e: InterruptedException) {
                        }
                    }.subscribeOn(Schedulers.io())
                } else {
                    Observable.just(false)
                }
            }
            .distinctUntilChanged()

    private fun ConnectivityManager.registerCallback(callback: ConnectivityManager.NetworkCallback?) {
        if (callback == null) return
        // From API 24 the callback follows the system default network; older versions instead
        // listen for any network that has internet capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerDefaultNetworkCallback(callback)
        } else {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            registerNetworkCallback(request, callback)
        }
    }
}
