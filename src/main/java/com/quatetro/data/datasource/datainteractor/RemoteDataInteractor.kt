/*
 * Remote source contract returning one fetched value as a Single.
 */
package com.quatetro.data.datasource.datainteractor

import io.reactivex.Single

interface RemoteDataInteractor<T> {
    fun getFromRemote(): Single<T>
}
