/*
 * Keeps the current location id, user and subscription in shared preferences and publishes each
 * through its own BehaviorSubject. The init block reads the stored values once and seeds every
 * subject, so subscribers get a value at once. After that, each setter or remover writes to
 * storage and pushes to the subject. Missing data appears as DataWrapper.empty() or NULL_USER,
 * never null.
 */
package com.quatetro.data.local.sharedpreference

import android.content.SharedPreferences

import com.google.gson.reflect.TypeToken
import com.quatetro.data.local.CurrentLocationIdProvider
import com.quatetro.data.local.CurrentUserProvider
import com.quatetro.data.local.SubscriptionProvider
import com.quatetro.data.local.sharedpreference.base.AbsGsonBasedSharedPreferences
import com.quatetro.data.remote.impl.rest.response.ApiSubscription
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.user.NULL_USER
import com.quatetro.domain.models.user.User
import com.quatetro.domain.util.JsonUtil

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SharedPreferencesProvider(sharedPreferences: SharedPreferences) :
        AbsGsonBasedSharedPreferences(sharedPreferences),
        CurrentLocationIdProvider, CurrentUserProvider, SubscriptionProvider {

    companion object {
        private const val CURRENT_LOCATION_ID = "currentLocationId"
        private const val CURRENT_SUB = "currentSub"
        private const val CURRENT_USER = "currentUser"
        // Stored when no location is selected
        private const val DEFAULT_LOCATION_ID = -1L
    }

    /**
     * Subjects replay their latest item to new subscribers, and storage is read back only in init.
     */
    private val locationSubject = BehaviorSubject.create<DataWrapper<Long>>()
    private val userSubject = BehaviorSubject.create<User>()
    private val subSubject = BehaviorSubject.create<DataWrapper<ApiSubscription>>()

    init {
        val locationId = getLong(CURRENT_LOCATION_ID, DEFAULT_LOCATION_ID)
        // -1 also marks absence, so a stored -1 loads as empty, while a stored 7 becomes
        // DataWrapper(7).
        if (locationId == DEFAULT_LOCATION_ID) {
            locationSubject.onNext(DataWrapper.empty())
        } else {
            locationSubject.onNext(DataWrapper(locationId))
        }

        val userJson = getStringDecrypt(CURRENT_USER)
        // Both null and an empty string count as no user, which covers the empty string that
        // removeCurrentUser writes.
        val user = if (userJson.isNullOrEmpty().not()) {
            JsonUtil.fromJson<User>(userJson!!, object : TypeToken<User>() {}.type)
        } else {
            null
        }
        if (user != null) {
            userSubject.onNext(user)
        }else userSubject.onNext(NULL_USER)

        // An empty string written by removeCurrentSubscription loads as an empty wrapper.
        val subJson = getStringDecrypt(CURRENT_SUB)
        val apiSub = if(subJson.isNullOrEmpty().not()) {
            JsonUtil.fromJson<ApiSubscription>(subJson!!, object : TypeToken<ApiSubscription>() {}.type)
        } else {
            null
        }
        if (apiSub != null) {
            subSubject.onNext(DataWrapper(apiSub))
        } else {
            subSubject.onNext(DataWrapper.empty())
        }
    }

    /**
     * BUFFER queues items for slow consumers instead of dropping them.
     */
    override fun getCurrentUser(): Flowable<User> = userSubject.toFlowable(BackpressureStrategy.BUFFER)

    /**
     * This locks on the instance and emits before the JSON is written.
     */
    @Synchronized
    override fun setCurrentUser(user: User) {
        userSubject.onNext(user)
        saveObjectAsJson(CURRENT_USER, user)
    }

    override fun removeCurrentUser() {
        // The key is overwritten with an empty string, not deleted.
        save(CURRENT_USER, "")
        userSubject.onNext(NULL_USER)
    }

    @Synchronized
    override fun setCurrentLocationId(locationId: Long) {
        save(CURRENT_LOCATION_ID, locationId)
        locationSubject.onNext(DataWrapper(locationId))
    }

    override fun clearCurrentLocationId() {
        save(CURRENT_LOCATION_ID, DEFAULT_LOCATION_ID)
        locationSubject.onNext(DataWrapper.empty())
    }

    override fun getCurrentLocationId(): Flowable<DataWrapper<Long>> {
        return locationSubject.toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun setCurrentSubscription(apiSubscription: ApiSubscription) {
        subSubject.onNext(DataWrapper(apiSubscription))
        saveObjectAsJson(CURRENT_SUB, apiSubscription)
    }


    /**
     * The subject itself is returned, so the latest subscription is replayed with no backpressure
     * handling.
     */
    override fun getCurrentSubscription(): Observable<DataWrapper<ApiSubscription>> {
        return subSubject
    }

    override fun removeCurrentSubscription() {
        save(CURRENT_SUB, "")
        subSubject.onNext(DataWrapper.empty())
    }
}
