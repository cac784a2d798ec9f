/*
 * Declares the Retrofit calls for login, registration, registration status, confirmation resend,
 * password reset and subscription token validation. Each call returns an RxJava Single for a
 * parsed body or a Completable that only signals the outcome. Registration and password calls go
 * under one users path, built from the private constants at the end of the file.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.contract.ENDPOINT_VALIDATE_SUBSCRIPTIONS_TOKEN
import com.quatetro.data.remote.impl.contract.OPENID_CONNECTION
import com.quatetro.data.remote.impl.contract.REGISTRATION_STATUS
import com.quatetro.data.remote.impl.contract.RESEND_CONFIRM
import com.quatetro.data.remote.impl.contract.RESET_PASSWORD
import com.quatetro.data.remote.impl.contract.TOKEN
import com.quatetro.data.remote.impl.rest.request.RegisterStatusRequest
import com.quatetro.data.remote.impl.rest.request.ResetPasswordRequest
import com.quatetro.data.remote.impl.rest.request.SendSubscriptionsTokenRequest
import com.quatetro.domain.models.auth.RegisterRequest
import com.quatetro.domain.models.auth.RegisterResult
import com.quatetro.domain.models.auth.RegisterStatus
import com.quatetro.domain.models.auth.Token

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
  /**
   * Posts the five fields form-url-encoded to
   * "/auth/realms/aaa.kaa/protocol/openid-connect/token", the OpenID Connect token endpoint, and
   * parses the reply as a Token.
   */
  @POST(KAA_PROTOCOL + OPENID_CONNECTION + TOKEN)
  @FormUrlEncoded
  fun login(
    @Field("username") email: String,
    @Field("password") password: String,
    @Field("grant_type") grantType: String,
    @Field("client_id") client_id: String,
    @Field("client_secret") client_secret: String,
  ): Single<Token>

  /**
   * The body is serialized by the converter Retrofit is built with; RegisterResult is parsed from
   * the reply.
   */
  @POST(KAA_USERS)
  fun register(@Body registerRequest: RegisterRequest): Single<RegisterResult>

  @POST(KAA_USERS + REGISTRATION_STATUS)
  fun getRegisterStatus(@Body registerStatusRequest: RegisterStatusRequest): Single<RegisterStatus>

  @POST(KAA_USERS + RESEND_CONFIRM)
  fun resendConfirm(@Body registerStatusRequest: RegisterStatusRequest): Completable

  @POST(KAA_USERS + RESET_PASSWORD)
  fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Completable

  /**
   * Uses a full path from the contract, unlike the users calls above, which build theirs from
   * KAA_USERS.
   */
  @POST(ENDPOINT_VALIDATE_SUBSCRIPTIONS_TOKEN)
  fun sendSubscriptionsToken(
    @Body sendSubscriptionsTokenRequest: SendSubscriptionsTokenRequest,
  ): Completable
}

/**
 * Private const values can still go in annotations. KAA_USERS + REGISTRATION_STATUS gives
 * "/auth/realms/aaa.kaa/users/registrationStatus".
 */
private const val KAA_USERS = "/auth/realms/aaa.kaa/users"
private const val KAA_PROTOCOL = "/auth/realms/aaa.kaa/protocol"
