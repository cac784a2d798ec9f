/*
 * Declares Retrofit calls on the signed-in user's record and on push registration. USER_ME is
 * built at compile time as /auth/realms/aaa.kaa/users/me, and GET, DELETE, POST and PATCH on it
 * read, remove, rename and change the password.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.OneSignalUserId
import com.quatetro.data.remote.impl.rest.request.UserChangeName
import com.quatetro.data.remote.impl.rest.request.UserChangePassword
import com.quatetro.domain.models.user.User
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST

private const val BASE = "/auth/realms/aaa.kaa/users"
private const val PUSH_NOTIFICATION = "/apif/api/v1/onesignal"
private const val USER_ME = "$BASE/me"

interface UserApi {

    @GET(USER_ME)
    fun getMe(): Single<User>

    @DELETE(USER_ME)
    fun deleteAccount(): Completable

    @POST(USER_ME)
    fun changeName( @Body args: UserChangeName): Completable

    @PATCH(USER_ME)
    fun changePassword( @Body args: UserChangePassword): Completable

    @POST(PUSH_NOTIFICATION)
    fun registerForPushNotifications( @Body args: OneSignalUserId): Completable

    @HTTP(method = "DELETE", path = PUSH_NOTIFICATION, hasBody = true)
    fun unregisterForPushNotifications( @Body args: OneSignalUserId): Completable

}
