package com.quatetro.data.datasource.datainteractor

import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.models.common.DataWrapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class DataInteractor<Result>(
    private val remoteDataInteractor: RemoteDataInteractor<Result>,
    private val localDataInteractor: LocalDataInteractor<Result>
) {

    private var disposable: Disposable? = null
    private val remoteRequestSubject: PublishSubject<DataWrapper<Result>> = PublishSubject.create()

    /**
     * LOCAL_WITH_UPDATE hands back the local stream, so the remote result reaches the caller only
     * after it has been saved locally.
     */
    fun provideData(fetchPolicy: FetchPolicy): Flowable<DataWrapper<Result>> {
        return when(fetchPolicy) {
            FetchPolicy.REMOTE_ONLY -> obtainDataFromRemote()
            FetchPolicy.LOCAL -> obtainDataFromLocal()
            FetchPolicy.LOCAL_WITH_UPDATE -> obtainDataFromRemoteAndLocal()
            FetchPolicy.UPDATE_LOCAL -> obtainFromRemoteSingleRequestWithUpdate()
        }
    }

    private fun obtainDataFromRemoteAndLocal(): Flowable<DataWrapper<Result>> {
        doNetworkRequest()
        return obtainDataFromLocal()
    }

    private fun obtainDataFromRemote(): Flowable<DataWrapper<Result>> {
        return remoteDataInteractor.getFromRemote().toFlowable().map { data -> toDataWrapper(data) }
    }

    private fun obtainDataFromLocal(): Flowable<DataWrapper<Result>> {
        return localDataInteractor.getFromLocal().map { data -> toDataWrapper(data) }
    }

    private fun updateLocalData(wrapper: DataWrapper<Result>){
        // Wrappers with null data are never saved, so they cannot overwrite stored data.
        wrapper.data?.let {
            localDataInteractor.saveToLocal(it)
        }
    }

    /**
     * A request starts on each subscription unless one is already running. It starts once the
     * subscriber listens to the subject, so a result published meanwhile still reaches it. BUFFER
     * keeps results that downstream has not yet requested.
     */
    private fun obtainFromRemoteSingleRequestWithUpdate(): Flowable<DataWrapper<Result>> {
        return remoteRequestSubject.toFlowable(BackpressureStrategy.BUFFER)
            .mergeWith(Completable.fromAction { doNetworkRequest() })
    }

    // Starts a remote request only when none is in progress; results are saved locally and published to the subject
    private fun doNetworkRequest(){
        // A new request starts only when none has run yet or the last one is disposed. Concurrent
        // callers share the running request.
        if(disposable?.isDisposed == true || disposable == null) {
            disposable = obtainDataFromRemote()
                .subscribeOn(Schedulers.io())
                .doOnNext { updateLocalData(it) }.subscribe({ wrapper ->
                    synchronized(remoteRequestSubject) {
                        // Disposing before the result is published lets a call that comes while it
                        // is published start a fresh request instead of joining this one.
                        disposable?.dispose()
                        remoteRequestSubject.onNext(wrapper)
                    }
                },{
                    remoteRequestSubject.onNext(DataWrapper.error(it))
                })
        }
    }

    private fun toDataWrapper(data: Result):DataWrapper<Result>{
        return DataWrapper(data)
    }
}
