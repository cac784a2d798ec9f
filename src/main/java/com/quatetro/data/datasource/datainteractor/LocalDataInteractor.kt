/*
 * Local store contract: read as a Flowable, save one value, clear via DataCleanable.
 */
package com.quatetro.data.datasource.datainteractor

import com.quatetro.domain.contract.data.DataCleanable
import io.reactivex.Flowable

interface LocalDataInteractor<T>: DataCleanable {
    fun getFromLocal(): Flowable<T>
    fun saveToLocal(data: T)
}
