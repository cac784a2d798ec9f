/*
 * Collects caller-supplied lambdas for reading, saving and clearing local data and for fetching
 * remote data, and build() wraps them in anonymous local and remote interactors handed to a
 * DataInteractor. Each setter returns the builder so calls chain. The anonymous objects read the
 * builder's fields on every call, so a setter used after build() still changes interactors already
 * built.
 */
package com.quatetro.data.datasource.datainteractor

import io.reactivex.Flowable
import io.reactivex.Single

class DataInteractorBuilder<Result> {

    private var getFromLocalAction: (() -> Flowable<Result>)? = null
    private var saveToLocalAction: ((Result) -> Unit)? = null
    private var clearLocalDataAction: (() -> Unit)? = null
    private var getFromRemoteAction: (() -> Single<Result>)? = null

    fun getFromLocal(getFromLocal: () -> Flowable<Result>): DataInteractorBuilder<Result> {
        getFromLocalAction = { getFromLocal.invoke() }
        return this
    }

    fun saveToLocal(saveToLocal: (Result) -> Unit): DataInteractorBuilder<Result> {
        saveToLocalAction = saveToLocal
        return this
    }

    fun clearLocalData(clearLocalData: () -> Unit): DataInteractorBuilder<Result> {
        clearLocalDataAction = clearLocalData
        return this
    }

    fun getFromRemote(getFromRemote: () -> Single<Result>): DataInteractorBuilder<Result> {
        getFromRemoteAction = { getFromRemote.invoke() }
        return this
    }

    fun build(): DataInteractor<Result> {
        return DataInteractor(
            createRemoteDataInteractor(),
            createLocalDataInteractor()
        )
    }

    private fun createRemoteDataInteractor(): RemoteDataInteractor<Result> {
        return object : RemoteDataInteractor<Result> {
            override fun getFromRemote(): Single<Result> {
                // A missing remote action yields a failed Single, so the error reaches subscribers
                // rather than being thrown here.
                return getFromRemoteAction?.invoke()
                    ?: Single.error(IllegalStateException("RemoteDataInteractor is not configured"))
            }
        }
    }

    private fun createLocalDataInteractor(): LocalDataInteractor<Result> {
        return object : LocalDataInteractor<Result> {
            override fun getFromLocal(): Flowable<Result> {
                return getFromLocalAction?.invoke()
                    ?: Flowable.error(IllegalStateException("LocalDataInteractor is not configured"))
            }

            override fun saveToLocal(data: Result) {
                // invoke returns Unit, never null, so the throw happens only when no save action
                // was set.
                saveToLocalAction?.invoke(data)
                    ?: throw IllegalStateException("LocalDataInteractor is not configured to save data")
            }

            override fun clearData() {
                // Same rule as saveToLocal: throws only when no clear action was set.
                clearLocalDataAction?.invoke()
                    ?: throw IllegalStateException("LocalDataInteractor is not configured to clear data")
            }
        }
    }
}
