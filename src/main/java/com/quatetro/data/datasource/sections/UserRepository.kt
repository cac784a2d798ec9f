/*
 * Serves user data from three kinds of storage: remote APIs, local providers and an account DAO.
 * The current user goes through a DataInteractor that reads and writes currentUserProvider and
 * fetches remotely with userApi.getMe(). The subscription list lives in an in-memory
 * BehaviorSubject that only refreshSubscriptionList fills. The current subscription is written to
 * subscriptionProvider by refreshSubscription and read back through getCurrentSubscription. Saved
 * user accounts are read and changed through UserAccountDao.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.datasource.datainteractor.DataInteractor
import com.quatetro.data.datasource.datainteractor.DataInteractorBuilder
import com.quatetro.data.local.CurrentUserProvider
import com.quatetro.data.local.SubscriptionProvider
import com.quatetro.data.local.database.dao.UserAccountDao
import com.quatetro.data.local.database.entities.UserAccountEntity
import com.quatetro.data.model.mapper.api.toSubscription
import com.quatetro.data.model.mapper.local.toEntity
import com.quatetro.data.model.mapper.local.toUserAccount
import com.quatetro.data.remote.impl.rest.api.SubscriptionApi
import com.quatetro.data.remote.impl.rest.api.UserApi
import com.quatetro.data.remote.impl.rest.request.OneSignalUserId
import com.quatetro.data.remote.impl.rest.request.UserChangeName
import com.quatetro.data.remote.impl.rest.request.UserChangePassword
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.pushnotification.PushNotificationRegistrationData
import com.quatetro.domain.models.user.Subscription
import com.quatetro.domain.models.user.User
import com.quatetro.domain.models.user.UserAccount
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val userApi: UserApi,
    private val subscriptionApi: SubscriptionApi,
    private val currentUserProvider: CurrentUserProvider,
    private val subscriptionProvider: SubscriptionProvider,
    private val userAccountsDao: UserAccountDao,
) : DataSource.UserSection {

    /**
     * Holds the last list fetched and replays it to each new subscriber. It stays empty until the
     * first successful refreshSubscriptionList, and it never completes, so observers also receive
     * later refreshes.
     */
    private val subscriptionsCache = BehaviorSubject.create<List<Subscription>>()

    /**
     * Local clear, read and save all go to currentUserProvider, and the remote read is
     * userApi.getMe(). The DataInteractor decides, from the fetch policy, which of these a request
     * uses.
     */
    private val userDataInteractor: DataInteractor<User> = DataInteractorBuilder<User>()
        .clearLocalData { currentUserProvider.removeCurrentUser() }
        .getFromLocal { currentUserProvider.getCurrentUser() }
        .saveToLocal { currentUserProvider.setCurrentUser(it) }
        .getFromRemote { userApi.getMe() }
        .build()

    override fun getCurrentUser(fetchPolicy: FetchPolicy): Flowable<DataWrapper<User>> =
        userDataInteractor.provideData(fetchPolicy)

    /**
     * Removes only the stored current user. The subscription cache and the saved accounts are left
     * untouched.
     */
    override fun clearCurrentUser() = currentUserProvider.removeCurrentUser()

    override fun deleteAccount(): Completable = userApi.deleteAccount()

    override fun changeName(newNickname: String): Completable =
        userApi.changeName(UserChangeName(newNickname))

    override fun changePassword(oldPassword: String, newPassword: String): Completable =
        userApi.changePassword(UserChangePassword(oldPassword = oldPassword, password = newPassword))

    override fun registerForPushNotifications(data: PushNotificationRegistrationData): Completable =
        userApi.registerForPushNotifications(OneSignalUserId(data.notificationUserId))

    override fun unregisterForPushNotifications(data: PushNotificationRegistrationData): Completable =
        userApi.unregisterForPushNotifications(OneSignalUserId(data.notificationUserId))

    override fun getCurrentSubscription(): Observable<DataWrapper<com.quatetro.domain.models.user.Subscription>> =
        subscriptionProvider.getCurrentSubscription().map {
            // A null data value stays null in the mapped wrapper.
            DataWrapper(it.data?.toSubscription())
        }

    override fun getCurrentSubscriptionsList(): Observable<List<Subscription>> =
        if (!subscriptionsCache.hasValue()) {
            refreshSubscriptionList()
                .andThen(subscriptionsCache)
        } else {
            subscriptionsCache
        }

    /**
     * Errors are turned into completion, so this never fails. On failure the cache keeps its
     * previous value, or stays empty.
     */
    override fun refreshSubscriptionList(): Completable = subscriptionApi
        .getCurrentSubscriptionsList()
        .doOnSuccess { subscriptionsCache.onNext(it.map { subscription -> subscription.toSubscription() }) }
        .ignoreElement()
        .onErrorResumeNext { Completable.complete() }

    /**
     * Stores the raw API result in subscriptionProvider, which getCurrentSubscription then reads
     * and maps. Failures complete silently and leave the stored value as it was.
     */
    override fun refreshSubscription(): Completable = subscriptionApi
        .getCurrentSubscription()
        .doOnSuccess { subscriptionProvider.setCurrentSubscription(it) }
        .ignoreElement()
        .onErrorResumeNext { Completable.complete() }

    override fun getUserAccounts(): Flowable<List<UserAccount>> {
        // Converts every list the DAO emits, so each change to the stored accounts produces a new
        // mapped list.
        return userAccountsDao.getAccounts().map {
            it.map { entity ->
                entity.toUserAccount()
            }
        }
    }

    override fun addUserAccount(userAccount: UserAccount) {
        userAccountsDao.insertAccount(userAccount.mapUserAccount())
    }

    override fun updateUserAccount(userAccount: UserAccount) {
        userAccountsDao.updateAccount(userAccount.mapUserAccount())
    }

    /**
     * Accounts are removed by email alone.
     */
    override fun deleteUserAccount(email: String) {
        userAccountsDao.deleteAccount(email)
    }

    private fun UserAccount.mapUserAccount(): UserAccountEntity {
       return this.toEntity()
    }
}
